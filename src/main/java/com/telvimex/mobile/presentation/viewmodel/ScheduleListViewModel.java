/*
 * Requests the schedule list from the Repository, anchored at the current moment, and posts the
 * unwrapped schedule entries or an ErrorModel. The repository's schedule list is cleared when the
 * ViewModel is cleared.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.schedule.Schedule;
import com.telvimex.mobile.data.repository.Repository;

import java.util.Date;
import java.util.List;

public class ScheduleListViewModel extends ViewModel {

    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Schedule>> scheduleLiveData = new MutableLiveData<>();

    public void getSchedule() {
        // The current date and time are formatted as an ISO 8601 string with Gson's utility and
        // passed as the time argument.
        Repository.getInstance().getScheduleList(false, 0, 0, true, ISO8601Utils.format(new Date()),
                scheduleResponse -> {
                    // Only data.schedule is posted, and the rest of the response is dropped.
                    scheduleLiveData.postValue(scheduleResponse.getData().getSchedule());
                }, (code, message) -> errorLiveData.postValue(new ErrorModel(code, message)));
    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<List<Schedule>> getScheduleLiveData() {
        return scheduleLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearScheduleList();
    }
}
