/*
 * Holds the ad list, read from the JSON key mobileAds rather than from the field name.
 */
package com.telvimex.mobile.data.model.network.ads;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdsData {

    @SerializedName("mobileAds")
    private List<Ads> ads;

    public List<Ads> getAds() {
        return ads;
    }

}
