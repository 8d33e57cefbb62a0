/*
 * Backs the home screen. The gallery, YouTube, video, schedule, audio, book and advice lists are
 * exposed as LiveData read from AppDatabase DAOs. The fetch methods call the Repository with a
 * leading true argument and empty success handlers, so only their failures are published by this
 * class. Live-stream status and the audio stream URL arrive through their own LiveData. getTime
 * builds a prayer-time caption from PrayerTimeManager, and onCleared calls the repository's clear
 * methods for several lists.
 */
package com.telvimex.mobile.presentation.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.internal.bind.util.ISO8601Utils;
import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.data.model.local.AudioAlbumEntity;
import com.telvimex.mobile.data.model.local.BookEntity;
import com.telvimex.mobile.data.model.local.GalleryEntity;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.data.model.local.ScheduleEntity;
import com.telvimex.mobile.data.model.local.VideoEntity;
import com.telvimex.mobile.data.model.local.YoutubeEntity;
import com.telvimex.mobile.data.model.network.ErrorModel;
import com.telvimex.mobile.data.model.network.livestream.LiveStreamResponse;
import com.telvimex.mobile.data.repository.Repository;
import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.garrofen.wizzyutils.ObjectHelper;
import com.garrofen.wizzyutils.WDate;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class HomeViewModel extends ViewModel {
    private MutableLiveData<ErrorModel> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> videoErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> localVideoErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> scheduleErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<AudioAlbumEntity>> tracksLiveData = new MutableLiveData<>();
    private MutableLiveData<ErrorModel> trackErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<ErrorModel> bookErrorLiveData = new MutableLiveData<>();
    /**
     * Holds (headline, relative time) pairs, and only getTime writes to it.
     */
    private MutableLiveData<Pair<String,String>> diffLiveData = new MutableLiveData<>();
    private MutableLiveData<LiveStreamResponse> liveStreamLiveData = new MutableLiveData<>();
    private MutableLiveData<ErrorModel> liveErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> galleryErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> adviceErrorLiveData = new MutableLiveData<>();
    private MutableLiveData<String> audioStreamLiveData = new MutableLiveData<>();

    /**
     * Each DAO getter calls get() on every invocation, and none of the returned LiveData is stored
     * in a field.
     */
    public LiveData<List<GalleryEntity>> getGalleryLiveData() {
        return AppDatabase.getInstance().galleryDao().get();
    }

    public LiveData<List<YoutubeEntity>> getYoutubeListLiveData() {
        return AppDatabase.getInstance().youtubeDao().get();
    }

    public LiveData<List<VideoEntity>> getVideoListLiveData() {
        return AppDatabase.getInstance().videoDao().get();
    }

    public LiveData<List<ScheduleEntity>> getScheduleListLiveData() {
        return AppDatabase.getInstance().scheduleDao().get();
    }

    public LiveData<ErrorModel> getErrorLiveData() {
        return errorLiveData;
    }

    public LiveData<Pair<String, String>> getDiffLiveData() {
        return diffLiveData;
    }

    public LiveData<LiveStreamResponse> getLiveStreamLiveData() {
        return liveStreamLiveData;
    }

    public LiveData<List<AudioAlbumEntity>> getTracksLiveData() {
        return AppDatabase.getInstance().audioDao().get();
    }

    public LiveData<List<BookEntity>> getBookLiveData() {
        return AppDatabase.getInstance().bookDao().get();
    }

    public LiveData<String> getVideoErrorLiveData() {
        return videoErrorLiveData;
    }

    public LiveData<String> getLocalVideoErrorLiveData() {
        return localVideoErrorLiveData;
    }

    public LiveData<String> getScheduleErrorLiveData() {
        return scheduleErrorLiveData;
    }

    public LiveData<String> getGalleryErrorLiveData() {
        return galleryErrorLiveData;
    }

    public LiveData<String> getAudioStreamLiveData() {
        return audioStreamLiveData;
    }

    public LiveData<List<AdviceEntity>> getAdviceLiveData(){
        return AppDatabase.getInstance().adviceDao().get();
    }

    private boolean updateAdvice;

    public LiveData<String> getAdviceErrorLiveData() {
        return adviceErrorLiveData;
    }

    public LiveData<ErrorModel> getTrackErrorLiveData() {
        return trackErrorLiveData;
    }

    public LiveData<ErrorModel> getBookErrorLiveData() {
        return bookErrorLiveData;
    }

    public LiveData<ErrorModel> getLiveErrorLiveData() {
        return liveErrorLiveData;
    }

    public HomeViewModel() {

    }

    /**
     * Fetches the first page of five YouTube items with an empty search string. Errors go to
     * videoErrorLiveData as plain text, and setValue requires the callback to run on the main
     * thread.
     */
    public void getNewestVideoList(){
        Repository.getInstance().getYoutubeList(true,"",1,5, youtubeResponse -> {

        },(code, error) -> {
            videoErrorLiveData.setValue(error);
        });
    }

    /**
     * Makes the same first-page, five-item request for local videos with an empty keyword and
     * category. Errors go to localVideoErrorLiveData.
     */
    public void getNewestLocalVideoList(){
        Repository.getInstance().getVideoList(true,1,5,false,"","",videoResponse -> {

        },(code, error) -> {
            localVideoErrorLiveData.setValue(error);
        });
    }

    /**
     * Posts one (title, remaining time) pair to diffLiveData. Prayer times must be ordered by time
     * of day, each as "HH:mm"; a part that isn't a number throws NumberFormatException. If every
     * time today has passed, only the id ISHA branch can post.
     */
    public void getTime(){

        // The loop stops at the first entry still ahead of now, so the list's order decides which
        // time is treated as next.
        List<PrayerTime> list = PrayerTimeManager.get().getAll();

        // selectedTime and selectedPrevPrayer track the latest time already passed while the loop
        // walks the list.
        DateTime selectedTime = new DateTime();
        DateTime currentTime = DateTime.now();
        PrayerTime selectedPrevPrayer = null;
        for(PrayerTime pt : list){
            String[] prayerTime = pt.getPrayerTime().split(":");
            // Each "HH:mm" string becomes today's date at that hour and minute with seconds and
            // millis zeroed, so every comparison is against today only.
            DateTime prayerDateTime = new DateTime().withHourOfDay(Integer.parseInt(prayerTime[0]))
                    .withMinuteOfHour(Integer.parseInt(prayerTime[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            // A time equal to now counts as passed, because only times strictly after now fall
            // through to the upcoming branches.
            if(!prayerDateTime.isAfterNow()){
                // The ISHA entry posts its caption inside the passed branch. Within 10 minutes
                // (600000 ms) it reads as just happened, otherwise as time elapsed. For example,
                // ISHA at 19:00 with now at 19:04 gives 240000 ms, which takes the first form.
                if(pt.getId()==PrayerTime.ISHA){
                    long millis = currentTime.getMillis()-prayerDateTime.getMillis();
                    if(millis<=600000){
                        String s = WDate.getReverseRemainsString(prayerDateTime.toDate()) + " yang lalu";
                        // WDate's zero-minute wording is replaced with a fixed phrase.
                        if(s.equals("± 0 Menit yang lalu"))
                            s = "Beberapa saat yang lalu";
                        diffLiveData.setValue(new Pair<>("Baru Saja Waktu " +
                                ObjectHelper.toCapsWord(
                                        pt.getPrayerName()+
                                                " ("+pt.getPrayerTime()+")"
                                )
                                , s));
                    }else{
                        diffLiveData.setValue(new Pair<>("Waktu " +
                                ObjectHelper.toCapsWord(
                                        pt.getPrayerName()+
                                                " ("+pt.getPrayerTime()+")"
                                )
                                ,WDate.getReverseRemainsString(prayerDateTime.toDate()) + " yang lalu"));
                    }
                }
                // remember the latest prayer time that has already passed
                selectedPrevPrayer = pt;
                selectedTime = prayerDateTime;
                // Passed entries other than ISHA post nothing, so the loop goes on looking for the
                // next upcoming time.
                continue;
            }

            // Reached only at the first time still ahead, and it has three outcomes. If a previous
            // time passed within 10 minutes, it stays in the caption. Otherwise, an upcoming time
            // under 5 minutes away is announced as imminent. Otherwise, a plain countdown is
            // posted. For example, with the previous time at 12:00, the next at 15:00 and now at
            // 12:06, the difference is 360000 ms ≤ 600000, so 12:00 is shown as just passed.
            if(selectedPrevPrayer!=null && currentTime.getMillis()-selectedTime.getMillis()<=600000){
                String s = WDate.getReverseRemainsString(selectedTime.toDate()) + " yang lalu";
                if(s.equals("± 0 Menit yang lalu"))
                    s = "Beberapa saat yang lalu";
                diffLiveData.setValue(new Pair<>("Baru Saja Waktu " +
                        ObjectHelper.toCapsWord(
                                selectedPrevPrayer.getPrayerName()+
                                        " ("+selectedPrevPrayer.getPrayerTime()+")"
                        )
                        , s));
            }else if(prayerDateTime.getMillis()-currentTime.getMillis()<300000){
                // Chosen when the upcoming time is less than 300000 ms (5 minutes) away, for
                // example now at 14:57 for 15:00. A zero-minute remainder is replaced with a fixed
                // phrase.
                String s = WDate.getRemainsString(prayerDateTime.toDate()) + " lagi";
                if(s.equals("± 0 Menit lagi"))
                    s = "Kurang dari satu menit";
                diffLiveData.setValue(new Pair<>("Sebentar Lagi Waktu "+
                        ObjectHelper.toCapsWord(
                        pt.getPrayerName()+
                                " ("+pt.getPrayerTime()+")")
                        ,s));
            } else
                diffLiveData.setValue(new Pair<>("Menuju Waktu "+
                    ObjectHelper.toCapsWord(
                    pt.getPrayerName()+
                            " ("+pt.getPrayerTime()+")")
            ,WDate.getRemainsString(prayerDateTime.toDate()) + " lagi"));

            // Only the first upcoming time is ever used. When no time lies ahead, the loop ends
            // and only an ISHA post, if any, has reached diffLiveData.
            break;
        }
    }

    /**
     * Passes the current instant formatted by Gson's ISO8601Utils, and asks for the first page of
     * five items. Failures go to scheduleErrorLiveData.
     */
    public void getNewestScheduleList(){
        Repository.getInstance().getScheduleList(true,1,5,false, ISO8601Utils.format(new Date()),response -> {

        },(code, error) -> {
            scheduleErrorLiveData.setValue(error);
        });
    }

    /**
     * Unlike the list fetches, this one publishes its success result, setting the live-stream
     * response directly.
     */
    public void getLiveStreamInfo(){
        Repository.getInstance().isLive(response -> {
            liveStreamLiveData.setValue(response);
        },(code, message) -> {
            liveErrorLiveData.setValue(new ErrorModel(code,message));
        });
    }

    /**
     * Overload for a given page of the same five-item YouTube request. Its errors go to the
     * general errorLiveData as an ErrorModel rather than to videoErrorLiveData.
     */
    public void getNewestVideoList(int page){
        Repository.getInstance().getYoutubeList(true,"",page,5, youtubeResponse -> {

        },(code, error) -> {
            errorLiveData.setValue(new ErrorModel(code,error));
        });
    }

    /**
     * Fetches the first five audio items with an empty keyword and category. Failures are wrapped
     * in an ErrorModel on trackErrorLiveData.
     */
    public void getTrackList(){
        Repository.getInstance().getAudioList(true,1,5,false,"","",audioResponse -> {

        },(code, message) -> {
            trackErrorLiveData.setValue(new ErrorModel(code,message));
        });
    }

    /**
     * Fetches the first five books with an empty keyword, and failures go to bookErrorLiveData.
     */
    public void getBookList(){
        Repository.getInstance().getBookList(true,1,5,false,"",bookResponse -> {

        },(code,error)->{
            bookErrorLiveData.setValue(new ErrorModel(code,error));
        });
    }

    /**
     * Only the message part of a failure is published, and the code is dropped.
     */
    public void getGalleryList(){
        Repository.getInstance().getGalleryList(true,true,galleryResponse -> {

        },(code, message) -> {
            galleryErrorLiveData.setValue(message);
        });
    }

    /**
     * updateAdvice is inverted before each request, so it alternates between true and false across
     * calls.
     */
    public void getAdviceList(){
        updateAdvice = !updateAdvice;
        Repository.getInstance().getAdviceList(true,adviceResponse -> {

        },(code, error) -> {
            adviceErrorLiveData.setValue(error);
        });
    }

    /**
     * Only a success callback is given. The URL is posted, so it may arrive off the main thread.
     */
    public void getAudioStreamUrl(){
        Repository.getInstance().getAudioStreamUrl(url -> {
            audioStreamLiveData.postValue(url);
        });
    }

    /**
     * Calls the repository's clear methods for the YouTube, live-stream, page, ads, schedule,
     * advice and video data when this ViewModel is discarded.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        Repository.getInstance().clearYoutubeList();
        Repository.getInstance().clearLiveStream();
        Repository.getInstance().clearPage();
        Repository.getInstance().clearAdsList();
        Repository.getInstance().clearScheduleList();
        Repository.getInstance().clearAdviceList();
        Repository.getInstance().clearVideoList();
    }
}
