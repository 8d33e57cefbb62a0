/*
 * Reads and writes the PrayerTime table synchronously, without LiveData, so callers must stay off
 * the main thread. insertOrUpdate overwrites the row that has the same primary key.
 */
package com.telvimex.mobile.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telvimex.mobile.data.model.local.PrayerTime;

import java.util.List;

/**
 * Stored prayer rows; PrayerTimeManager keeps each prayer's notification type here.
 */
@Dao
public interface PrayerTimeDao {

    @Query("SELECT * FROM PrayerTime")
    List<PrayerTime> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(PrayerTime prayerTime);
}
