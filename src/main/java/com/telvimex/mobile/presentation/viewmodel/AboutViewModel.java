/*
 * Exposes the about page to the UI: getAbout asks the shared Repository for the
 * "mobile-page-about" page and posts either the page response or an ErrorModel built from the
 * failure code and message to separate LiveData, and onCleared asks the repository to clear its
 * page data.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.repository.Repository;

public class AboutViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<PageResponse> aboutLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<PageResponse> getAboutLiveData() {
        return aboutLiveData;
    }

    /**
     * Both outcomes use postValue, so the repository may call back on any thread; if several posts
     * arrive before the main thread runs, observers see only the last.
     */
    public void getAbout(){
        Repository.getInstance().getPage("mobile-page-about",pageResponse -> {
            aboutLiveData.postValue(pageResponse);
        },(code, message) -> {
            errorLiveData.postValue(new ErrorModel(code,message));
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearPage();
    }
}
