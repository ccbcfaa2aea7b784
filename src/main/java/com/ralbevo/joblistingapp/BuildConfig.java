package com.ralbevo.joblistingapp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
