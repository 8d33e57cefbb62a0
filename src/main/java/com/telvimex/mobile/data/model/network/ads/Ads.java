/*
 * Holds one ad entry decoded from JSON and lets it travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same six fields in the same
 * order, and CREATOR sends unparcelling to that constructor. The image, placement and URL objects
 * are parcelled through their own code.
 */
package com.telvimex.mobile.data.model.network.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbUrl;

public class Ads implements Parcelable {

    private String title;
    private ImageUrl imageThumbnail;
    private ImageUrl imageLarge;
    private AdsPlacement placements;
    private boolean isEnable;
    private KhbUrl targetUrl;

    public String getTitle() {
        return title;
    }

    public ImageUrl getImageThumbnail() {
        return imageThumbnail;
    }

    public ImageUrl getImageLarge() {
        return imageLarge;
    }

    public AdsPlacement getPlacements() {
        return placements;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public KhbUrl getTargetUrl() {
        return targetUrl;
    }

    /**
     * The platform looks up this field by name when it rebuilds an Ads from a Parcel, so it must
     * stay public static final and named CREATOR.
     */
    public static final Parcelable.Creator<Ads> CREATOR = new Parcelable.Creator<Ads>() {
        @Override
        public Ads createFromParcel(Parcel source) {
            return new Ads(source);
        }

        @Override
        public Ads[] newArray(int size) {
            return new Ads[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeParcelable(this.imageThumbnail, flags);
        dest.writeParcelable(this.imageLarge, flags);
        dest.writeParcelable(this.placements, flags);
        // The flag is written as a single byte: true writes 1 and false writes 0.
        dest.writeByte(this.isEnable ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.targetUrl, flags);
    }

    public Ads() {
    }

    /**
     * Each read must mirror writeToParcel field for field, because swapping two lines would give
     * one field's data to another. Each readParcelable gets the nested type's class loader so that
     * type's CREATOR can be found.
     */
    protected Ads(Parcel in) {
        this.title = in.readString();
        this.imageThumbnail = in.readParcelable(ImageUrl.class.getClassLoader());
        this.imageLarge = in.readParcelable(ImageUrl.class.getClassLoader());
        this.placements = in.readParcelable(AdsPlacement.class.getClassLoader());
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isEnable = in.readByte() != 0;
        this.targetUrl = in.readParcelable(KhbUrl.class.getClassLoader());
    }
}
