/*
 * Gives Room access to the cached YoutubeEntity list. get exposes the whole table as LiveData that
 * emits again on change, and insertNew swaps the contents in one transaction.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.YoutubeEntity;

import java.util.List;

@Dao
public abstract class YoutubeDao {

    @Query("SELECT * FROM YoutubeEntity")
    public abstract LiveData<List<YoutubeEntity>> get();

    /**
     * Replaces the cached list with the given one in a single transaction.
     */
    @Transaction
    public void insertNew(List<YoutubeEntity> list) {
        // The plain Insert would add every entry again next to the old rows, so the table is
        // emptied first.
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM YoutubeEntity")
    protected abstract void deleteAll();

    @Insert
    protected abstract void insert(List<YoutubeEntity> list);
}
