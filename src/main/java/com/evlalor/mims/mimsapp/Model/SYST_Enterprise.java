/*
 * Groups three public enterprise fields, with no behaviour and no persistence base class.
 */
package com.evlalor.mims.mimsapp.Model;

import java.math.BigDecimal;

public class SYST_Enterprise
{
    public String Name; //公司名称
    public BigDecimal VerOfData; //数据结构版本
    public int VerOfProgram; //程序版本
}
