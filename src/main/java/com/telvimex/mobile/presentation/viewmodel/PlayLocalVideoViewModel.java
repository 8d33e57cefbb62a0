/*
 * Loads one video by id and a short list of other videos through the shared Repository singleton,
 * and publishes results or failures to LiveData that a screen observes. Results are posted with
 * postValue from repository callbacks, so they can arrive on any thread. Once the ViewModel is
 * cleared, the repository's video list is cleared too.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.data.repository.Repository;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PlayLocalVideoViewModel extends ViewModel {

    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoItem> videoLiveData = new MutableLiveData<>();
    private MutableLiveData<List<VideoItem>> otherVideosLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<VideoItem> getVideoLiveData() {
        return videoLiveData;
    }

    public LiveData<List<VideoItem>> getOtherVideosLiveData() {
        return otherVideosLiveData;
    }

    /**
     * Asks for the first page with one item, passing videoId as the filter, and publishes the
     * first element of the returned video list.
     */
    public void getVideo(String videoId) {
        Repository.getInstance().getVideoList(false, 1, 1, false,
                "", videoId, response -> videoLiveData.postValue(response.getData().getVideo().get(0)),
                (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    public void getOtherVideo(String videoId) {
        Repository.getInstance().getVideoList(false, 1, 10, false,
                "", "", response -> {
                    // Removes the video being played from the first ten results. If videoId is
                    // among them, nine items are posted.
                    List<VideoItem> videoList = StreamSupport.stream(response.getData().getVideo())
                            .filter(videoItem -> !videoItem.getId().equals(videoId))
                            .collect(Collectors.toList());
                    otherVideosLiveData.postValue(videoList);
                }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearVideoList();
    }
}
