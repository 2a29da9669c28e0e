/*
 * Carries a new version string, its download URL and a config string.
 */
package com.evlalor.mims.mimsapp;

/**
 * 版本更新信息
 */

public class UpdateInfo {

    public String Version = ""; //新程序版本
    public String Url = ""; //新版apk的下载地址
    public String Config = "";
}
