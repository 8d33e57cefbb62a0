/*
 * One page of tracks: the collection list plus nextHref, which Gson fills from the next_href key
 * as a string for fetching the following page.
 */
package com.telvimex.mobile.data.model.network.soundcloud;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TracksResponse {

    private List<TrackItem> collection;

    @SerializedName("next_href")
    private String nextHref;

    public List<TrackItem> getCollection() {
        return collection;
    }

    public String getNextHref() {
        return nextHref;
    }
}
