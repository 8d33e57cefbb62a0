/*
 * Fetches pages of book reviews for a keyword and exposes each page as a pair of the review list
 * and the response's total count, or else the error message.
 */
package com.telvimex.mobile.presentation.viewmodel;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.data.model.network.bookreview.BookReview;
import com.telvimex.mobile.data.repository.Repository;

import java.util.List;

public class BookViewModel extends ViewModel {
    private MutableLiveData<Pair<List<BookReview>,Integer>> bookLiveData = new MutableLiveData<>();
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public BookViewModel() {

    }

    /**
     * Requests ten items per page. The pair's second element carries the response's total count
     * alongside the page's reviews. Because setValue is used, both callbacks must run on the main
     * thread.
     */
    public void getBook(String keyword,int page){
        Repository.getInstance().getBookList(false,page,10,false,keyword,bookResponse -> {
            bookLiveData.setValue(new Pair<>(bookResponse.getData().getBook(),bookResponse.getTotalCount()));
        },(code, message) -> {
            errorLiveData.setValue(message);
        });
    }

    public LiveData<Pair<List<BookReview>, Integer>> getBookLiveData() {
        return bookLiveData;
    }

    public LiveData<String> getErrorLiveData() {
        return errorLiveData;
    }
}
