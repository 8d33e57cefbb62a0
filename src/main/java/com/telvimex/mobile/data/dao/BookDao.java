/*
 * Gives Room access to the cached book list. get exposes the whole table as LiveData that emits
 * again on change, and insertNew swaps the contents wholesale.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.BookEntity;

import java.util.List;

@Dao
public abstract class BookDao {

    @Query("SELECT * FROM BookEntity")
    public abstract LiveData<List<BookEntity>> get();

    /**
     * Replaces the cached list with the given one in a single transaction.
     */
    @Transaction
    public void insertNew(List<BookEntity> list) {
        deleteAll();
        insert(list);
    }

    @Query("DELETE FROM BookEntity")
    protected abstract void deleteAll();

    @Insert
    protected abstract void insert(List<BookEntity> list);
}
