/*
 * Wraps the app's Retrofit services, taken from App, behind one shared Repository. Each public
 * request method builds a request, attaches the session token from SessionManager, enqueues it,
 * and answers later through a ResponseCallback or an ErrorCallback. On success, some methods turn
 * the reply into Room entities and write them through a DAO on the AppExecutors disk thread before
 * answering, while others pass the body straight back. In most methods a 401 reply calls login(),
 * which stores a fresh token and then repeats the original request with the same arguments. Most
 * requests keep their latest Call in a field, so a matching clear method can cancel it.
 */
package com.telvimex.mobile.data.repository;

import androidx.core.util.Pair;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.dao.AudioDao;
import com.telvimex.mobile.data.dao.BookDao;
import com.telvimex.mobile.data.dao.PracticeDao;
import com.telvimex.mobile.data.dao.TrackDao;
import com.telvimex.mobile.data.dao.VideoDao;
import com.telvimex.mobile.data.model.local.AdviceEntity;
import com.telvimex.mobile.data.model.local.AlbumEntity;
import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.data.model.local.AudioEntity;
import com.telvimex.mobile.data.model.local.BookEntity;
import com.telvimex.mobile.data.model.local.GalleryEntity;
import com.telvimex.mobile.data.model.local.PracticeItemEntity;
import com.telvimex.mobile.data.model.local.PracticePageEntity;
import com.telvimex.mobile.data.model.local.PracticeSectionEntity;
import com.telvimex.mobile.data.model.local.ScheduleEntity;
import com.telvimex.mobile.data.model.local.TrackEntity;
import com.telvimex.mobile.data.model.local.VideoEntity;
import com.telvimex.mobile.data.model.local.YoutubeEntity;
import com.telvimex.mobile.data.model.network.ads.AdsResponse;
import com.telvimex.mobile.data.model.network.advice.Advice;
import com.telvimex.mobile.data.model.network.advice.AdviceResponse;
import com.telvimex.mobile.data.model.network.article.Article;
import com.telvimex.mobile.data.model.network.article.ArticleResponse;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.data.model.network.audio.AudioResponse;
import com.telvimex.mobile.data.model.network.audiostream.AudioStreamUrl;
import com.telvimex.mobile.data.model.network.bookreview.BookReview;
import com.telvimex.mobile.data.model.network.bookreview.BookReviewResponse;
import com.telvimex.mobile.data.model.network.drive.Token;
import com.telvimex.mobile.data.model.network.gallery.Gallery;
import com.telvimex.mobile.data.model.network.gallery.GalleryRequest;
import com.telvimex.mobile.data.model.network.gallery.GalleryResponse;
import com.telvimex.mobile.data.model.network.khb.Category;
import com.telvimex.mobile.data.model.network.khb.KhbRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.ReportRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.ReportResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.WithKeywordRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeVideo;
import com.telvimex.mobile.data.model.network.livestream.LiveStreamResponse;
import com.telvimex.mobile.data.model.network.livestream.qna.AskRequest;
import com.telvimex.mobile.data.model.network.livestream.qna.AskResponse;
import com.telvimex.mobile.data.model.network.login.LoginResponse;
import com.telvimex.mobile.data.model.network.notification.NotificationResponse;
import com.telvimex.mobile.data.model.network.page.PageRequest;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.model.network.paper.PaperResponse;
import com.telvimex.mobile.data.model.network.practicelist.PracticeItem;
import com.telvimex.mobile.data.model.network.practicelist.PracticeItemDetailData;
import com.telvimex.mobile.data.model.network.practicelist.PracticeListRequest;
import com.telvimex.mobile.data.model.network.practicelist.PracticeListResponse;
import com.telvimex.mobile.data.model.network.practicelist.PracticeSection;
import com.telvimex.mobile.data.model.network.qna.QnaDetailResponse;
import com.telvimex.mobile.data.model.network.qna.QnaFilterResponse;
import com.telvimex.mobile.data.model.network.qna.QnaResponse;
import com.telvimex.mobile.data.model.network.schedule.Schedule;
import com.telvimex.mobile.data.model.network.schedule.ScheduleResponse;
import com.telvimex.mobile.data.model.network.soundcloud.TrackItem;
import com.telvimex.mobile.data.model.network.soundcloud.TracksResponse;
import com.telvimex.mobile.data.model.network.video.VideoItem;
import com.telvimex.mobile.data.model.network.video.VideoResponse;
import com.telvimex.mobile.data.repository.callback.ErrorCallback;
import com.telvimex.mobile.data.repository.callback.ResponseCallback;
import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.StringHelper;
import com.garrofen.wizzyutils.AppExecutors;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every public method returns at once, and results arrive later. Callers can be called back on two
 * threads: on the save paths, responseCallback runs inside the disk executor after the DAO write.
 * On the other paths, and for every errorCallback, it runs on Retrofit's callback thread. A UI
 * caller that touches views from the callback has to allow for both.
 */
public class Repository {
    private static final int STATUS_FORBIDDEN_ACCESS = 403;
    /**
     * Only this code is treated specially: it leads to login() and a repeat of the request. Every
     * other non-2xx code goes straight to errorCallback.
     */
    private static final int STATUS_UNAUTHORIZED = 401;

    private int loginHit = 0;
    /**
     * Created lazily by getInstance on the first call. Nothing in this class ever sets it back to
     * null, so the same object and its fields serve every caller.
     */
    private static Repository mInstance;
    /**
     * Each Call field holds only the most recent request of its kind. Starting the same request
     * again, including the repeat made after a 401, overwrites the field, so the matching clear
     * method can cancel only the latest one.
     */
    private Call<ReportResponse> reportVideoCall;
    private Call<YoutubeDetailResponse> youtubeDetailCall;
    private Call<YoutubeResponse> youtubeListCall;
    private Call<VideoResponse> videoListCall;
    private Call<LiveStreamResponse> liveStreamCall;
    private Call<PageResponse> pageCall;
    private Call<QnaFilterResponse> filterQnaCall;
    private Call<QnaDetailResponse> qnaDetailCall;
    private Call<QnaResponse> qnaListCall;
    private Call<AdsResponse> adsListCall;
    private Call<BookReviewResponse> bookReviewListCall;
    private Call<PaperResponse> paperListCall;
    private Call<ScheduleResponse> scheduleListCall;
    private Call<PracticeListResponse> practiceListCall;
    private Call<LoginResponse> loginCall;
    private Call<ArticleResponse> articleResponseCall;
    private Call<AdviceResponse> adviceResponseCall;
    private Call<GalleryResponse> galleryResponseCall;
    private Call<AskResponse> askResponseCall;
    private Call<AudioStreamUrl> audioStreamUrlCall;
    private Call<TracksResponse> tracksResponseCall;

