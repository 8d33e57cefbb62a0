/*
 * Fetches one page of videos for a keyword through the Repository singleton and posts the whole
 * response or an ErrorModel. The repository's list is cleared when the ViewModel is cleared.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeResponse;
import com.telvimex.mobile.data.repository.Repository;

public class VideoListViewModel extends ViewModel {

    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<YoutubeResponse> videoLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<YoutubeResponse> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Requests the given page with ten items per page and posts the full response, so the caller
     * handles any paging data it carries.
     */
    public void getVideo(String keyword,int page) {
        Repository.getInstance().getYoutubeList(false, keyword,page,
                10, response -> {
                    videoLiveData.postValue(response);
                }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // PlayVideoViewModel also calls clearYoutubeList, so clearing here affects the list that
        // screen reads.
        Repository.getInstance().clearYoutubeList();
    }
}
