/*
 * Computes today's prayer times on the device with the adhan library, using the location and tune
 * from SessionManager. It merges in each prayer's notification type from the Room DAO, falling
 * back to a per-prayer default. A single-threaded executor carries every DAO call, and callers
 * block until it finishes. The lookup methods all recompute the full list, and each computation
 * records a validation string for that run.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils.offline;

import android.content.Context;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Madhab;
import com.batoulapps.adhan.PrayerAdjustments;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.SunnahTimes;
import com.batoulapps.adhan.data.DateComponents;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.joda.time.DateTime;

/**
 * Today's prayer times computed on the device for the location in SessionManager, with the
 * user's per-prayer tune. Each prayer's notification type is kept in PrayerTimeDao.
 */
public class PrayerTimeManager {

    /**
     * The Indonesian ministry's angles: Fajr at 20 degrees, Isha at 18 degrees, Shafi'i Asr.
     */
    private static final double FAJR_ANGLE = 20.0;
    private static final double ISHA_ANGLE = 18.0;

    /**
     * Guards the singleton field in both init and get.
     */
    private static final Object LOCK = new Object();
    private static PrayerTimeManager instance;

    /**
     * Room refuses queries on the main thread, so every DAO call runs here and is waited for.
     */
    private final ExecutorService databaseExecutor = Executors.newSingleThreadExecutor();

    /**
     * Written by every successful getAll with a location, so it describes the latest computation,
     * not the first.
     */
    private String validation;

    private PrayerTimeManager() {
    }

    /**
     * Only the first call creates the instance. The database is not touched until times are read.
     */
    public static void init(Context context) {
        // A second call finds the instance set and does nothing. get returns null until init has
        // run.
        if (instance == null) {
            synchronized (LOCK) {
                instance = new PrayerTimeManager();
            }
        }
    }

    public static PrayerTimeManager get() {
        synchronized (LOCK) {
            return instance;
        }
    }

    /**
     * Today's times as "HH:mm", ordered by time of day, each with its stored notification type.
     * Empty while no location is stored.
     */
    public List<PrayerTime> getAll() {
        List<PrayerTime> prayerTimes = new ArrayList<>();
        SessionManager sessionManager = SessionManager.getInstance();
        // Without a stored location, it returns before any calculation or database read, and
        // validation keeps its previous value.
        if (!sessionManager.isPrayerTimeFound()) {
            return prayerTimes;
        }

        // The adhan library applies these adjustments as minutes added to each computed time.
        int[] tune = sessionManager.getPrayerTune();
        Coordinates coordinates = new Coordinates(sessionManager.getLatitude(), sessionManager.getLongitude());
        CalculationParameters parameters = new CalculationParameters(FAJR_ANGLE, ISHA_ANGLE);
        parameters.madhab = Madhab.SHAFI;
        parameters.adjustments = new PrayerAdjustments(tune[0], tune[1], tune[2], tune[3], tune[5], tune[6]);

        DateTime today = new DateTime();
        // DateComponents takes the device's current date, so after midnight a new call gives the
        // next day's times.
        PrayerTimes times = new PrayerTimes(coordinates, DateComponents.from(today.toDate()), parameters);
        // The night that ends this morning began at yesterday's Maghrib.
        PrayerTimes yesterday = new PrayerTimes(coordinates, DateComponents.from(today.minusDays(1).toDate()), parameters);
        SunnahTimes night = new SunnahTimes(yesterday);

        // One blocking database read per call.
        Map<Integer, Integer> notificationTypes = getNotificationTypes();
        // Locale.US keeps the digits ASCII, which GetPrayerTimeUtils relies on when it splits on
        // ':' and parses the parts. The formatter uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);

        // The last third of the night and sunrise default to silent. The five obligatory prayers
        // default to the full adhan until the user stores another type.
        prayerTimes.add(create(PrayerTime.FINAL_THIRD_OF_NIGHT, night.lastThirdOfTheNight, "SEPERTIGA_MALAM", PrayerTime.NOTIF_SILENT, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.FAJR, times.fajr, "SUBUH", PrayerTime.NOTIF_ADZAN, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.SUNRISE, times.sunrise, "TERBIT", PrayerTime.NOTIF_SILENT, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.DHUHR, times.dhuhr, "DZUHUR", PrayerTime.NOTIF_ADZAN, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.ASR, times.asr, "ASHAR", PrayerTime.NOTIF_ADZAN, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.MAGHRIB, times.maghrib, "MAGHRIB", PrayerTime.NOTIF_ADZAN, notificationTypes, format));
        prayerTimes.add(create(PrayerTime.ISHA, times.isha, "ISYA", PrayerTime.NOTIF_ADZAN, notificationTypes, format));

        // "HH:mm" sorts by time of day as text.
        Collections.sort(prayerTimes, (first, second) -> first.getPrayerTime().compareTo(second.getPrayerTime()));

        // The string holds the date as yyyy-MM-dd, then latitude and longitude with six decimals
        // from %f, then the tune array. Any change to one of these gives a different string.
        validation = String.format(Locale.US, "%s %f,%f %s", today.toString("yyyy-MM-dd"),
                coordinates.latitude, coordinates.longitude, Arrays.toString(tune));
        return prayerTimes;
    }

    /**
     * Null when the id is unknown or no location is stored.
     */
    public PrayerTime get(int id) {
        // Recomputes the whole day, including a database read, on every call, so a loop over ids
        // repeats that work.
        for (PrayerTime prayerTime : getAll()) {
            if (prayerTime.getId() == id) {
                return prayerTime;
            }
        }
        return null;
    }

    /**
     * "HH:mm", or null as for get(int).
     */
    public String getTime(int id) {
        PrayerTime prayerTime = get(id);
        return prayerTime == null ? null : prayerTime.getPrayerTime();
    }

    /**
     * Blocks the caller until the write finishes. A failed write comes back as an
     * IllegalStateException.
     */
    public void insertOrUpdate(PrayerTime prayerTime) {
        runOnDatabase(() -> {
            AppDatabase.getInstance().prayerTimeDao().insertOrUpdate(prayerTime);
            return null;
        });
    }

    /**
     * The date, coordinates and tune of the last computed times, null before the first.
     */
    public String getValidation() {
        return validation;
    }

    private PrayerTime create(int id, Date time, String name, int defaultType, Map<Integer, Integer> notificationTypes, SimpleDateFormat format) {
        Integer notificationType = notificationTypes.get(id);
        // Example: Fajr with no stored row gets NOTIF_ADZAN, while a stored row of any type,
        // including silent, overrides the default.
        return new PrayerTime(id, format.format(time), name, notificationType == null ? defaultType : notificationType);
    }

    private Map<Integer, Integer> getNotificationTypes() {
        return runOnDatabase(() -> {
            Map<Integer, Integer> notificationTypes = new HashMap<>();
            for (PrayerTime prayerTime : AppDatabase.getInstance().prayerTimeDao().getAll()) {
                notificationTypes.put(prayerTime.getId(), prayerTime.getNotificationType());
            }
            return notificationTypes;
        });
    }

    /**
     * The single worker thread runs database tasks one at a time in submission order. Any failure
     * or interruption while waiting is wrapped in an IllegalStateException, so callers see an
     * unchecked exception.
     */
    private <T> T runOnDatabase(Callable<T> task) {
        try {
            return databaseExecutor.submit(task).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
