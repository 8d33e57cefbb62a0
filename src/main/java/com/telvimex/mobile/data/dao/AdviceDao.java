/*
 * Gives Room access to the cached advice list. get exposes the whole table as LiveData that emits
 * again after every change, and insertNew swaps the table's contents in one go.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.AdviceEntity;

import java.util.List;

@Dao
public abstract class AdviceDao {

    @Query("SELECT * FROM AdviceEntity")
    public abstract LiveData<List<AdviceEntity>> get();

    /**
     * Replaces the cached list with the given one in a single transaction.
     */
    @Transaction
    public void insertNew(List<AdviceEntity> list) {
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM AdviceEntity")
    protected abstract void deleteAll();

    @Insert
    protected abstract void insert(List<AdviceEntity> list);
}
