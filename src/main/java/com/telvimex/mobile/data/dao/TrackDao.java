/*
 * Gives Room access to the track table, which offers only a full replace. insertNew clears the
 * table and inserts the given tracks in one transaction, and REPLACE lets a repeated id in the
 * list overwrite the earlier row.
 */
package com.telvimex.mobile.data.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.TrackEntity;

import java.util.List;

@Dao
public abstract class TrackDao {

    /**
     * Replaces the cached tracks with the given ones in a single transaction.
     */
    @Transaction
    public void insertNew(List<TrackEntity> list) {
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM track")
    protected abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(List<TrackEntity> list);
}
