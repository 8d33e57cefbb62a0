/*
 * Holds one HTML string and makes it Parcelable. writeToParcel writes that single string, and the
 * Parcel constructor, reached through CREATOR, reads it back to rebuild the object.
 */
package com.telvimex.mobile.data.model.network.practicelist;

import android.os.Parcel;
import android.os.Parcelable;

public class PracticeBody implements Parcelable {
    private String html;

    public String getHtml() {
        return html;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.html);
    }

    public PracticeBody() {
    }

    /**
     * An html value written as null is read back as null.
     */
    protected PracticeBody(Parcel in) {
        this.html = in.readString();
    }

    public static final Creator<PracticeBody> CREATOR = new Creator<PracticeBody>() {
        @Override
        public PracticeBody createFromParcel(Parcel source) {
            return new PracticeBody(source);
        }

        @Override
        public PracticeBody[] newArray(int size) {
            return new PracticeBody[size];
        }
    };
}
