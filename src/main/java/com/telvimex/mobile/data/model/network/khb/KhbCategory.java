/*
 * A category reference that arrives from JSON as a list of ids and a list of Category items, and
 * is also Parcelable. setCategory can replace the items with ones built from plain strings.
 * writeToParcel writes the ids first and the items second, and the Parcel constructor reads them
 * back in that order.
 */
package com.telvimex.mobile.data.model.network.khb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class KhbCategory implements Parcelable {

    @SerializedName("termContentItemIds")
    private List<String> ids;

    @SerializedName("termContentItems")
    private List<Category> categories;

    public List<String> getIds() {
        return ids;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Builds one Category per string with the Category(String) constructor and replaces the whole
     * list, so ["a","b"] leaves exactly two items. The ids are left unchanged.
     */
    public void setCategory(List<String> category) {
        this.categories = new ArrayList<>();
        List<Category> cat = StreamSupport.stream(category)
                .map(Category::new)
                .collect(Collectors.toList());
        this.categories.addAll(cat);
    }

    public static final Parcelable.Creator<KhbCategory> CREATOR = new Parcelable.Creator<KhbCategory>() {
        @Override
        public KhbCategory createFromParcel(Parcel source) {
            return new KhbCategory(source);
        }

        @Override
        public KhbCategory[] newArray(int size) {
            return new KhbCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.ids);
        dest.writeList(this.categories);
    }

    public KhbCategory() {
    }

    protected KhbCategory(Parcel in) {
        // The ids come back as a new ArrayList. The items are read into a fresh list using
        // Category's class loader.
        this.ids = in.createStringArrayList();
        this.categories = new ArrayList<>();
        in.readList(this.categories, Category.class.getClassLoader());
    }
}
