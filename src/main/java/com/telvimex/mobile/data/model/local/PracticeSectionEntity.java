/*
 * Stores one practice section as a Room row with a title, a sticky flag and a sort number. Pages
 * reference the string sectionId, not the numeric id. pageList is not a column: it is parcelled
 * after the scalar fields and stays null unless code sets it.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity
public class PracticeSectionEntity implements Parcelable {

    /**
     * Generated key; when a new section has 0 here, Room assigns a value at insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The join value for PracticePageEntity.sectionId in the relation in PracticeEntity.
     */
    private String sectionId;
    private String title;
    private boolean isStickySection;
    /**
     * Integer ordering value, stored as a plain column.
     */
    private int sortNumber;
    /**
     * Ignored by Room; PracticeEntity is the type through which a section's pages are loaded.
     */
    @Ignore
    private List<PracticePageEntity> pageList;

    /**
     * The constructor Room uses, covering every column including id.
     */
    public PracticeSectionEntity(int id, String sectionId, String title, boolean isStickySection, int sortNumber) {
        this.id = id;
        this.sectionId = sectionId;
        this.title = title;
        this.isStickySection = isStickySection;
        this.sortNumber = sortNumber;
    }

    @Ignore
    public PracticeSectionEntity(String sectionId, String title, boolean isStickySection, int sortNumber) {
        this.sectionId = sectionId;
        this.title = title;
        this.isStickySection = isStickySection;
        this.sortNumber = sortNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isStickySection() {
        return isStickySection;
    }

    public void setStickySection(boolean stickySection) {
        isStickySection = stickySection;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(int sortNumber) {
        this.sortNumber = sortNumber;
    }

    public List<PracticePageEntity> getPageList() {
        return pageList;
    }

    public void setPageList(List<PracticePageEntity> pageList) {
        this.pageList = pageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.sectionId);
        dest.writeString(this.title);
        // The flag is written as one byte, 1 for true and 0 for false. On reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.isStickySection ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortNumber);
        dest.writeTypedList(this.pageList);
    }

    /**
     * Reads must follow writeToParcel exactly: id, sectionId, title, the flag byte, sortNumber,
     * then the page list. A mismatch shifts every field after it.
     */
    protected PracticeSectionEntity(Parcel in) {
        this.id = in.readInt();
        this.sectionId = in.readString();
        this.title = in.readString();
        this.isStickySection = in.readByte() != 0;
        this.sortNumber = in.readInt();
        this.pageList = in.createTypedArrayList(PracticePageEntity.CREATOR);
    }

    public static final Parcelable.Creator<PracticeSectionEntity> CREATOR = new Parcelable.Creator<PracticeSectionEntity>() {
        @Override
        public PracticeSectionEntity createFromParcel(Parcel source) {
            return new PracticeSectionEntity(source);
        }

        @Override
        public PracticeSectionEntity[] newArray(int size) {
            return new PracticeSectionEntity[size];
        }
    };
}
