package com.lannevio.amthalmeaning;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
