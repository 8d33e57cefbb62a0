/*
 * Ties a practice list screen to the local Room table. Observers read the rows from the DAO, while
 * retrievePracticeList triggers a repository fetch and reports only its outcome through
 * errorLiveData.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.data.room.AppDatabase;

import java.util.List;

public class PracticeViewModel extends ViewModel {

    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<List<PracticeEntity>> getResponseLiveData() {
        // Returns the DAO's query LiveData instead of a field, so observers follow whatever the
        // table holds.
        return AppDatabase.getInstance().practiceDao().get();
    }

    public void retrievePracticeList() {
        Repository.getInstance().getPracticeList(response -> {
            // A null response becomes a 404 error. Any other response posts null, which clears an
            // error shown earlier.
            if (response == null) {
                errorLiveData.postValue(new ErrorModel(404, "Data Not Found"));
            } else
                errorLiveData.postValue(null);
        }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearPracticeList();
    }
}
