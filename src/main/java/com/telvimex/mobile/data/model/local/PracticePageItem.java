/*
 * Room loads a page row plus the items that belong to it, and the result can be parcelled to pass
 * between components. The page is embedded and the items come from the relation. Writing and
 * reading the parcel both handle the page first, then the items.
 */
package com.telvimex.mobile.data.model.local;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class PracticePageItem implements Parcelable {

    @Embedded
    private PracticePageEntity page;
    /**
     * Joins the page's pageContentId string to each item's pageId column. For example, a page with
     * pageContentId "p1" gets every item whose pageId is "p1".
     */
    @Relation(parentColumn = "pageContentId", entityColumn = "pageId")
    private List<PracticeItemEntity> itemList;

    public PracticePageEntity getPage() {
        return page;
    }

    public void setPage(PracticePageEntity page) {
        this.page = page;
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
        dest.writeParcelable(this.page, flags);
        dest.writeTypedList(this.itemList);
    }

    public PracticePageItem() {
    }

    protected PracticePageItem(Parcel in) {
        // Passing PracticePageEntity's class loader lets readParcelable find that class's CREATOR.
        this.page = in.readParcelable(PracticePageEntity.class.getClassLoader());
        this.itemList = in.createTypedArrayList(PracticeItemEntity.CREATOR);
    }

    public static final Parcelable.Creator<PracticePageItem> CREATOR = new Parcelable.Creator<PracticePageItem>() {
        @Override
        public PracticePageItem createFromParcel(Parcel source) {
            return new PracticePageItem(source);
        }

        @Override
        public PracticePageItem[] newArray(int size) {
            return new PracticePageItem[size];
        }
    };
}
