package jp.rallabex.android.neet2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
