/*
 * Stores one practice page as a Room row. It belongs to a section through sectionId and owns items
 * through pageContentId. itemList is not a column, so it stays null until code sets it, but it is
 * still parcelled after the scalar fields.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class PracticePageEntity implements Parcelable {

    /**
     * Numeric generated key; items do not reference it, they reference pageContentId.
     */
    @PrimaryKey(autoGenerate = true)
    private int pageId;
    /**
     * The value that PracticeItemEntity.pageId must equal for an item to belong to this page.
     */
    private String pageContentId;
    private String title;
    private String subTitle;
    /**
     * Matches PracticeSectionEntity.sectionId, the join column used by the relation in
     * PracticeEntity.
     */
    private String sectionId;
    /**
     * Ignored by Room, so queries never fill it; PracticePageItem is the type that gets its items
     * loaded through a relation.
     */
    @Ignore
    private List<PracticeItemEntity> itemList;

    public PracticePageEntity(int pageId, String pageContentId, String title, String subTitle, String sectionId) {
        this.pageId = pageId;
        this.pageContentId = pageContentId;
        this.title = title;
        this.subTitle = subTitle;
        this.sectionId = sectionId;
    }

    /**
     * Used for new pages: pageId stays 0, so Room generates it on insert.
     */
    @Ignore
    public PracticePageEntity(String pageContentId, String title, String subTitle, String sectionId) {
        this.pageContentId = pageContentId;
        this.title = title;
        this.subTitle = subTitle;
        this.sectionId = sectionId;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getPageContentId() {
        return pageContentId;
    }

    public void setPageContentId(String pageContentId) {
        this.pageContentId = pageContentId;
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

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public List<PracticeItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<PracticeItemEntity> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pageId);
        dest.writeString(this.pageContentId);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.sectionId);
        // writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
        // an unset itemList comes back from the round trip as null.
        dest.writeTypedList(this.itemList);
    }

    protected PracticePageEntity(Parcel in) {
        this.pageId = in.readInt();
        this.pageContentId = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.sectionId = in.readString();
        this.itemList = in.createTypedArrayList(PracticeItemEntity.CREATOR);
    }

    public static final Parcelable.Creator<PracticePageEntity> CREATOR = new Parcelable.Creator<PracticePageEntity>() {
        @Override
        public PracticePageEntity createFromParcel(Parcel source) {
            return new PracticePageEntity(source);
        }

        @Override
        public PracticePageEntity[] newArray(int size) {
            return new PracticePageEntity[size];
        }
    };
}
