/*
 * Loads the privacy policy page through the Repository singleton and posts either the page or an
 * ErrorModel for the screen to observe. The repository's page is cleared when the ViewModel is
 * cleared.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.repository.Repository;

public class PrivacyPolicyViewModel extends ViewModel {

    private MutableLiveData<PageResponse> responseLiveData = new MutableLiveData<>();
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();

    public LiveData<PageResponse> getResponseLiveData() {
        return responseLiveData;
    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * Loads the page with slug "mobile-page-privacy-policy".
     */
    public void retrievePrivacyPolicy() {
        // On success the response is posted unchanged. On failure the code and message are wrapped
        // in an ErrorModel.
        Repository.getInstance().getPage("mobile-page-privacy-policy", response -> {
            responseLiveData.postValue(response);
        }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // PrayerHelpViewModel uses the same clearPage, so clearing here empties the page both
        // screens read from.
        Repository.getInstance().clearPage();
    }
}
