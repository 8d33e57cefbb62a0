/*
 * Wraps one private SharedPreferences file behind a process-wide instance that init creates once
 * from a Context and getInstance hands out. Every getter reads with a default, so an empty file
 * still yields usable values. Every setter writes through apply(), which updates memory at once
 * and disk in the background. Doubles are kept as their raw long bits and the prayer offsets as
 * one comma-joined string, since SharedPreferences stores neither a double nor an int array.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

/**
 * App settings and session store in the session_pref file: token, media base URL, location,
 * prayer and Hijri date settings, reader font size, first-open and update-dialog flags.
 */
public class SessionManager {

    /**
     * Guards creation in init and the read in getInstance.
     */
    private static final Object LOCK = new Object();

    private static final String PREF_FILE_NAME = "session_pref";

    private static final String KEY_TOKEN = "token";
    private static final String KEY_BASE_URL = "baseUrl";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_LOCATION_TIME = "locationTime";
    private static final String KEY_LOCATION_NAME = "locationName";
    private static final String KEY_AUTO_LOCATION = "autoLocation";
    private static final String KEY_FIRST_OPEN = "firstOpen";
    private static final String KEY_PRAYER_TUNE = "prayerTune";
    private static final String KEY_DATE_METHOD = "dateMethod";
    private static final String KEY_DATE_TUNE = "dateTune";
    private static final String KEY_DISABLE_FRIDAY = "disableFriday";
    private static final String KEY_FORCE_NOTIFICATION = "forceNotification";
    private static final String KEY_FONT_SIZE = "fontSize";
    private static final String KEY_ALWAYS_HIDE_UPDATE = "alwaysHideUpdateDialog";
    private static final String KEY_SHOWED_UPDATE_INFO = "showedUpdateInfo";

    /**
     * Media server prefix used until one is chosen; the system property telvimex.mediaBaseUrl
     * replaces it (a local server in development).
     */
    private static final String DEFAULT_BASE_URL = "https://portal.example";
    private static final String BASE_URL_PROPERTY = "telvimex.mediaBaseUrl";

    /** Slots: 0 fajr, 1 sunrise, 2 dhuhr, 3 asr, 4 unused, 5 maghrib, 6 isha. */
    private static final int PRAYER_TUNE_SIZE = 7;

    private final SharedPreferences preferences;
    private static SessionManager instance;

