/*
 * Holds one HTML string and passes it through a Parcel so it can sit inside Article. writeToParcel
 * writes only that string, and the Parcel constructor reads it back. CREATOR connects the two for
 * the platform.
 */
package com.telvimex.mobile.data.model.network.khb;

import android.os.Parcel;
import android.os.Parcelable;

public class HtmlBody implements Parcelable {

    private String html;

    public String getHtml() {
        return html;
    }

    public static final Parcelable.Creator<HtmlBody> CREATOR = new Parcelable.Creator<HtmlBody>() {
        @Override
        public HtmlBody createFromParcel(Parcel source) {
            return new HtmlBody(source);
        }

        @Override
        public HtmlBody[] newArray(int size) {
            return new HtmlBody[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.html);
    }

    public HtmlBody() {
    }

    protected HtmlBody(Parcel in) {
        this.html = in.readString();
    }
}
