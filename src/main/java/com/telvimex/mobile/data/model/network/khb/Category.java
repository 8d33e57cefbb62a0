/*
 * Carries one category term both from JSON and between Android components. Gson or the public
 * constructor sets displayText, writeToParcel flattens it to a single string, and CREATOR rebuilds
 * it through the protected Parcel constructor.
 */
package com.telvimex.mobile.data.model.network.khb;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One term of a KhbCategory; Gson fills displayText from the displayText key.
 */
public class Category implements Parcelable {

    private String displayText;

    public Category(String displayText) {
        this.displayText = displayText;
    }

    public String getDisplayText() {
        return displayText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.displayText);
    }

    protected Category(Parcel in) {
        // Reads the one string that writeToParcel wrote; a null displayText comes back as null.
        this.displayText = in.readString();
    }

    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
