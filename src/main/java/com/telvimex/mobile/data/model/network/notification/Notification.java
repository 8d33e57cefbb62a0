/*
 * Describes one notification: title, body, image, link, a force-update flag and an updated version
 * number, with its category derived on demand from a raw JSON object.
 */
package com.telvimex.mobile.data.model.network.notification;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.telvimex.mobile.data.model.network.khb.ImageUrl;
import com.telvimex.mobile.data.model.network.khb.KhbUrl;

public final class Notification {

    /**
     * Kept as a raw JsonObject; getCategory reads its termContentItems array on each call.
     */
    @SerializedName("category")
    private JsonObject category;
    /**
     * Filled from the JSON key description.
     */
    @SerializedName("description")
    private String body;

    private String title;
    private boolean forceUpdate;
    private ImageUrl image;
    private KhbUrl link;
    private int updatedVersion;

    public enum Type {
        UPDATE,
        INFO
    }

    public String getTitle() {
        return title;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public ImageUrl getImage() {
        return image;
    }

    public KhbUrl getLink() {
        return link;
    }

    public int getUpdatedVersion() {
        return updatedVersion;
    }

    public String getBody() {
        return body;
    }

    /**
     * Returns INFO only when the first termContentItems entry has the title exactly "info", and
     * any other title yields UPDATE. Entries after the first are ignored. A null category, or a
     * missing or empty array, yields null, so callers must handle null. For example
     * {termContentItems:[{title:"update"}]} gives UPDATE.
     */
    public Type getCategory() {
        if (category != null) {
            JsonArray termContentItems = category.getAsJsonArray("termContentItems");
            if (termContentItems != null && termContentItems.isJsonArray() && termContentItems.size() > 0) {
                JsonObject itemObject = termContentItems.get(0).getAsJsonObject();
                if (!itemObject.isJsonNull())
                    return itemObject.getAsJsonPrimitive("title").getAsString().equals("info") ? Type.INFO : Type.UPDATE;
            }
        }
        return null;
    }
}
