/*
 * Supports the launch screen: it relays progress updates supplied by the caller, fetches a drive
 * token and checks for an update notification through the Repository, each result on its own
 * LiveData. Both fetches report failure as a null value on their result LiveData rather than on
 * errorLiveData.
 */
package com.telvimex.mobile.presentation.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.drive.Token;
import com.telvimex.mobile.data.model.network.notification.Notification;
import com.telvimex.mobile.data.repository.Repository;

public class LauncherViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<Integer,String>> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<Token> tokenLiveData = new MutableLiveData<>();
    private MutableLiveData<Notification> updateLiveData = new MutableLiveData<>();

    public LauncherViewModel() {

    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Token> getTokenLiveData() {
        return tokenLiveData;
    }

    public LiveData<Pair<Integer, String>> getProgressLiveData() {
        return progressLiveData;
    }

    public LiveData<Notification> getUpdateLiveData() {
        return updateLiveData;
    }

    /**
     * postValue lets progress be reported from a background thread. If several updates arrive
     * before the main thread runs, observers see only the last.
     */
    public void setProgress(int progress,String status){
        progressLiveData.postValue(new Pair<>(progress,status));
    }

    /**
     * Observers must treat a null token as failure, because the error code and message are
     * discarded.
     */
    public void getDriveFolder(){
        Repository.getInstance().getDriveToken(response -> {
            tokenLiveData.postValue(response);
        },(errorCode, error) -> {
            tokenLiveData.postValue(null);
        });
    }

    /**
     * Publishes the first notification in the response, and a failure sets null instead. Because
     * setValue is used, both callbacks must run on the main thread.
     */
    public void checkUpdate(){
        Repository.getInstance().getNotification(response -> {
            updateLiveData.setValue(response.getData().getNotification().get(0));
        },(code, message) -> {
            updateLiveData.setValue(null);
        });
    }
}
