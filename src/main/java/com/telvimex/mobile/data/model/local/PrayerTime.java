/*
 * Stores one prayer time as a Room row: an id supplied by the caller, a time string, a name and a
 * notification type. The class defines two groups of int code constants, and Room builds rows
 * through its only constructor.
 */
package com.telvimex.mobile.data.model.local;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class PrayerTime {

    public static final int SUNRISE = 235;
    public static final int FAJR = 146;
    public static final int DHUHR = 323;
    public static final int ASR = 463;
    public static final int MAGHRIB = 534;
    public static final int ISHA = 634;
    public static final int FINAL_THIRD_OF_NIGHT = 738;

    @PrimaryKey
    private int id;
    private String prayerTime;
    private String prayerName;
    /**
     * Expected to hold one of the NOTIF_ codes, 0 to 3, though nothing here checks the range.
     */
    private int notificationType;

    public static final int NOTIF_SILENT = 0;
    public static final int NOTIF_DEFAULT = 1;
    public static final int NOTIF_ADZAN = 2;
    public static final int NOTIF_SHORT_ADZAN = 3;

    public PrayerTime(int id, String prayerTime, String prayerName, int notificationType) {
        this.id = id;
        this.prayerTime = prayerTime;
        this.prayerName = prayerName;
        this.notificationType = notificationType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrayerTime() {
        return prayerTime;
    }

    public void setPrayerTime(String prayerTime) {
        this.prayerTime = prayerTime;
    }

    public String getPrayerName() {
        return prayerName;
    }

    public void setPrayerName(String prayerName) {
        this.prayerName = prayerName;
    }

    public int getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(int notificationType) {
        this.notificationType = notificationType;
    }
}
