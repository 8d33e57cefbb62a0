/*
 * Serves articles two ways: getArticleList fetches a page from the Repository and posts the
 * (article list, integer) pair it returns, while the two getArticleLiveData overloads read from
 * the local AppDatabase article DAO, one entry by id or the whole list.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.data.room.AppDatabase;

import java.util.List;

public class ArticleViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<Pair<List<ArticleEntity>,Integer>> flyArticleLiveData = new MutableLiveData<>();

    /**
     * page and noPage go straight to the repository. A failure becomes an ErrorModel on
     * errorLiveData, and postValue lets either callback arrive off the main thread.
     */
    public void getArticleList(String keyword,String category,int page,boolean noPage){
        Repository.getInstance().getArticleList(keyword,category,page,noPage,articlePage -> {
            flyArticleLiveData.postValue(articlePage);
        },(code, message) -> {
            errorLiveData.postValue(new ErrorModel(code,message));
        });
    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * The DAO is queried on each call, and the returned LiveData is not kept in a field here.
     */
    public LiveData<ArticleEntity> getArticleLiveData(String id) {
        return AppDatabase.getInstance().articleDao().get(id);
    }

    public LiveData<Pair<List<ArticleEntity>, Integer>> getFlyArticleLiveData() {
        return flyArticleLiveData;
    }

    public LiveData<List<ArticleEntity>> getArticleLiveData() {
        return AppDatabase.getInstance().articleDao().get();
    }
}
