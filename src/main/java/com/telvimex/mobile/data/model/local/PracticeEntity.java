/*
 * Room loads one practice section with its pages, and each page with its items, as a three-level
 * tree that can be parcelled. The section is embedded and the pages come from the relation below.
 * Reading from a parcel must mirror the order that writeToParcel uses.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PracticeEntity implements Parcelable {

    @Embedded
    private PracticeSectionEntity section;
    /**
     * Rows are read from PracticePageEntity where sectionId matches the section's sectionId. Each
     * row is then wrapped in a PracticePageItem, so Room also resolves that page's own item
     * relation.
     */
    @Relation(entity = PracticePageEntity.class, parentColumn = "sectionId", entityColumn = "sectionId")
    private List<PracticePageItem> pageList;

    public PracticeSectionEntity getSection() {
        return section;
    }

    public void setSection(PracticeSectionEntity section) {
        this.section = section;
    }

    public List<PracticePageItem> getPageList() {
        return pageList;
    }

    public void setPageList(List<PracticePageItem> pageList) {
        this.pageList = pageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.section, flags);
        dest.writeTypedList(this.pageList);
    }

    public PracticeEntity() {
    }

    protected PracticeEntity(Parcel in) {
        this.section = in.readParcelable(PracticeSectionEntity.class.getClassLoader());
        this.pageList = in.createTypedArrayList(PracticePageItem.CREATOR);
    }

    public static final Parcelable.Creator<PracticeEntity> CREATOR = new Parcelable.Creator<PracticeEntity>() {
        @Override
        public PracticeEntity createFromParcel(Parcel source) {
            return new PracticeEntity(source);
        }

        @Override
        public PracticeEntity[] newArray(int size) {
            return new PracticeEntity[size];
        }
    };
}
