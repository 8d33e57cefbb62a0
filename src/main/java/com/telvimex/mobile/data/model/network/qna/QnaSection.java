/*
 * A titled section whose QnaPage holds the QnaPageItem list. Together with QnaResponse and QnaData
 * it forms the chain QnaResponse → QnaData → QnaSection → QnaPage → QnaPageItem. It is parceled as
 * the title followed by the nested QnaPage, and it is read back in that order.
 */
package com.telvimex.mobile.data.model.network.qna;

import android.os.Parcel;
import android.os.Parcelable;

public class QnaSection implements Parcelable {

    private String title;

    private QnaPage pages;

    public String getTitle() {
        return title;
    }

    public QnaPage getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.pages, flags);
    }

    public QnaSection() {
    }

    protected QnaSection(Parcel in) {
        this.title = in.readString();
        // QnaPage's class loader is needed for readParcelable to find QnaPage.CREATOR; a pages
        // value written as null is read back as null.
        this.pages = in.readParcelable(QnaPage.class.getClassLoader());
    }

    public static final Parcelable.Creator<QnaSection> CREATOR = new Parcelable.Creator<QnaSection>() {
        @Override
        public QnaSection createFromParcel(Parcel source) {
            return new QnaSection(source);
        }

        @Override
        public QnaSection[] newArray(int size) {
            return new QnaSection[size];
        }
    };
}
