/*
 * Follows the same flow as the about screen for the "mobile-page-referensi" page: getCredit
 * requests it from the Repository, the page response or an ErrorModel is posted to its LiveData,
 * and onCleared asks the repository to clear its page data.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.repository.Repository;

public class CreditViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<PageResponse> creditLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<PageResponse> getCreditLiveData() {
        return creditLiveData;
    }

    /**
     * Loads the "mobile-page-referensi" page into creditLiveData.
     */
    public void getCredit(){
        // Both outcomes are posted rather than set, so the repository may call back off the main
        // thread.
        Repository.getInstance().getPage("mobile-page-referensi",pageResponse -> {
            creditLiveData.postValue(pageResponse);
        },(code, message) -> {
            errorLiveData.postValue(new ErrorModel(code,message));
        });
    }

    /**
     * Runs when the owning screen's ViewModel is discarded. AboutViewModel.onCleared makes the
     * same clearPage call.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearPage();
    }
}
