/*
 * Gives Room access to cached audio albums and their track rows, two tables linked by albumId. get
 * returns each album with its tracks as LiveData. insertNew replaces both tables, while
 * updateAlbum refreshes the given albums and swaps only their tracks.
 */
package com.telvimex.mobile.data.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.telvimex.mobile.data.model.local.AlbumEntity;
import com.telvimex.mobile.data.model.local.AudioAlbumEntity;
import com.telvimex.mobile.data.model.local.AudioEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class AudioDao {

    /**
     * Each album with the audio rows of its albumId.
     */
    @Transaction
    @Query("SELECT * FROM AlbumEntity")
    public abstract LiveData<List<AudioAlbumEntity>> get();

    /**
     * Replaces all cached albums and their audio rows in a single transaction.
     */
    @Transaction
    public void insertNew(List<AlbumEntity> albums, List<AudioEntity> audio) {
        deleteAllAudio();
        deleteAllAlbums();
        insertAlbums(albums);
        insertAudio(audio);
    }

    /**
     * Rewrites the stored albums with the same albumId and replaces the audio rows of those
     * albums with the given ones, in a single transaction.
     */
    @Transaction
    public void updateAlbum(List<AlbumEntity> albums, List<AudioEntity> audio) {
        // Collects the ids of the albums being updated. Only tracks under these ids are removed,
        // and tracks of other albums stay. An empty albums list deletes no tracks, but audio is
        // still inserted.
        List<String> albumIds = new ArrayList<>();
        for (AlbumEntity album : albums) {
            albumIds.add(album.getAlbumId());
        }
        // updateAlbums only touches albums that are already stored. An album not yet in the table
        // is not added, yet its tracks from audio are still inserted.
        updateAlbums(albums);
        deleteAudio(albumIds);
        insertAudio(audio);
    }

    @Query("DELETE FROM AlbumEntity")
    protected abstract void deleteAllAlbums();

    @Query("DELETE FROM AudioEntity")
    protected abstract void deleteAllAudio();

    @Query("DELETE FROM AudioEntity WHERE albumId IN (:albumIds)")
    protected abstract void deleteAudio(List<String> albumIds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    protected abstract void insertAlbums(List<AlbumEntity> albums);

    @Update
    protected abstract void updateAlbums(List<AlbumEntity> albums);

    @Insert
    protected abstract void insertAudio(List<AudioEntity> audio);
}
