package com.base.config;

/**
 * App-wide settings.
 */
public class BPConfig {
    /**
     * The one backend setting: relative API paths are joined to it, and the app's absolute
     * backend URLs take their host from it. A run against the local stand-in sets it to
     * "http://127.0.0.1:&lt;port&gt;/mobile/" before the first request.
     */
    public static String BASE_URL = "https://www.shop.example/mobile/";
    /**
     * The login screen, set by the app at start.
     */
    public static Class<?> LoginActivity;
    /**
     * Directory for camera pictures (files/img of the app), set by BaseActivity.
     */
    public static String CACHE_IMG_PATH;
    /**
     * Screen width in px, set by BaseActivity.
     */
    public static int screenWidth;
}
