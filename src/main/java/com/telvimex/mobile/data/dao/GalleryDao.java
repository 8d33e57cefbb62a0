/*
 * Gives Room access to the cached gallery pictures. get exposes the whole table as LiveData that
 * emits again on change, and insertNew swaps the contents wholesale.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.GalleryEntity;

import java.util.List;

@Dao
public abstract class GalleryDao {

    @Query("SELECT * FROM GalleryEntity")
    public abstract LiveData<List<GalleryEntity>> get();

    /**
     * Replaces the cached list with the given one in a single transaction.
     */
    @Transaction
    public void insertNew(List<GalleryEntity> list) {
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM GalleryEntity")
    protected abstract void deleteAll();

    @Insert
    protected abstract void insert(List<GalleryEntity> list);
}
