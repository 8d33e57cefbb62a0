/*
 * Fetches the prayer help page by its fixed slug from the Repository and posts either the page or
 * an ErrorModel. The repository's page is cleared when the ViewModel goes away.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.repository.Repository;

public class PrayerHelpViewModel extends ViewModel {

    private MutableLiveData<PageResponse> responseLiveData = new MutableLiveData<>();
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();

    public LiveData<PageResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public void retrievePrayerHelp() {
        // The slug selects which page the repository returns, and the response is posted
        // unchanged.
        Repository.getInstance().getPage("mobile-page-sholat-faq", response -> {
            responseLiveData.postValue(response);
        }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clearPage is also called by PrivacyPolicyViewModel, so both screens share whatever page
        // the repository holds.
        Repository.getInstance().clearPage();
    }
}
