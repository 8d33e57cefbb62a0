/*
 * Loads pages of audio for a keyword and category through the Repository and exposes either the
 * audio list or an error message string as LiveData.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.data.repository.Repository;

import java.util.List;

public class AlbumViewModel extends ViewModel {
    private MutableLiveData<List<AudioItem>> audioLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public AlbumViewModel() {

    }

    /**
     * Requests ten items per page, passing the boolean flags through unchanged. A response whose
     * data is null is reported as a fixed error text rather than an empty list. Because setValue
     * is used, both callbacks must run on the main thread.
     */
    public void getAudio(String keyword, int page,String categoryId){
        Repository.getInstance().getAudioList(false,page,10,true,keyword,categoryId,audioResponse -> {
            if (audioResponse.getData()!=null){
                audioLiveData.setValue(audioResponse.getData().getAudio());
            }else{
                errorLiveData.setValue("Audio tidak ditemukan, harap coba lagi nanti");
            }
        },(code, message) -> {
            errorLiveData.setValue(message);
        });
    }

    public LiveData<List<AudioItem>> getAudioLiveData() {
        return audioLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
