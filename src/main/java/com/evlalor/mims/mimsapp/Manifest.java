package com.evlalor.mims.mimsapp;

/**
 * Holds the platform permission name for network access.
 */
public final class Manifest {
  public static final class permission {
    /** Allows applications to open network sockets.
     */
    public static final String INTERNET="android.permission.INTERNET";
  }
}