    /**
     * Private, so getInstance is the only way to obtain a Repository.
     */
    private Repository() {
    }

    /**
     * After the first call, this returns the same object every time, so loginHit and the Call
     * fields are shared by every caller.
     */
    public static Repository getInstance() {
        if (mInstance == null) {
            mInstance = new Repository();
        }
        return mInstance;
    }

    /**
     * Cancelling a Retrofit call that is still running makes Retrofit report it through onFailure.
     * The caller's errorCallback therefore still receives -1 and the failure text. A field that is
     * still null, because the request was never made, is skipped. Cancelling a call that has
     * already finished has no effect.
     */
    public void clearReportVideo() {
        if (reportVideoCall != null) {
            reportVideoCall.cancel();
        }
    }

    public void clearYoutubeDetail() {
        if (youtubeDetailCall != null) {
            youtubeDetailCall.cancel();
        }
    }

    /**
     * This also reaches a repeat issued after a 401, because getYoutubeList stores each new call
     * in youtubeListCall before enqueuing it. A request that was replaced earlier can no longer be
     * reached.
     */
    public void clearYoutubeList() {
        if (youtubeListCall != null) {
            youtubeListCall.cancel();
        }
    }

    public void clearVideoList() {
        if (videoListCall != null) {
            videoListCall.cancel();
        }
    }

    public void clearLiveStream() {
        if (liveStreamCall != null) {
            liveStreamCall.cancel();
        }
    }

    public void clearPage() {
        if (pageCall != null) {
            pageCall.cancel();
        }
    }

    public void clearFilterQna() {
        if (filterQnaCall != null) {
            filterQnaCall.cancel();
        }
    }

    public void clearQnaDetail() {
        if (qnaDetailCall != null) {
            qnaDetailCall.cancel();
        }
    }

    public void clearQnaList() {
        if (qnaListCall != null) {
            qnaListCall.cancel();
        }
    }

    public void clearAdsList() {
        if (adsListCall != null) {
            adsListCall.cancel();
        }
    }

    public void clearBookReviewList() {
        if (bookReviewListCall != null) {
            bookReviewListCall.cancel();
        }
    }

    public void clearPaperList() {
        if (paperListCall != null) {
            paperListCall.cancel();
        }
    }

    public void clearScheduleList() {
        if (scheduleListCall != null) {
            scheduleListCall.cancel();
        }
    }

    public void clearPracticeList() {
        if (practiceListCall != null) {
            practiceListCall.cancel();
        }
    }

    /**
     * Cancels only the token request that is in flight. A cancelled login lands in its onFailure,
     * which resets loginHit to 0 and reports -1. The request that was waiting for the new token is
     * then never repeated.
     */
    public void clearLogin() {
        if (loginCall != null) {
            loginCall.cancel();
        }
    }

    public void clearArticleList() {
        if (articleResponseCall != null) {
            articleResponseCall.cancel();
        }
    }

    public void clearAdviceList() {
        if (adviceResponseCall != null) {
            adviceResponseCall.cancel();
        }
    }

    public void clearGalleryList() {
        if (galleryResponseCall != null) {
            galleryResponseCall.cancel();
        }
    }

    public void clearAsk() {
        if (askResponseCall != null) {
            askResponseCall.cancel();
        }
    }

    public void clearAudioStreamUrl() {
        if (audioStreamUrlCall != null) {
            audioStreamUrlCall.cancel();
        }
    }

