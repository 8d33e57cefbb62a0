/*
 * An article parsed from JSON and made Parcelable so it can be passed between Android components.
 * Three fields take JSON keys that differ from their names: image, snippet and publishedUtc.
 * writeToParcel and the Parcel constructor process seven fields in one fixed order. Strings are
 * written directly, and the body, image and category go through their own Parcelable code.
 */
package com.telvimex.mobile.data.model.network.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.telvimex.mobile.data.model.network.khb.HtmlBody;
import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbCategory;

public class Article implements Parcelable {

    private String id;

    private HtmlBody htmlBody;

    @SerializedName("image")
    private ImageUrl images;

    private String title;

    private KhbCategory category;

    @SerializedName("snippet")
    protected String shortSummary;

    /**
     * The publish time is kept as the raw string from the response, and nothing here parses it.
     */
    @SerializedName("publishedUtc")
    private String date;

    public String getId() {
        return id;
    }

    public HtmlBody getHtmlBody() {
        return htmlBody;
    }

    public ImageUrl getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public KhbCategory getCategory() {
        return category;
    }

    public String getShortSummary() {
        return shortSummary;
    }

    public String getDate() {
        return date;
    }

    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel source) {
            return new Article(source);
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with the Parcel constructor: id, body, image, title, category,
        // summary, date. A new field must be added at the same position in both places.
        dest.writeString(this.id);
        dest.writeParcelable(this.htmlBody, flags);
        dest.writeParcelable(this.images, flags);
        dest.writeString(this.title);
        dest.writeParcelable(this.category, flags);
        dest.writeString(this.shortSummary);
        dest.writeString(this.date);
    }

    public Article() {
    }

    protected Article(Parcel in) {
        this.id = in.readString();
        // The class loaders let the Parcel find each nested type's CREATOR when it rebuilds that
        // type.
        this.htmlBody = in.readParcelable(HtmlBody.class.getClassLoader());
        this.images = in.readParcelable(ImageUrl.class.getClassLoader());
        this.title = in.readString();
        this.category = in.readParcelable(KhbCategory.class.getClassLoader());
        this.shortSummary = in.readString();
        this.date = in.readString();
    }
}
