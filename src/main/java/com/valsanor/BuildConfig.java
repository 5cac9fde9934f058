package com.valsanor;

/* Automatically generated constants class. */
public final class BuildConfig
{
    /** Is the app in debugging mode. This is true only in the "debug" variant. */
    public final static boolean DEBUG = false;
}
