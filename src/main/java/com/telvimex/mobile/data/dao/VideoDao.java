/*
 * Gives Room access to the localVideo table. get returns LiveData of all rows. insertNew replaces
 * every row in one transaction, while update rewrites only rows that are already stored.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.telvimex.mobile.data.model.local.VideoEntity;

import java.util.List;

@Dao
public abstract class VideoDao {

    @Query("SELECT * FROM localVideo")
    public abstract LiveData<List<VideoEntity>> get();

    /**
     * Replaces the cached videos with the given ones in a single transaction.
     */
    @Transaction
    public void insertNew(List<VideoEntity> list) {
        // Clearing first removes videos that are missing from the new list. REPLACE keeps a
        // repeated videoId inside the list from failing, and the later row wins.
        deleteAll();
        insert(list);
    }

    /**
     * Rewrites the stored rows with the same videoId; videos not stored yet are left out.
     */
    @Update
    public abstract void update(List<VideoEntity> list);

    @Query("DELETE FROM localVideo")
    protected abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(List<VideoEntity> list);
}
