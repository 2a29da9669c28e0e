package com.evlalor.mims.mimsapp.Model;

/**
 * 会员次卡记录: the rows of TimeCardBean. No caller reads a field of it yet.
 */
public class tabTimeCard
{
}
