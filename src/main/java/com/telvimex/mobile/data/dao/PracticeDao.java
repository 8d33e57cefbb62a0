/*
 * Gives Room access to the practice hierarchy of sections, pages and items, stored in three
 * tables. get reads the sections and lets Room attach their pages and items through
 * PracticeEntity. The reads run in one transaction, so the three levels match each other.
 * insertNew rebuilds all three tables at once.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;

import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.data.model.local.PracticeItemEntity;
import com.telvimex.mobile.data.model.local.PracticePageEntity;
import com.telvimex.mobile.data.model.local.PracticeSectionEntity;

import java.util.List;

@Dao
public abstract class PracticeDao {

    /**
     * Each section with its pages (by sectionId), each page with its items (by its
     * pageContentId).
     */
    @Transaction
    @Query("SELECT * FROM PracticeSectionEntity")
    public abstract LiveData<List<PracticeEntity>> get();

    /**
     * Replaces all sections, pages and items in a single transaction.
     */
    @Transaction
    public void insertNew(List<PracticeSectionEntity> sections, List<PracticePageEntity> pages, List<PracticeItemEntity> items) {
        // Deletion runs from child to parent and insertion from parent to child. Every insert here
        // is a plain Insert, so any row whose primary key is still stored would abort the insert.
        // That would roll back the whole replace.
        deleteAllItems();
        deleteAllPages();
        deleteAllSections();
        insertSections(sections);
        insertPages(pages);
        insertItems(items);
    }

    @Query("DELETE FROM PracticeSectionEntity")
    protected abstract void deleteAllSections();

    @Query("DELETE FROM PracticePageEntity")
    protected abstract void deleteAllPages();

    @Query("DELETE FROM PracticeItemEntity")
    protected abstract void deleteAllItems();

    @Insert
    protected abstract void insertSections(List<PracticeSectionEntity> sections);

    @Insert
    protected abstract void insertPages(List<PracticePageEntity> pages);

    @Insert
    protected abstract void insertItems(List<PracticeItemEntity> items);
}
