/*
 * Declares one Retrofit GET on the tracks path under the user base URL App configures, sending
 * paging as client_id, limit, linked_partitioning and offset query parameters.
 */
package com.telvimex.mobile.domain.api;

import com.telvimex.mobile.data.model.network.soundcloud.TracksResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SoundCloudService {

    @GET("tracks")
    Call<TracksResponse> soundCloudTracks(@Query("client_id") String id,
                                          @Query("limit") int limit,
                                          @Query("linked_partitioning") int partition,
                                          @Query("offset") int offset);
}