    /**
     * loginHit counts token attempts in one shared field, across every request that asks for a
     * login. It goes up before each request. A non-success reply retries while the count is 3 or
     * less and reports once it passes 3. Starting from 0, that is up to four requests: counts 1, 2
     * and 3 retry, and count 4 reports. A token, a transport failure or that report sets the
     * counter back to 0.
     */
    public void login(ResponseCallback<Void> responseCallback, ErrorCallback errorCallback) {
        loginHit = loginHit + 1;
        // Sends the same fixed form values on every attempt, so a retry repeats exactly the same
        // request. The new Call replaces any earlier attempt in loginCall.
        loginCall = App.getInstance().getKhbService().login(
                "password",
                "YOUR_USERNAME",
                "YOUR_PASSWORD",
                "YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET",
                "openid profile roles",
                "https://localhost:5001"
        );

        loginCall.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Needs a body as well as a 2xx code. A 2xx reply with no body is treated as a
                // failed attempt and goes to the retry branch below.
                if (response.isSuccessful() && response.body() != null) {
                    loginHit = 0;
                    // The token is stored before responseCallback runs. A request repeated from
                    // that callback therefore reads the new token when it calls
                    // SessionManager.getInstance().getToken().
                    SessionManager.getInstance().setToken(response.body().getToken());
                    // Passes null because the callback type is Void; callers learn only that the
                    // login succeeded.
                    responseCallback.onDataResponse(null);
                } else {
                    // Retry the token request until the attempt counter passes 3, then report the error
                    if (loginHit > 3) {
                        // Reports the status code of the last reply together with the login_error
                        // string. For example, if the fourth reply is a 400, errorCallback
                        // receives 400.
                        errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                        loginHit = 0;
                    } else {
                        // The retry goes through a fresh enqueue, not a loop. This callback
                        // returns before the next reply arrives, and the same responseCallback and
                        // errorCallback are handed on, so the original caller hears the final
                        // outcome.
                        login(responseCallback, errorCallback);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A transport failure ends the attempt series at once, with no retry. The next
                // login then starts counting again from 1.
                loginHit = 0;
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Fetches the whole practice tree: sections, the pages of each section, and the detail items
     * of each page. When the tree is non-empty, it is flattened into three entity lists and
     * written with one insertNew call. The body is then handed back from the disk thread.
     */
    public void getPracticeList(ResponseCallback<PracticeListResponse> responseCallback, ErrorCallback errorCallback) {
        // Sent with default values; no paging or filter field is set.
        PracticeListRequest request = new PracticeListRequest();

        practiceListCall = App.getInstance().getKhbService().getPracticeList(request, SessionManager.getInstance().getToken());

        practiceListCall.enqueue(new Callback<PracticeListResponse>() {
            @Override
            public void onResponse(Call<PracticeListResponse> call, Response<PracticeListResponse> response) {
                // A 2xx reply that lacks data or the section list falls through to the status
                // checks below. Its code is not 401, so it ends in errorCallback; for example,
                // code 200 is reported with the login_error text.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getSection() != null) {
                    // An empty section list skips the database entirely and answers null instead
                    // of the body, so callers must accept a null response here.
                    if (!response.body().getData().getSection().isEmpty()) {
                        // Building the entities and inserting them both run on the disk executor.
                        // responseCallback is called from that same thread only after insertNew
                        // returns.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            PracticeDao practiceDao = AppDatabase.getInstance().practiceDao();

                            // Three flat lists are collected across the whole tree, so that
                            // insertNew receives every level together.
                            List<PracticeSectionEntity> sectionEntities = new ArrayList<>();
                            List<PracticePageEntity> pageEntities = new ArrayList<>();
                            List<PracticeItemEntity> itemEntities = new ArrayList<>();

                            for (PracticeSection practiceSection : response.body().getData().getSection()) {
                                PracticeSectionEntity sectionEntity = new PracticeSectionEntity(
                                        practiceSection.getContentItemId(),
                                        practiceSection.getTitle(),
                                        practiceSection.isStickySection(),
                                        practiceSection.getSortNumber()
                                );

                                for (PracticeItem practiceItem : practiceSection.getPages().getItems()) {
                                    // The page key is derived from the item's id and its section's
                                    // id. The section id is also kept on the page as its link to
                                    // the parent section.
                                    PracticePageEntity pageEntity = new PracticePageEntity(
                                            practiceItem.getContentItemId() + practiceSection.getContentItemId(),
                                            practiceItem.getTitle(),
                                            practiceItem.getSubTitle(),
                                            practiceSection.getContentItemId()
                                    );

                                    for (PracticeItemDetailData detailData : practiceItem.getDetails().getData()) {
                                        // Its key combines the detail id with the item id, and it
                                        // links to its page through pageEntity.getPageContentId(),
                                        // so the page entity must be built before its items. Only
                                        // the first audio URL is kept. The value is null when
                                        // there is no audio, no URL list, or an empty list.
                                        PracticeItemEntity itemEntity = new PracticeItemEntity(
                                                detailData.getContentItemId() + practiceItem.getContentItemId(),
                                                detailData.getTitle(),
                                                detailData.getSubTitle(),
                                                detailData.getBody().getHtml(),
                                                pageEntity.getPageContentId(),
                                                detailData.getAudio() != null && detailData.getAudio().getUrls() != null && !detailData.getAudio().getUrls().isEmpty() ? detailData.getAudio().getUrls().get(0) : null
                                        );

                                        itemEntities.add(itemEntity);
                                    }
                                    pageEntities.add(pageEntity);
                                }
                                sectionEntities.add(sectionEntity);
                            }

                            // Called once, with every section, page and item of the reply.
                            // responseCallback then receives the original network body, not the
                            // entities.
                            practiceDao.insertNew(sectionEntities, pageEntities, itemEntities);
                            responseCallback.onDataResponse(response.body());
                        });
                    } else {
                        responseCallback.onDataResponse(null);
                    }

                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    // On 401, log in and then call getPracticeList again with the same callbacks.
                    // A failed login reports directly to this errorCallback, and no repeat is
                    // made.
                    login(aVoid -> getPracticeList(responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<PracticeListResponse> call, Throwable t) {
                // -1 stands for "no HTTP status". Every onFailure in this class that calls
                // errorCallback uses it.
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }


    /**
     * page, pageSize, noPage and date go straight into the KhbRequest. With save true, the
     * schedules are stored through scheduleDao and the callback receives null. With save false,
     * nothing is stored and the body itself is returned.
     */
    public void getScheduleList(boolean save, int page, int pageSize, boolean noPage, String date, ResponseCallback<ScheduleResponse> responseCallback, ErrorCallback errorCallback) {
        KhbRequest request = new KhbRequest();
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setNoPage(noPage);
        request.setDate(date);

        scheduleListCall = App.getInstance().getKhbService().getScheduleList(request, SessionManager.getInstance().getToken());

        scheduleListCall.enqueue(new Callback<ScheduleResponse>() {
            @Override
            public void onResponse(Call<ScheduleResponse> call, Response<ScheduleResponse> response) {
                // The schedule list must be present. A 2xx reply without it is reported as an
                // error with its 2xx code.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getSchedule() != null) {
                    if (save) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            List<ScheduleEntity> list = new ArrayList<>();
                            for (Schedule s : response.body().getData().getSchedule()) {
                                // Nested image, category, book and body values go through the
                                // helpers below. They turn missing parts into "" or null, so the
                                // entity gets plain strings.
                                ScheduleEntity entity = new ScheduleEntity(
                                        s.getTitle(),
                                        getThumbnail(s),
                                        getImage(s),
                                        s.getDate(),
                                        s.getTimeStart(),
                                        s.getTimeFinish(),
                                        s.getLocation(),
                                        getCategory(s),
                                        s.isDisable(),
                                        s.isTBA(),
                                        s.getLocationUrl().getUrl(),
                                        getBookUrl(s),
                                        getHtmlBody(s)
                                );
                                list.add(entity);
                            }
                            AppDatabase.getInstance().scheduleDao().insertNew(list);
                            // Answers null once the insert returns. A caller using save gets no
                            // schedule data from this callback; the stored rows are the result.
                            responseCallback.onDataResponse(null);
                        });
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    // Repeats the request with exactly the same save, page, pageSize, noPage and
                    // date values after a new token is stored.
                    login(aVoid -> getScheduleList(save, page, pageSize, noPage, date, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<ScheduleResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
                // The stack trace is printed after the error is reported, so the caller has
                // already been told before the trace appears.
                t.printStackTrace();
            }
        });
    }

    /**
     * Returns the first thumbnail URL. It returns "" when the URL list is null, empty, or starts
     * with a null entry. getImageThumbnail() itself must not be null.
     */
    private String getThumbnail(Schedule schedule) {
        if (schedule.getImageThumbnail().getUrls()!= null && !schedule.getImageThumbnail().getUrls().isEmpty() && schedule.getImageThumbnail().getUrls().get(0) != null) {
            return schedule.getImageThumbnail().getUrls().get(0);
        }
        return "";
    }

    /**
     * Same rule as getThumbnail, applied to the large image: the first URL, or "" when there is
     * none.
     */
    private String getImage(Schedule schedule) {
        if (schedule.getImageLarge().getUrls()!= null && !schedule.getImageLarge().getUrls().isEmpty() && schedule.getImageLarge().getUrls().get(0) != null) {
            return schedule.getImageLarge().getUrls().get(0);
        }
        return "";
    }

    /**
     * Uses only the first category's title. A missing categories object, a missing or empty item
     * list, or a null first item each give "".
     */
    private String getCategory(Schedule schedule) {
        if (schedule.getCategories() != null && schedule.getCategories().getItems() != null && !schedule.getCategories().getItems().isEmpty() && schedule.getCategories().getItems().get(0) != null) {
            return schedule.getCategories().getItems().get(0).getTitle();
        }
        return "";
    }

    /**
     * Returns the link URL of the book's first content item. It returns null rather than "" when
     * the book is missing or has no usable first item, so schedules without a book store null
     * here.
     */
    private String getBookUrl(Schedule schedule) {
        if (schedule.getBook() != null && schedule.getBook().getContentItems() != null && !schedule.getBook().getContentItems().isEmpty() && schedule.getBook().getContentItems().get(0) != null) {
            return schedule.getBook().getContentItems().get(0).getLink().getUrl();
        }
        return null;
    }

    /**
     * Treats an empty HTML string like a missing one and returns null. The stored body is
     * therefore either non-empty HTML or null.
     */
    private String getHtmlBody(Schedule schedule) {
        return schedule.getHtmlBody() != null && schedule.getHtmlBody().getHtml() != null && !schedule.getHtmlBody().getHtml().isEmpty() ? schedule.getHtmlBody().getHtml() : null;
    }

    /**
     * Requests one page by its alias through the service's getAbout endpoint. Any 2xx reply is
     * passed through as is.
     */
    public void getPage(String pageAlias, ResponseCallback<PageResponse> responseCallback, ErrorCallback errorCallback) {
        PageRequest request = new PageRequest();
        request.setItem(pageAlias);

        pageCall = App.getInstance().getKhbService().getAbout(request, SessionManager.getInstance().getToken());

        pageCall.enqueue(new Callback<PageResponse>() {
            @Override
            public void onResponse(Call<PageResponse> call, Response<PageResponse> response) {
                // There is no body check here, so responseCallback can receive null on a 2xx reply
                // with an empty body.
                if (response.isSuccessful()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getPage(pageAlias, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<PageResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Asks whether a live stream is running. The request carries only the token, and any 2xx body,
     * null included, is passed straight back.
     */
    public void isLive(ResponseCallback<LiveStreamResponse> responseCallback, ErrorCallback errorCallback) {

        liveStreamCall = App.getInstance().getKhbService().isLiveStream(SessionManager.getInstance().getToken());

        liveStreamCall.enqueue(new Callback<LiveStreamResponse>() {
            @Override
            public void onResponse(Call<LiveStreamResponse> call, Response<LiveStreamResponse> response) {
                if (response.isSuccessful()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> isLive(responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<LiveStreamResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    public void getYoutubeList(boolean save, String keyword, int page, int size, ResponseCallback<YoutubeResponse> responseCallback, ErrorCallback errorCallback) {
        WithKeywordRequest request = new WithKeywordRequest();
        request.setKeyword(keyword);
        // noPage is always false here, so page and size always decide which slice comes back.
        request.setNoPage(false);
        request.setPage(page);
        request.setPageSize(size);

        youtubeListCall = App.getInstance().getKhbService().getYoutubeList(request, SessionManager.getInstance().getToken());

        youtubeListCall.enqueue(new Callback<YoutubeResponse>() {
            @Override
            public void onResponse(Call<YoutubeResponse> call, Response<YoutubeResponse> response) {
                // Only data is checked. An empty list still counts as success and, with save,
                // leads to insertNew being called with an empty list.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    if (save) {
                        // The save path here also returns the body after insertNew, unlike the
                        // schedule, gallery and advice save paths, which answer null. The callback
                        // runs on the disk thread.
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            List<YoutubeEntity> list = new ArrayList<>();
                            for (YoutubeVideo youtubeVideo : response.body().getData()) {
                                // Copies every field one to one, including the four thumbnail
                                // sizes (default, medium, high and max-res), each with its URL,
                                // width and height.
                                YoutubeEntity entity = new YoutubeEntity(
                                        youtubeVideo.getVideoId(),
                                        youtubeVideo.getTitle(),
                                        youtubeVideo.getSnippet(),
                                        youtubeVideo.getDescription(),
                                        youtubeVideo.getDatePublished(),
                                        youtubeVideo.getDateSyncDate(),
                                        youtubeVideo.getChannelId(),
                                        youtubeVideo.getChannelTitle(),
                                        youtubeVideo.getPlaylistId(),
                                        youtubeVideo.getPosition(),
                                        youtubeVideo.getPrivacyStatus(),
                                        youtubeVideo.isHideFromService(),
                                        youtubeVideo.getDefaultUrl(),
                                        youtubeVideo.getDefaultWidth(),
                                        youtubeVideo.getDefaultHeight(),
                                        youtubeVideo.getMediumUrl(),
                                        youtubeVideo.getMediumWidth(),
                                        youtubeVideo.getMediumHeight(),
                                        youtubeVideo.getHighUrl(),
                                        youtubeVideo.getHighWidth(),
                                        youtubeVideo.getHighHeight(),
                                        youtubeVideo.getMaxResUrl(),
                                        youtubeVideo.getMaxResWidth(),
                                        youtubeVideo.getMaxResHeight()
                                );
                                list.add(entity);
                            }
                            AppDatabase.getInstance().youtubeDao().insertNew(list);
                            responseCallback.onDataResponse(response.body());
                        });
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    // Repeats the search with the same save flag, keyword, page and size once
                    // login has stored a new token.
                    login(aVoid -> getYoutubeList(save, keyword, page, size, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<YoutubeResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Looks up one video by id. Any 2xx reply is passed back unchecked, and a 401 leads to login
     * followed by the same lookup.
     */
    public void getYoutubeDetail(String videoId, ResponseCallback<YoutubeDetailResponse> responseCallback, ErrorCallback errorCallback) {
        YoutubeDetailRequest request = new YoutubeDetailRequest();
        request.setVideoId(videoId);

        youtubeDetailCall = App.getInstance().getKhbService().getYoutubeDetail(request, SessionManager.getInstance().getToken());

        youtubeDetailCall.enqueue(new Callback<YoutubeDetailResponse>() {
            @Override
            public void onResponse(Call<YoutubeDetailResponse> call, Response<YoutubeDetailResponse> response) {
                if (response.isSuccessful()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getYoutubeDetail(videoId, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<YoutubeDetailResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Sends a report for one video id. It follows the same reply handling as getYoutubeDetail: a
     * 2xx reply passes through, 401 leads to login and a repeat, and anything else is an error.
     */
    public void reportVideo(String videoId, ResponseCallback<ReportResponse> responseCallback, ErrorCallback errorCallback) {
        ReportRequest request = new ReportRequest();
        request.setVideoId(videoId);

        reportVideoCall = App.getInstance().getKhbService().reportVideo(request, SessionManager.getInstance().getToken());

        reportVideoCall.enqueue(new Callback<ReportResponse>() {
            @Override
            public void onResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                if (response.isSuccessful()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> reportVideo(videoId, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Uses the SoundCloud service with the given clientId instead of the session token, so there
     * is no 401 branch. Any non-2xx reply, or one without a collection, goes to errorCallback.
     * limit and offset page the results, and the third argument is always the constant 1.
     */
    public void soundCloudTracks(String clientId, boolean save, int limit, int offset, ResponseCallback<TracksResponse> responseCallback, ErrorCallback errorCallback) {
        tracksResponseCall = App.getInstance().getSoundCloudService().soundCloudTracks(clientId, limit, 1, offset);

        tracksResponseCall.enqueue(new Callback<TracksResponse>() {
            @Override
            public void onResponse(Call<TracksResponse> call, Response<TracksResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getCollection() != null) {
                    if (save) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            TrackDao trackDao = AppDatabase.getInstance().trackDao();
                            List<TrackEntity> list = new ArrayList<>();

                            for (TrackItem trackItem : response.body().getCollection()) {
                                // The numeric track id is turned into text with +""; for example,
                                // 12345 is stored as "12345".
                                TrackEntity trackEntity = new TrackEntity(
                                        trackItem.getId()+"",
                                        trackItem.getTitle(),
                                        trackItem.getStream(),
                                        trackItem.getDuration()
                                );

                                list.add(trackEntity);
                            }

                            trackDao.insertNew(list);
                            // The body is returned from the disk thread only after every track is
                            // written.
                            responseCallback.onDataResponse(response.body());
                        });
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<TracksResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * enabled is a boxed Boolean and is copied into the request unchanged, null included.
     */
    public void getGalleryList(boolean save, Boolean enabled, ResponseCallback<GalleryResponse> responseCallback, ErrorCallback errorCallback) {
        GalleryRequest request = new GalleryRequest();
        request.setEnabled(enabled);

        galleryResponseCall = App.getInstance().getKhbService().getGalleryList(request, SessionManager.getInstance().getToken());

        galleryResponseCall.enqueue(new Callback<GalleryResponse>() {
            @Override
            public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getGalleryItem() != null) {
                    if (save) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            List<GalleryEntity> list = new ArrayList<>();
                            for (Gallery g : response.body().getData().getGalleryItem()) {
                                GalleryEntity entity = new GalleryEntity(
                                        g.getTitle(),
                                        g.getImage().getUrls() != null && !g.getImage().getUrls().isEmpty() ? g.getImage().getUrls().get(0) : ""
                                );
                                list.add(entity);
                            }
                            AppDatabase.getInstance().galleryDao().insertNew(list);
                            // Answers null on the save path, as getScheduleList does, so the
                            // stored gallery rows are the result.
                            responseCallback.onDataResponse(null);
                        });
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getGalleryList(save, enabled, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<GalleryResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
                // After a transport failure both callbacks run: errorCallback with -1, and then
                // responseCallback with null.
                responseCallback.onDataResponse(null);
                t.printStackTrace();
            }
        });
    }

    /**
     * Always maps the reply to ArticleEntity rows on the disk thread; what follows depends on id
     * and page. An empty id on page 1 saves with insertNew and answers a pair of the list and the
     * total count. An empty id on a later page only answers. A non-empty id updates rows through
     * articleDao().update and calls no callback. id must not be null, because id.equals runs on
     * the disk thread.
     */
    public void getArticleList(String keyword, String id, int page, boolean noPage, ResponseCallback<Pair<List<ArticleEntity>, Integer>> responseCallback, ErrorCallback errorCallback) {
        WithKeywordRequest request = new WithKeywordRequest(keyword);
        request.setId(id);
        // With noPage true, no paging field is set, so the request carries only the keyword and
        // id. Otherwise pages are fixed at 10 items and page selects which one.
        if (!noPage) {
            request.setNoPage(false);
            request.setPageSize(10);
            request.setPage(page);
        }

        articleResponseCall = App.getInstance().getKhbService().getArticleList(request, SessionManager.getInstance().getToken());

        articleResponseCall.enqueue(new Callback<ArticleResponse>() {
            @Override
            public void onResponse(Call<ArticleResponse> call, Response<ArticleResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getArticle() != null) {
                    AppExecutors.getInstance().diskIO().execute(() -> {
                        List<ArticleEntity> list = new ArrayList<>();
                        for (Article item : response.body().getData().getArticle()) {
                            // getCategory() must be non-null for every article, since its category
                            // list is read without a check.
                            List<Category> categories = item.getCategory().getCategories();
                            StringBuilder builder = new StringBuilder();
                            // Appends the display text of every non-null category, each followed
                            // by ", ".
                            for (Category c : categories) {
                                if (c != null) {
                                    builder.append(c.getDisplayText());
                                    builder.append(", ");
                                }
                            }
                            // Removes the final two characters, the trailing ", " left by the
                            // loop. For example, categories A, null and B build "A, B, " and
                            // become "A, B". When no category is non-null, the builder stays empty
                            // and the text is null.
                            String categoryText = !builder.toString().isEmpty() ? builder.toString().substring(0, builder.length() - 2) : null;
                            ArticleEntity entity = new ArticleEntity(
                                    item.getId(),
                                    item.getHtmlBody().getHtml(),
                                    item.getImages().getUrls() != null && !item.getImages().getUrls().isEmpty() ? item.getImages().getUrls().get(0) : "",
                                    item.getTitle(),
                                    categoryText,
                                    item.getShortSummary(),
                                    item.getDate()
                            );
                            list.add(entity);
                        }
                        // Both branches with an empty id pass getTotalCount() alongside the mapped
                        // list, so a paging caller can tell how many articles exist in total.
                        if (id.equals("") && page == 1) {
                            AppDatabase.getInstance().articleDao().insertNew(list);
                            responseCallback.onDataResponse(new Pair<>(list, response.body().getTotalCount()));
                        } else if (id.equals("")) {
                            responseCallback.onDataResponse(new Pair<>(list, response.body().getTotalCount()));
                        } else {
                            // Nothing is reported back for a request by id; the only effect is the
                            // updated rows.
                            AppDatabase.getInstance().articleDao().update(list);
                        }
                    });
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    // Repeats with the same keyword, id, page and noPage after login, so the
                    // repeated reply follows the same id and page rules.
                    login(aVoid -> getArticleList(keyword, id, page, noPage, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<ArticleResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Sends an empty KhbRequest, so no paging, date or keyword field is set.
     */
    public void getAdviceList(boolean save, ResponseCallback<AdviceResponse> responseCallback, ErrorCallback errorCallback) {
        KhbRequest request = new KhbRequest();

        adviceResponseCall = App.getInstance().getKhbService().getAdviceList(request, SessionManager.getInstance().getToken());

        adviceResponseCall.enqueue(new Callback<AdviceResponse>() {
            @Override
            public void onResponse(Call<AdviceResponse> call, Response<AdviceResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getAdvice() != null) {
                    if (save) {
                        AppExecutors.getInstance().diskIO().execute(() -> {
                            List<AdviceEntity> list = new ArrayList<>();
                            for (Advice advice : response.body().getData().getAdvice()) {
                                AdviceEntity entity = new AdviceEntity(
                                        advice.getTitle(),
                                        advice.getCategory().getCategories() != null && !advice.getCategory().getCategories().isEmpty() ? advice.getCategory().getCategories().get(0).getDisplayText() : "",
                                        advice.getBody().getHtml()
                                );
                                list.add(entity);
                            }
                            AppDatabase.getInstance().adviceDao().insertNew(list);
                            // The save path answers null after the insert; without save, the body
                            // is returned instead.
                            responseCallback.onDataResponse(null);
                        });
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getAdviceList(save, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<AdviceResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Fetches a token from the Firebase service. No session token is attached and no login retry
     * is made. A non-2xx reply, or a 2xx one without a body, reports response.message() rather
     * than a string resource. The Call is not kept in a field.
     */
    public void getDriveToken(ResponseCallback<Token> responseCallback, ErrorCallback errorCallback) {
        App.getInstance().getFirebaseService().getToken().enqueue(new Callback<Token>() {
            @Override
            public void onResponse(Call<Token> call, Response<Token> response) {
                if (response.isSuccessful() && response.body() != null) {
                    responseCallback.onDataResponse(response.body());
                } else {
                    errorCallback.onDataError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<Token> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Shares its request shape with getVideoList: keyword, paging, type "list" and id. The Call is
     * enqueued without being stored, so it cannot be cancelled from this class.
     */
    public void getAudioList(boolean save, int page, int size, boolean noPage, String keyword, String id, ResponseCallback<AudioResponse> responseCallback, ErrorCallback errorCallback) {
        WithKeywordRequest request = new WithKeywordRequest(keyword);
        request.setNoPage(noPage);
        request.setPage(page);
        request.setPageSize(size);
        request.setType("list");
        request.setId(id);

        App.getInstance().getKhbService().getAudioList(request, SessionManager.getInstance().getToken()).enqueue(new Callback<AudioResponse>() {
            @Override
            public void onResponse(Call<AudioResponse> call, Response<AudioResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (save) {
                        // When save is true but the reply lacks data or the audio list, neither
                        // callback is called.
                        if (response.body().getData() != null && response.body().getData().getAudio() != null) {
                            AppExecutors.getInstance().diskIO().execute(() -> {
                                AudioDao audioDao = AppDatabase.getInstance().audioDao();
                                List<AlbumEntity> albumEntities = new ArrayList<>();
                                List<AudioEntity> audioEntities = new ArrayList<>();
                                for (AudioItem audioItem : response.body().getData().getAudio()) {
                                    // The cover is the first cover URL and the category is the
                                    // first category's display text. Each is null when missing,
                                    // unlike the "" used by the book helpers.
                                    AlbumEntity album = new AlbumEntity(
                                            audioItem.getId(),
                                            audioItem.getTitle(),
                                            audioItem.getDescription(),
                                            audioItem.getCoverImage() != null && audioItem.getCoverImage().getUrls() != null && !audioItem.getCoverImage().getUrls().isEmpty() ? audioItem.getCoverImage().getUrls().get(0) : null,
                                            audioItem.getCategory() != null && audioItem.getCategory().getCategories() != null && !audioItem.getCategory().getCategories().isEmpty() && audioItem.getCategory().getCategories().get(0) != null ? audioItem.getCategory().getCategories().get(0).getDisplayText() : null,
                                            audioItem.isCanDownload());

                                    // Each URL of the album becomes its own AudioEntity tied to
                                    // the album id. For example, an album with three URLs yields
                                    // one AlbumEntity and three AudioEntity rows. An album with no
                                    // URL list still gets its AlbumEntity.
                                    if (audioItem.getAudioItems() != null && audioItem.getAudioItems().getUrls() != null) {
                                        for (String url : audioItem.getAudioItems().getUrls()) {
                                            AudioEntity entity = new AudioEntity(
                                                    audioItem.getId(),
                                                    url
                                            );
                                            audioEntities.add(entity);
                                        }
                                    }
                                    albumEntities.add(album);
                                }
                                // An empty id means a full list and uses insertNew. Any other id
                                // passes the same two lists to updateAlbum. A null id throws here,
                                // on the disk thread.
                                if (id.equals("")) {
                                    audioDao.insertNew(albumEntities, audioEntities);
                                } else {
                                    audioDao.updateAlbum(albumEntities, audioEntities);
                                }
                                responseCallback.onDataResponse(response.body());
                            });
                        }
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getAudioList(save, page, size, noPage, keyword, id, responseCallback, errorCallback), errorCallback);
                } else {
                    // Other errors report response.message(), the HTTP status text, not the
                    // login_error string used by most other methods.
                    errorCallback.onDataError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<AudioResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Follows the same flow as getAudioList, but keeps the Call in videoListCall and stores one
     * VideoEntity per item, with no separate child rows.
     */
    public void getVideoList(boolean save, int page, int size, boolean noPage, String keyword, String id, ResponseCallback<VideoResponse> responseCallback, ErrorCallback errorCallback) {
        WithKeywordRequest request = new WithKeywordRequest(keyword);
        request.setNoPage(noPage);
        request.setPage(page);
        request.setPageSize(size);
        request.setType("list");
        request.setId(id);

        videoListCall = App.getInstance().getKhbService().getVideoList(request, SessionManager.getInstance().getToken());

        videoListCall.enqueue(new Callback<VideoResponse>() {
            @Override
            public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (save) {
                        // As in getAudioList, saving without data or a video list calls neither
                        // callback.
                        if (response.body().getData() != null && response.body().getData().getVideo() != null) {
                            AppExecutors.getInstance().diskIO().execute(() -> {
                                VideoDao videoDao = AppDatabase.getInstance().videoDao();
                                List<VideoEntity> videoEntities = new ArrayList<>();
                                for (VideoItem videoItem : response.body().getData().getVideo()) {
                                    // Each nested value takes its first entry or null: the
                                    // thumbnail URL, the category display text and the video URL.
                                    VideoEntity video = new VideoEntity(
                                            videoItem.getId(),
                                            videoItem.getTitle(),
                                            videoItem.getDescription(),
                                            videoItem.getThumbnail() != null && videoItem.getThumbnail().getUrls() != null && !videoItem.getThumbnail().getUrls().isEmpty() ? videoItem.getThumbnail().getUrls().get(0) : null,
                                            videoItem.getCategory() != null && videoItem.getCategory().getCategories() != null && !videoItem.getCategory().getCategories().isEmpty() && videoItem.getCategory().getCategories().get(0) != null ? videoItem.getCategory().getCategories().get(0).getDisplayText() : null,
                                            videoItem.getVideoItem() != null && videoItem.getVideoItem().getUrls() != null && !videoItem.getVideoItem().getUrls().isEmpty() ? videoItem.getVideoItem().getUrls().get(0) : null,
                                            videoItem.getPublishedUtc()
                                    );
                                    videoEntities.add(video);
                                }

                                // An empty id inserts the list as new rows; any other id updates
                                // existing rows with the same entities.
                                if (id.equals("")) {
                                    videoDao.insertNew(videoEntities);
                                } else {
                                    videoDao.update(videoEntities);
                                }

                                responseCallback.onDataResponse(response.body());
                            });
                        }
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getVideoList(save, page, size, noPage, keyword, id, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<VideoResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Saves every reply through bookDao.insertNew, with no id check. Each field comes from the
     * getBook helpers below, which replace missing parts with defaults so no entity field is null
     * from a missing part. The Call is not stored in bookReviewListCall.
     */
    public void getBookList(boolean save, int page, int size, boolean noPage, String keyword, ResponseCallback<BookReviewResponse> responseCallback, ErrorCallback errorCallback) {
        WithKeywordRequest request = new WithKeywordRequest(keyword);
        request.setNoPage(noPage);
        request.setPage(page);
        request.setPageSize(size);
        request.setKeyword(keyword);
        request.setType("list");

        App.getInstance().getKhbService().getBookReviewList(request, SessionManager.getInstance().getToken()).enqueue(new Callback<BookReviewResponse>() {
            @Override
            public void onResponse(Call<BookReviewResponse> call, Response<BookReviewResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (save) {
                        // Saving without data or a book list calls neither callback.
                        if (response.body().getData() != null && response.body().getData().getBook() != null) {
                            AppExecutors.getInstance().diskIO().execute(() -> {
                                BookDao bookDao = AppDatabase.getInstance().bookDao();
                                List<BookEntity> bookEntities = new ArrayList<>();
                                for (BookReview bookReview : response.body().getData().getBook()) {
                                    BookEntity book = new BookEntity(
                                            getBookBody(bookReview),
                                            getBookImage(bookReview),
                                            getBookCategory(bookReview),
                                            getBookCover(bookReview),
                                            getBookTitle(bookReview),
                                            getBookSummary(bookReview),
                                            getBookLink(bookReview)
                                    );
                                    bookEntities.add(book);
                                }
                                bookDao.insertNew(bookEntities);
                                responseCallback.onDataResponse(response.body());
                            });
                        }
                    } else {
                        responseCallback.onDataResponse(response.body());
                    }
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getBookList(save, page, size, noPage, keyword, responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<BookReviewResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
            }
        });
    }

    /**
     * Starts from "General" and passes it, the separator ", " and every category display text to
     * StringHelper.connectWords. A null category object or list keeps "General". Any exception
     * while building the result is swallowed and also leaves "General".
     */
    private String getBookCategory(BookReview bookReview) {
        String category = "General";
        try {
            if (bookReview.getCategory() != null && bookReview.getCategory().getCategories() != null)
                category = StringHelper.connectWords(", ", category, StreamSupport.stream(bookReview.getCategory().getCategories()).map(Category::getDisplayText).collect(Collectors.toList()).toArray(new String[]{}));
        } catch (Exception exc) {
        }
        return category;
    }

    private String getBookLink(BookReview bookReview) {
        // Returns the link URL, or "" when the link or its URL is missing.
        return bookReview.getLink() != null && bookReview.getLink().getUrl() != null ? bookReview.getLink().getUrl() : "";
    }

    private String getBookSummary(BookReview bookReview) {
        // A missing summary becomes a fixed fallback text instead of null.
        return bookReview.getShortSummary() == null ? "Kitab untuk di download" : bookReview.getShortSummary();
    }

    private String getBookTitle(BookReview bookReview) {
        // A missing title becomes a fixed fallback title instead of null.
        return bookReview.getTitle() == null ? "Kitab" : bookReview.getTitle();
    }

    private String getBookCover(BookReview bookReview) {
        // Returns the first cover URL, or "" when there is no cover, no URL list, or an empty
        // list.
        return bookReview.getCoverImage() != null && bookReview.getCoverImage().getUrls() != null && !bookReview.getCoverImage().getUrls().isEmpty() ? bookReview.getCoverImage().getUrls().get(0) : "";
    }

    private String getBookImage(BookReview bookReview) {
        // Same rule as getBookCover, applied to the images list.
        return bookReview.getImages() != null && bookReview.getImages().getUrls() != null && !bookReview.getImages().getUrls().isEmpty() ? bookReview.getImages().getUrls().get(0) : "";
    }

    private String getBookBody(BookReview bookReview) {
        // Returns the HTML body, or "" when the body or its HTML is missing. Unlike getHtmlBody,
        // an empty string is kept as it is.
        return bookReview.getHtmlBody() != null && bookReview.getHtmlBody().getHtml() != null ? bookReview.getHtmlBody().getHtml() : "";
    }

    /**
     * Only a non-empty notification list counts as success. An empty list on a 200 reply goes to
     * errorCallback with code 200 and the login_error text. The Call is not kept in a field.
     */
    public void getNotification(ResponseCallback<NotificationResponse> responseCallback, ErrorCallback errorCallback) {
        KhbRequest request = new KhbRequest();
        App.getInstance().getKhbService().getNotificationList(request, SessionManager.getInstance().getToken()).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null && response.body().getData().getNotification() != null && !response.body().getData().getNotification().isEmpty()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> getNotification(responseCallback, errorCallback), errorCallback);
                } else {
                    errorCallback.onDataError(response.code(), App.getInstance().getString(R.string.login_error));
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                errorCallback.onDataError(-1, App.getInstance().getString(R.string.text_on_failure));
                t.printStackTrace();
            }
        });
    }

    public void askQuestion(String name, String deviceId, String liveId, String question, String from, ResponseCallback<AskResponse> responseCallback, ErrorCallback errorCallback) {
        // AskRequest takes from before question, the reverse of this method's parameter order.
        // Both must stay matched when either signature changes.
        AskRequest request = new AskRequest(name, deviceId, liveId, from, question);

        // Here the token is the first argument and the request the second, the reverse of the
        // other KhbService calls.
        askResponseCall = App.getInstance().getKhbService().askQuestion(SessionManager.getInstance().getToken(), request);

        askResponseCall.enqueue(new Callback<AskResponse>() {
            @Override
            public void onResponse(Call<AskResponse> call, Response<AskResponse> response) {
                if (response.isSuccessful()) {
                    responseCallback.onDataResponse(response.body());
                } else if (response.code() == STATUS_UNAUTHORIZED) {
                    login(aVoid -> askQuestion(name, deviceId, liveId, question, from, responseCallback, errorCallback), errorCallback);
                } else {
                    // Uses fixed text here and in onFailure, not a string resource, so these
                    // messages do not follow the app's resource strings.
                    errorCallback.onDataError(response.code(), "Koneksi bermasalah, harap menunggu");
                }
            }

            @Override
            public void onFailure(Call<AskResponse> call, Throwable t) {
                errorCallback.onDataError(-1, "Gagal saat menghubungkan ke server");
            }
        });
    }

    /**
     * Has no error callback. A non-2xx reply, a missing body or a transport failure leaves
     * responseCallback uncalled; only a failure prints a stack trace. On success, only the URL
     * string from the reply is passed on.
     */
    public void getAudioStreamUrl(ResponseCallback<String> responseCallback) {
        App.getInstance().getSrbJsonService().getStreamUrl().enqueue(new Callback<AudioStreamUrl>() {
            @Override
            public void onResponse(Call<AudioStreamUrl> call, Response<AudioStreamUrl> response) {
                if (response.isSuccessful() && response.body() != null) {
                    responseCallback.onDataResponse(response.body().getUrl());
                }
            }

            @Override
            public void onFailure(Call<AudioStreamUrl> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }
}
