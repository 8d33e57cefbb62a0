/*
 * Describes one practice section, made of an ID, a title, a sticky flag, a sort number and its
 * PracticePage, and makes it Parcelable. writeToParcel writes the five fields in order and nests
 * the page with writeParcelable. The Parcel constructor, called through CREATOR, reads them back
 * in that same order.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeSection implements Parcelable {


    private String contentItemId;
    private String title;
    private boolean isStickySection;
    private int sortNumber;
    private PracticePage pages;

    public PracticeSection() {
    }

    public String getContentItemId() {
        return contentItemId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStickySection() {
        return isStickySection;
    }

    public int getSortNumber() {
        return sortNumber;
    }

    public PracticePage getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentItemId);
        dest.writeString(this.title);
        // The sticky flag is written as byte 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isStickySection ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortNumber);
        // The nested write records the PracticePage type, so the reader must pass PracticePage's
        // class loader to rebuild it. A null page is written as null and comes back as null.
        dest.writeParcelable(this.pages, flags);
    }

    /**
     * Must read in the same order writeToParcel writes; reordering either side assigns values to
     * the wrong fields.
     */
    protected PracticeSection(Parcel in) {
        this.contentItemId = in.readString();
        this.title = in.readString();
        this.isStickySection = in.readByte() != 0;
        this.sortNumber = in.readInt();
        this.pages = in.readParcelable(PracticePage.class.getClassLoader());
    }

    public static final Parcelable.Creator<PracticeSection> CREATOR = new Parcelable.Creator<PracticeSection>() {
        @Override
        public PracticeSection createFromParcel(Parcel source) {
            return new PracticeSection(source);
        }

        @Override
        public PracticeSection[] newArray(int size) {
            return new PracticeSection[size];
        }
    };
}
