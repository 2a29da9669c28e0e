package com.evlalor.mims.mimsapp.Model;

/**
 * 编码规则表体
 */
public class SYST_CodeAccount
{
    public String BaseName; // 基础名称 如 ClassID--大类别 EmplID -- 员工
    public int State; // 使用状态
    /**
     * The key is BaseName together with AccountID, so the same AccountID can repeat under
     * different base names.
     */
    public int AccountID; // 账户编号 基础名称 + AccountID 组成主键
    public String AccountName; // 账户名称
}
