/*
 * Stores one practice item as a Room row and carries it between components as a Parcelable. itemId
 * is the generated key. pageId is a String that PracticePageItem matches against a page's
 * pageContentId to group items under their page. All seven fields are parcelled in declaration
 * order and read back in that same order.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class PracticeItemEntity implements Parcelable {

    @PrimaryKey(autoGenerate = true)
    private int itemId;
    private String contentId;
    private String title;
    private String subTitle;
    private String body;
    /**
     * Holds the owning page's pageContentId, not that page's numeric pageId key; see the relation
     * in PracticePageItem.
     */
    private String pageId;
    private String audio;

    /**
     * Room builds rows through this constructor, since it takes every column including itemId.
     */
    public PracticeItemEntity(int itemId, String contentId, String title, String subTitle, String body, String pageId, String audio) {
        this.itemId = itemId;
        this.contentId = contentId;
        this.title = title;
        this.subTitle = subTitle;
        this.body = body;
        this.pageId = pageId;
        this.audio = audio;
    }

    /**
     * Used to create new items: itemId stays 0, so Room generates it when the row is inserted.
     */
    @Ignore
    public PracticeItemEntity(String contentId, String title, String subTitle, String body, String pageId, String audio) {
        this.contentId = contentId;
        this.title = title;
        this.subTitle = subTitle;
        this.body = body;
        this.pageId = pageId;
        this.audio = audio;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is a contract with the Parcel constructor below. Adding a
        // field means adding it at the same position in both.
        dest.writeInt(this.itemId);
        dest.writeString(this.contentId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.body);
        dest.writeString(this.pageId);
        dest.writeString(this.audio);
    }

    protected PracticeItemEntity(Parcel in) {
        this.itemId = in.readInt();
        this.contentId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.body = in.readString();
        this.pageId = in.readString();
        this.audio = in.readString();
    }

    public static final Parcelable.Creator<PracticeItemEntity> CREATOR = new Parcelable.Creator<PracticeItemEntity>() {
        @Override
        public PracticeItemEntity createFromParcel(Parcel source) {
            return new PracticeItemEntity(source);
        }

        @Override
        public PracticeItemEntity[] newArray(int size) {
            return new PracticeItemEntity[size];
        }
    };
}
