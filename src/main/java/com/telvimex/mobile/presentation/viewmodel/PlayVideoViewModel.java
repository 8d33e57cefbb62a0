/*
 * Backs a video player screen: it loads one video's details, a list of up to ten other videos and
 * question submissions, each through the Repository singleton. Each result goes to its own
 * LiveData, while all failures share errorLiveData as ErrorModel values. When the ViewModel is
 * cleared, the repository's detail, list and ask data are cleared.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeVideo;
import com.telvimex.mobile.data.model.network.livestream.qna.AskResponse;
import com.telvimex.mobile.data.repository.Repository;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class PlayVideoViewModel extends ViewModel {

    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<YoutubeDetailResponse> videoLiveData = new MutableLiveData<>();
    private MutableLiveData<List<YoutubeVideo>> otherVideosLiveData = new MutableLiveData<>();
    private MutableLiveData<AskResponse> askLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<YoutubeDetailResponse> getVideoLiveData() {
        return videoLiveData;
    }

    public LiveData<List<YoutubeVideo>> getOtherVideosLiveData() {
        return otherVideosLiveData;
    }

    /**
     * Unlike the other getters, this returns the MutableLiveData itself, so callers can post or
     * reset the ask result directly.
     */
    public MutableLiveData<AskResponse> getAskLiveData() {
        return askLiveData;
    }

    /**
     * Posts the whole detail response unchanged. A failure goes to errorLiveData and leaves
     * videoLiveData as it was.
     */
    public void getVideo(String videoId) {
        Repository.getInstance().getYoutubeDetail(videoId,
                response -> videoLiveData.postValue(response),
                (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    public void getOtherVideo(String videoId) {
        Repository.getInstance().getYoutubeList(false, "",1,
                10, response -> {
                    // Filters out the current video by comparing getVideoId with videoId, so the
                    // list holds at most ten items, or nine when the current one is included.
                    List<YoutubeVideo> videoList = StreamSupport.stream(response.getData())
                            .filter(videoItem -> !videoItem.getVideoId().equals(videoId))
                            .collect(Collectors.toList());
                    otherVideosLiveData.postValue(videoList);
                }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    /**
     * The parameter order here differs from askQuestion's order of name, deviceId, liveId,
     * question and city, so check positions when editing either call.
     */
    public void ask(String liveId, String deviceId, String name, String city,String question) {
        Repository.getInstance().askQuestion(name, deviceId, liveId, question, city, response -> {
            askLiveData.postValue(response);
        }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        // Clears all three repository results this ViewModel requested, so a new instance does not
        // start with stale data.
        super.onCleared();
        Repository.getInstance().clearYoutubeDetail();
        Repository.getInstance().clearYoutubeList();
        Repository.getInstance().clearAsk();
    }
}
