/*
 * Gives Room access to the article table. Both queries return LiveData that emits again when the
 * table changes. insertNew replaces every row in one transaction, and update rewrites only rows
 * that are already stored.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.telvimex.mobile.data.model.local.ArticleEntity;

import java.util.List;

@Dao
public abstract class ArticleDao {

    @Query("SELECT * FROM article")
    public abstract LiveData<List<ArticleEntity>> get();

    /**
     * Emits null while no article with this id is stored.
     */
    @Query("SELECT * FROM article WHERE id = :id")
    public abstract LiveData<ArticleEntity> get(String id);

    /**
     * Replaces the cached articles with the given ones in a single transaction.
     */
    @Transaction
    public void insertNew(List<ArticleEntity> list) {
        // Clearing first removes articles that are missing from the new list. REPLACE on insert
        // stops a repeated id inside the list from failing; the later row wins.
        deleteAll();
        insert(list);
    }

    /**
     * Rewrites the stored rows with the same id; articles not stored yet are left out.
     */
    @Update
    public abstract void update(List<ArticleEntity> list);

    @Query("DELETE FROM article")
    protected abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insert(List<ArticleEntity> list);
}
