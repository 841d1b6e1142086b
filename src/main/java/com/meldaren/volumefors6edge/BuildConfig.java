package com.meldaren.volumefors6edge;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
