/*
 * Pages through the local video list for a keyword, posting each VideoResponse or an ErrorModel to
 * LiveData. When the ViewModel is discarded, it asks the repository to clear its video list.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.video.VideoResponse;
import com.telvimex.mobile.data.repository.Repository;

public class LocalVideoListViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<VideoResponse> videoLiveData = new MutableLiveData<>();

    public LocalVideoListViewModel() {

    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<VideoResponse> getVideoLiveData() {
        return videoLiveData;
    }

    /**
     * Requests ten items per page with an empty category. Results are posted, so the repository
     * may answer from any thread.
     */
    public void getVideo(String keyword,int page){
        Repository.getInstance().getVideoList(false,page,10,false,keyword,"",videoResponse -> {
            videoLiveData.postValue(videoResponse);
        },(code, message) -> {
            errorLiveData.postValue(new ErrorModel(code,message));
        });
    }

    /**
     * HomeViewModel.onCleared calls the same clearVideoList.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearVideoList();
    }
}
