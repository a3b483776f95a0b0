package za.co.misalor.rhema;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