    private SessionManager(Context context) {
        preferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Only the first call creates the instance. Later calls leave it unchanged.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new SessionManager(context);
            }
        }
    }

    /**
     * Returns null until init has run.
     */
    public static SessionManager getInstance() {
        synchronized (LOCK) {
            return instance;
        }
    }

    /**
     * The stored token as a full Authorization value, "Bearer " included.
     */
    public String getToken() {
        // The stored value is the bare token; the prefix is added on every read.
        return "Bearer " + preferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        preferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getBaseUrl() {
        // There are three levels: a stored value wins, else the system property, else the built-in
        // default.
        return preferences.getString(KEY_BASE_URL, System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    public void setBaseUrl(String baseUrl) {
        preferences.edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    /**
     * 0 while no location is stored.
     */
    public double getLatitude() {
        // The stored long is the raw bit pattern of the double, so the value round-trips exactly,
        // and the default 0L decodes to 0.0.
        return Double.longBitsToDouble(preferences.getLong(KEY_LATITUDE, 0L));
    }

    public double getLongitude() {
        return Double.longBitsToDouble(preferences.getLong(KEY_LONGITUDE, 0L));
    }

    /**
     * When the location was last stored, in epoch milliseconds.
     */
    public long getLocationTime() {
        // Stays 0 until setLocation has been called.
        return preferences.getLong(KEY_LOCATION_TIME, 0L);
    }

    public void setLocation(Location location) {
        setLocation(location.getLatitude(), location.getLongitude(), location.getAltitude());
    }

    public void setLocation(double latitude, double longitude, double altitude) {
        // Latitude, longitude and the current time go in one edit, so they are committed together.
        preferences.edit()
                .putLong(KEY_LATITUDE, Double.doubleToRawLongBits(latitude))
                .putLong(KEY_LONGITUDE, Double.doubleToRawLongBits(longitude))
                .putLong(KEY_LOCATION_TIME, System.currentTimeMillis())
                .apply();
    }

    public String getLocationName() {
        return preferences.getString(KEY_LOCATION_NAME, "");
    }

    public void setLocationName(String locationName) {
        preferences.edit().putString(KEY_LOCATION_NAME, locationName).apply();
    }

    public boolean isAutoLocation() {
        return preferences.getBoolean(KEY_AUTO_LOCATION, false);
    }

    public void setAutoLocation(boolean autoLocation) {
        preferences.edit().putBoolean(KEY_AUTO_LOCATION, autoLocation).apply();
    }

    /**
     * Prayer times are computed from the stored location, so they exist once a location does.
     */
    public boolean isPrayerTimeFound() {
        // A stored coordinate of exactly 0 on either axis reads the same as no location, so such a
        // position reports false.
        return getLatitude() != 0 && getLongitude() != 0;
    }

    public boolean isFirstOpen() {
        // Defaults to true, so a fresh install counts as first open until setFirstOpen(false) is
        // stored.
        return preferences.getBoolean(KEY_FIRST_OPEN, true);
    }

    public void setFirstOpen(boolean firstOpen) {
        preferences.edit().putBoolean(KEY_FIRST_OPEN, firstOpen).apply();
    }

    /**
     * Minute offsets per prayer, always 7 slots, 0 where none was saved.
     */
    public int[] getPrayerTune() {
        int[] prayerTune = new int[PRAYER_TUNE_SIZE];
        // With nothing stored, split yields one empty string, which the isEmpty check skips,
        // leaving all zeros. "5,0,-3" gives {5, 0, -3, 0, 0, 0, 0}, and values past the seventh
        // are ignored. A slot that is not an integer makes parseInt throw NumberFormatException.
        String[] values = preferences.getString(KEY_PRAYER_TUNE, "").split(",");
        for (int i = 0; i < PRAYER_TUNE_SIZE && i < values.length; i++) {
            if (!values[i].isEmpty()) {
                prayerTune[i] = Integer.parseInt(values[i]);
            }
        }
        return prayerTune;
    }

    public void setPrayerTune(int[] prayerTune) {
        // Writes every entry of the given array, whatever its length, separated by commas. {2, -1,
        // 0} is stored as "2,-1,0", and the reader pads it to seven slots.
        StringBuilder value = new StringBuilder();
        for (int i = 0; i < prayerTune.length; i++) {
            if (i > 0) {
                value.append(',');
            }
            value.append(prayerTune[i]);
        }
        preferences.edit().putString(KEY_PRAYER_TUNE, value.toString()).apply();
    }

    /**
     * 0 = Kuwait (Joda), 1 = Umm al-Qura (Time4J).
     */
    public int getDateMethod() {
        // Defaults to 1 when nothing is stored.
        return preferences.getInt(KEY_DATE_METHOD, 1);
    }

    public void setDateMethod(int dateMethod) {
        preferences.edit().putInt(KEY_DATE_METHOD, dateMethod).apply();
    }

    /**
     * Hijri day offset.
     */
    public int getDateTune() {
        return preferences.getInt(KEY_DATE_TUNE, 0);
    }

    public void setDateTune(int dateTune) {
        preferences.edit().putInt(KEY_DATE_TUNE, dateTune).apply();
    }

    public boolean isDisableFriday() {
        return preferences.getBoolean(KEY_DISABLE_FRIDAY, false);
    }

    public void setDisableFriday(boolean disableFriday) {
        preferences.edit().putBoolean(KEY_DISABLE_FRIDAY, disableFriday).apply();
    }

    public boolean isForceNotification() {
        return preferences.getBoolean(KEY_FORCE_NOTIFICATION, false);
    }

    public void setForceNotification(boolean forceNotification) {
        preferences.edit().putBoolean(KEY_FORCE_NOTIFICATION, forceNotification).apply();
    }

    /**
     * Reader font steps added to the default size.
     */
    public int getFontSize() {
        return preferences.getInt(KEY_FONT_SIZE, 0);
    }

    public void plusFontSize() {
        // Reads the current step and writes it back one higher, with no bound, so three calls from
        // the default give 3.
        preferences.edit().putInt(KEY_FONT_SIZE, getFontSize() + 1).apply();
    }

    public void minusFontSize() {
        // This is the same read-then-write, so the value can go below 0, and one call from the
        // default gives -1.
        preferences.edit().putInt(KEY_FONT_SIZE, getFontSize() - 1).apply();
    }

    public boolean alwaysHideUpdateDialog() {
        return preferences.getBoolean(KEY_ALWAYS_HIDE_UPDATE, false);
    }

    public void setAlwaysHideUpdateDialog(boolean alwaysHide) {
        preferences.edit().putBoolean(KEY_ALWAYS_HIDE_UPDATE, alwaysHide).apply();
    }

    /**
     * Title of the last info notice shown, "" when none.
     */
    public String getShowedUpdateInfo() {
        return preferences.getString(KEY_SHOWED_UPDATE_INFO, "");
    }

    public void setShowedUpdateInfo(String title) {
        preferences.edit().putString(KEY_SHOWED_UPDATE_INFO, title).apply();
    }
}
