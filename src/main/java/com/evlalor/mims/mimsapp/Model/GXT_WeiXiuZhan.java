/*
 * Bare public-field pair of provider ID and name, with no methods.
 */
package com.evlalor.mims.mimsapp.Model;

public class GXT_WeiXiuZhan {
    public String ProviderID;
   public String ProviderName;
}
