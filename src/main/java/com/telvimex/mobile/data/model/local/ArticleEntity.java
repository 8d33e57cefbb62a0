/*
 * Holds one cached article as both a Room row and a Parcelable, so the same object can be stored
 * in the article table and passed between components. Room builds rows through the public
 * constructor. Parcels go through writeToParcel and the protected Parcel constructor, which must
 * keep the same field order, and CREATOR is the entry point Android uses to rebuild an article.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached article of the article table. body is HTML, image is relative to the media base URL,
 * category the comma-joined category names (null when none) and date the raw publishing date.
 */
@Entity(tableName = "article")
public class ArticleEntity implements Parcelable {

    /**
     * ArticleDao.get(id) and update both match on this key. An insert with an existing id replaces
     * that row, and Room requires a key that is not null.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String body;
    private String image;
    private String title;
    private String category;
    private String shortSummary;
    private String date;

    /**
     * Room reads rows through this constructor, matching each parameter to the column with the
     * same name.
     */
    public ArticleEntity(@NonNull String id, String body, String image, String title, String category, String shortSummary, String date) {
        this.id = id;
        this.body = body;
        this.image = image;
        this.title = title;
        this.category = category;
        this.shortSummary = shortSummary;
        this.date = date;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getShortSummary() {
        return shortSummary;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the seven strings back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.body);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.category);
        dest.writeString(this.shortSummary);
        dest.writeString(this.date);
    }

    /**
     * Reads the strings in the order they were written. A null written by writeString comes back
     * as null, so fields that may be empty, such as category, keep their value.
     */
    protected ArticleEntity(Parcel in) {
        this.id = in.readString();
        this.body = in.readString();
        this.image = in.readString();
        this.title = in.readString();
        this.category = in.readString();
        this.shortSummary = in.readString();
        this.date = in.readString();
    }

    /**
     * Android uses this field to rebuild articles from a Parcel. newArray only allocates and
     * leaves every slot null.
     */
    public static final Parcelable.Creator<ArticleEntity> CREATOR = new Parcelable.Creator<ArticleEntity>() {
        @Override
        public ArticleEntity createFromParcel(Parcel source) {
            return new ArticleEntity(source);
        }

        @Override
        public ArticleEntity[] newArray(int size) {
            return new ArticleEntity[size];
        }
    };
}
