package com.dalvorio.dddzz;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
