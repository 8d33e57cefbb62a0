/*
 * Gives Room access to the cached schedule, stored in the table named Schedule. get exposes it as
 * LiveData that emits again on change, and insertNew swaps the contents wholesale.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.ScheduleEntity;

import java.util.List;

@Dao
public abstract class ScheduleDao {

    @Query("SELECT * FROM Schedule")
    public abstract LiveData<List<ScheduleEntity>> get();

    /**
     * Replaces the cached list with the given one in a single transaction.
     */
    @Transaction
    public void insertNew(List<ScheduleEntity> list) {
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM Schedule")
    protected abstract void deleteAll();

    @Insert
    protected abstract void insert(List<ScheduleEntity> list);
}
