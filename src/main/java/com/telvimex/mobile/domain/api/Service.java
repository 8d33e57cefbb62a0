/*
 * Declares the HTTP endpoints as a Retrofit interface. App binds the same interface to three
 * different base URLs, and each relative path resolves against the base URL of the Retrofit that
 * created the proxy. Most endpoints POST a request object that Gson serializes to JSON and return
 * a typed response. The caller passes the Authorization header value exactly as it is to be sent.
 * Each method returns an unexecuted Call, which the caller runs with execute or enqueue.
 */
package com.telvimex.mobile.domain.api;

import com.telvimex.mobile.data.model.network.ads.AdsRequest;
import com.telvimex.mobile.data.model.network.ads.AdsResponse;
import com.telvimex.mobile.data.model.network.advice.AdviceResponse;
import com.telvimex.mobile.data.model.network.article.ArticleResponse;
import com.telvimex.mobile.data.model.network.audio.AudioResponse;
import com.telvimex.mobile.data.model.network.audiostream.AudioStreamUrl;
import com.telvimex.mobile.data.model.network.bookreview.BookReviewResponse;
import com.telvimex.mobile.data.model.network.drive.Token;
import com.telvimex.mobile.data.model.network.gallery.GalleryRequest;
import com.telvimex.mobile.data.model.network.gallery.GalleryResponse;
import com.telvimex.mobile.data.model.network.khb.KhbRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.ReportRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.ReportResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.WithKeywordRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailRequest;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeDetailResponse;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeResponse;
import com.telvimex.mobile.data.model.network.livestream.LiveStreamResponse;
import com.telvimex.mobile.data.model.network.livestream.qna.AskRequest;
import com.telvimex.mobile.data.model.network.livestream.qna.AskResponse;
import com.telvimex.mobile.data.model.network.login.LoginResponse;
import com.telvimex.mobile.data.model.network.notification.NotificationResponse;
import com.telvimex.mobile.data.model.network.page.PageRequest;
import com.telvimex.mobile.data.model.network.page.PageResponse;
import com.telvimex.mobile.data.model.network.paper.PaperResponse;
import com.telvimex.mobile.data.model.network.practicelist.PracticeListRequest;
import com.telvimex.mobile.data.model.network.practicelist.PracticeListResponse;
import com.telvimex.mobile.data.model.network.qna.QnaDetailRequest;
import com.telvimex.mobile.data.model.network.qna.QnaDetailResponse;
import com.telvimex.mobile.data.model.network.qna.QnaFilterRequest;
import com.telvimex.mobile.data.model.network.qna.QnaFilterResponse;
import com.telvimex.mobile.data.model.network.qna.QnaResponse;
import com.telvimex.mobile.data.model.network.schedule.ScheduleResponse;
import com.telvimex.mobile.data.model.network.video.VideoResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface Service {

    @GET
    Call<Void> ping(@Url String url);

    /**
     * Returns the raw body without conversion; the caller must close it after reading.
     */
    @GET
    Call<ResponseBody> checkUrl(@Url String url);

    @GET("get-stream-url.json")
    Call<AudioStreamUrl> getStreamUrl();

    @POST("api/pointapi/livestream")
    Call<LiveStreamResponse> isLiveStream(@Header("Authorization") String token);

    /**
     * The query string is part of the relative path, so alt=media is sent with whatever base URL
     * built this proxy.
     */
    @GET("drive-token.json?alt=media")
    Call<Token> getToken();

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

    /**
     * Sends the arguments as form-encoded fields named as in an OAuth 2 token request. Retrofit
     * leaves out any field whose argument is null.
     */
    @FormUrlEncoded
    @POST("connect/token")
    Call<LoginResponse> login(
            @Field("grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("scope") String scope,
            @Field("resource") String resource);

    /**
     * KhbRequest is the body shared by the notification, QnA list, paper, advice and schedule
     * calls.
     */
    @POST("api/pointapi/notification/list")
    Call<NotificationResponse> getNotificationList(@Body KhbRequest request,
                                                   @Header("Authorization") String authorization);

    /**
     * Search takes its own filter request and returns a different response type from the plain QnA
     * list below.
     */
    @POST("api/pointapi/qa/search")
    Call<QnaFilterResponse> filterQna(@Body QnaFilterRequest request,
                                      @Header("Authorization") String authorization);

    @POST("api/pointapi/qa/list")
    Call<QnaResponse> getQnaList(@Body KhbRequest request,
                                 @Header("Authorization") String authorization);

    @POST("api/pointapi/qa/item")
    Call<QnaDetailResponse> getQnaDetail(@Body QnaDetailRequest request,
                                         @Header("Authorization") String authorization);

    /**
     * Unlike the other authorized calls, this one takes the header first and the body second, so
     * callers must pass the arguments in that order.
     */
    @POST("api/pointapi/live-qa/submit")
    Call<AskResponse> askQuestion(@Header("Authorization") String authorization,
                                  @Body AskRequest request);

    /**
     * WithKeywordRequest is shared by the audio, video, book review, article and YouTube list
     * calls.
     */
    @POST("api/pointapi/audio/list-audio")
    Call<AudioResponse> getAudioList(@Body WithKeywordRequest audioRequest,
                                     @Header("Authorization") String authorization);

    @POST("api/pointapi/video/list-video")
    Call<VideoResponse> getVideoList(@Body WithKeywordRequest videoRequest,
                                     @Header("Authorization") String authorization);

    @POST("api/pointapi/papers/list")
    Call<PaperResponse> getPaperList(@Body KhbRequest request,
                                     @Header("Authorization") String authorization);

    /**
     * Ads, about page, practice and gallery each take their own request type rather than
     * KhbRequest.
     */
    @POST("api/pointapi/mobileads/list")
    Call<AdsResponse> getAdsList(@Body AdsRequest request,
                                 @Header("Authorization") String authorization);

    @POST("api/pointapi/advice/list")
    Call<AdviceResponse> getAdviceList(@Body KhbRequest request,
                                       @Header("Authorization") String authorization);

    @POST("api/pointapi/mobilepage/item")
    Call<PageResponse> getAbout(@Body PageRequest request,
                                @Header("Authorization") String authorization);

    @POST("api/pointapi/schedule/list")
    Call<ScheduleResponse> getScheduleList(@Body KhbRequest request,
                                           @Header("Authorization") String authorization);

    @POST("api/pointapi/practice/list")
    Call<PracticeListResponse> getPracticeList(@Body PracticeListRequest request,
                                               @Header("Authorization") String authorization);

    @POST("api/pointapi/bookreview/list")
    Call<BookReviewResponse> getBookReviewList(@Body WithKeywordRequest request,
                                               @Header("Authorization") String authorization);

    @POST("api/pointapi/article/list")
    Call<ArticleResponse> getArticleList(@Body WithKeywordRequest request,
                                         @Header("Authorization") String authorization);

    @POST("api/pointapi/gallery/list")
    Call<GalleryResponse> getGalleryList(@Body GalleryRequest request,
                                         @Header("Authorization") String authorization);

    /**
     * The YouTube calls sit under api/youtube instead of api/pointapi but keep the same
     * body-plus-Authorization convention.
     */
    @POST("api/youtube/list")
    Call<YoutubeResponse> getYoutubeList(@Body WithKeywordRequest request,
                                         @Header("Authorization") String authorization);

    @POST("api/youtube/video")
    Call<YoutubeDetailResponse> getYoutubeDetail(@Body YoutubeDetailRequest request,
                                                 @Header("Authorization") String authorization);

    /**
     * Reports a video through its own ReportRequest and returns a ReportResponse.
     */
    @POST("api/youtube/report-unavailable")
    Call<ReportResponse> reportVideo(@Body ReportRequest request,
                                     @Header("Authorization") String authorization);
}
