/*
 * Wraps the views of the fragment_home layout in one object whose public final fields give typed,
 * non-null access to each view with an id there. Callers either inflate the layout through one of
 * the inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every view by id, stops at the first one not found and throws a NullPointerException
 * naming that id, and otherwise passes all found views to the private constructor. The object
 * holds only these references, which never change after construction, and getRoot returns the same
 * ConstraintLayout the tree was bound from.
 */
package com.telvimex.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.AdviceSlider;
import com.telvimex.mobile.domain.utils.MySlider;

/**
 * Silences every warning the compiler or lint would raise for this class, including any on the
 * generic lookups in bind.
 */
@SuppressWarnings("all")
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires. It is the same object as the public root field, since bind
   * casts the one rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding object rather than a view: bind finds the view with the appbar id and
   * wraps it with LayoutAppbarBinding.bind, so that view's children are reached through this
   * field's own members.
   */
  @NonNull
  public final LayoutAppbarBinding appbar;

  @NonNull
  public final ImageButton btnAbout;

  @NonNull
  public final AppCompatButton btnAudioLive;

  @NonNull
  public final Chip btnAudioStream;

  @NonNull
  public final AppCompatImageButton btnMoreAudio;

  @NonNull
  public final AppCompatImageButton btnMoreBook;

  @NonNull
  public final AppCompatImageButton btnMoreLocalVideo;

  @NonNull
  public final AppCompatImageButton btnMoreSchedule;

  @NonNull
  public final AppCompatImageButton btnMoreVideo;

  @NonNull
  public final AppCompatButton btnStop;

  /**
   * Typed as TextView although its name starts with btn, so only TextView methods are available
   * without a cast; changing the widget type in the layout means changing this field, its
   * constructor parameter and its lookup in bind together.
   */
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final AppCompatButton btnYoutubeLive;

  @NonNull
  public final CardView cardAds;

  @NonNull
  public final CardView cardAdvice;

  @NonNull
  public final CardView cardBook;

  @NonNull
  public final CardView cardLocalVideo;

  @NonNull
  public final CardView cardSchedule;

  @NonNull
  public final CardView cardTrack;

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final View fixedDivider;

  @NonNull
  public final View fixedDivider2;

  @NonNull
  public final TextView fixedTvDiffTime;

  @NonNull
  public final TextView fixedTvNextPrayer;

  /**
   * Declared as ConstraintLayout, so the layout must put this id on a ConstraintLayout or a
   * subclass of it; any other type fails with a ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ConstraintLayout fixedViewPrayer;

  /**
   * Both guideline fields come from ids in the layout like every other field, so bind requires
   * them too, and removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ibTopAudioLive;

  @NonNull
  public final ImageView ibTopCompass;

  @NonNull
  public final ImageView ibTopMosque;

  @NonNull
  public final ImageView ibTopYoutube;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final ImageView ivNoAdvice;

  @NonNull
  public final ImageView ivNoBook;

  @NonNull
  public final ImageView ivNoLocalVideo;

  @NonNull
  public final ImageView ivNoSchedule;

  @NonNull
  public final ImageView ivNoTrack;

  @NonNull
  public final ImageView ivNoVideo;

  /**
   * Typed as AppCompatButton despite its iv prefix; the declared type, not the name, decides which
   * API is usable and what the layout must contain for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatButton ivSearchMasjid;

  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Not looked up by id: bind fills it by casting the bound root itself, so it refers to the same
   * object as the private rootView and the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvAlbums;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvLocalVideos;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final RecyclerView rvVideos;

  /**
   * MySlider and AdviceSlider are classes from the app's domain utils package, not platform
   * widgets; the layout must declare these exact types, or subclasses, at slider_ads and
   * slider_advice for the assignments in bind to pass.
   */
  @NonNull
  public final MySlider sliderAds;

  @NonNull
  public final AdviceSlider sliderAdvice;

  @NonNull
  public final TextView titleAdvice;

  @NonNull
  public final TextView titleBook;

  @NonNull
  public final TextView titleLocalVideo;

  @NonNull
  public final TextView titleSchedule;

  @NonNull
  public final TextView titleTrack;

  @NonNull
  public final TextView titleVideo;

  @NonNull
  public final TextView tvDiffTime;

  @NonNull
  public final TextView tvHijriaDate;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvMasehiDate;

  @NonNull
  public final TextView tvNextPrayer;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvNoAdvice;

  @NonNull
  public final TextView tvNoBook;

  @NonNull
  public final TextView tvNoLocalVideo;

  @NonNull
  public final TextView tvNoSchedule;

  @NonNull
  public final TextView tvNoTrack;

  @NonNull
  public final TextView tvNoVideo;

  /**
   * Also an AppCompatButton despite its tv prefix, so text-view-only code written against the name
   * would not apply here without checking the type.
   */
  @NonNull
  public final AppCompatButton tvQibla;

  @NonNull
  public final View viewDate;

  @NonNull
  public final View viewFixedPrayer;

  @NonNull
  public final View viewPrayer;

  /**
   * Called only from bind, after every lookup has succeeded, so each argument is non-null as
   * annotated. Many parameters share a type, so a swapped argument in the call at the end of bind
   * would compile but store the wrong view in a field.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutAppbarBinding appbar,
      @NonNull ImageButton btnAbout, @NonNull AppCompatButton btnAudioLive,
      @NonNull Chip btnAudioStream, @NonNull AppCompatImageButton btnMoreAudio,
      @NonNull AppCompatImageButton btnMoreBook, @NonNull AppCompatImageButton btnMoreLocalVideo,
      @NonNull AppCompatImageButton btnMoreSchedule, @NonNull AppCompatImageButton btnMoreVideo,
      @NonNull AppCompatButton btnStop, @NonNull TextView btnSubscribe,
      @NonNull AppCompatButton btnYoutubeLive, @NonNull CardView cardAds,
      @NonNull CardView cardAdvice, @NonNull CardView cardBook, @NonNull CardView cardLocalVideo,
      @NonNull CardView cardSchedule, @NonNull CardView cardTrack, @NonNull CardView cardVideo,
      @NonNull View fixedDivider, @NonNull View fixedDivider2, @NonNull TextView fixedTvDiffTime,
      @NonNull TextView fixedTvNextPrayer, @NonNull ConstraintLayout fixedViewPrayer,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ibTopAudioLive,
      @NonNull ImageView ibTopCompass, @NonNull ImageView ibTopMosque,
      @NonNull ImageView ibTopYoutube, @NonNull ImageView ivDate, @NonNull ImageView ivNoAds,
      @NonNull ImageView ivNoAdvice, @NonNull ImageView ivNoBook,
      @NonNull ImageView ivNoLocalVideo, @NonNull ImageView ivNoSchedule,
      @NonNull ImageView ivNoTrack, @NonNull ImageView ivNoVideo,
      @NonNull AppCompatButton ivSearchMasjid, @NonNull NestedScrollView parentScroll,
      @NonNull SwipeRefreshLayout refresh, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvAlbums, @NonNull RecyclerView rvBook,
      @NonNull RecyclerView rvLocalVideos, @NonNull RecyclerView rvSchedule,
      @NonNull RecyclerView rvVideos, @NonNull MySlider sliderAds,
      @NonNull AdviceSlider sliderAdvice, @NonNull TextView titleAdvice,
      @NonNull TextView titleBook, @NonNull TextView titleLocalVideo,
      @NonNull TextView titleSchedule, @NonNull TextView titleTrack, @NonNull TextView titleVideo,
      @NonNull TextView tvDiffTime, @NonNull TextView tvHijriaDate, @NonNull TextView tvMarquee,
      @NonNull TextView tvMasehiDate, @NonNull TextView tvNextPrayer, @NonNull TextView tvNoAds,
      @NonNull TextView tvNoAdvice, @NonNull TextView tvNoBook, @NonNull TextView tvNoLocalVideo,
      @NonNull TextView tvNoSchedule, @NonNull TextView tvNoTrack, @NonNull TextView tvNoVideo,
      @NonNull AppCompatButton tvQibla, @NonNull View viewDate, @NonNull View viewFixedPrayer,
      @NonNull View viewPrayer) {
    // Plain reference stores with no checks; every field is final, so the binding cannot be
    // pointed at other views after construction.
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnAbout = btnAbout;
    this.btnAudioLive = btnAudioLive;
    this.btnAudioStream = btnAudioStream;
    this.btnMoreAudio = btnMoreAudio;
    this.btnMoreBook = btnMoreBook;
    this.btnMoreLocalVideo = btnMoreLocalVideo;
    this.btnMoreSchedule = btnMoreSchedule;
    this.btnMoreVideo = btnMoreVideo;
    this.btnStop = btnStop;
    this.btnSubscribe = btnSubscribe;
    this.btnYoutubeLive = btnYoutubeLive;
    this.cardAds = cardAds;
    this.cardAdvice = cardAdvice;
    this.cardBook = cardBook;
    this.cardLocalVideo = cardLocalVideo;
    this.cardSchedule = cardSchedule;
    this.cardTrack = cardTrack;
    this.cardVideo = cardVideo;
    this.fixedDivider = fixedDivider;
    this.fixedDivider2 = fixedDivider2;
    this.fixedTvDiffTime = fixedTvDiffTime;
    this.fixedTvNextPrayer = fixedTvNextPrayer;
    this.fixedViewPrayer = fixedViewPrayer;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ibTopAudioLive = ibTopAudioLive;
    this.ibTopCompass = ibTopCompass;
    this.ibTopMosque = ibTopMosque;
    this.ibTopYoutube = ibTopYoutube;
    this.ivDate = ivDate;
    this.ivNoAds = ivNoAds;
    this.ivNoAdvice = ivNoAdvice;
    this.ivNoBook = ivNoBook;
    this.ivNoLocalVideo = ivNoLocalVideo;
    this.ivNoSchedule = ivNoSchedule;
    this.ivNoTrack = ivNoTrack;
    this.ivNoVideo = ivNoVideo;
    this.ivSearchMasjid = ivSearchMasjid;
    this.parentScroll = parentScroll;
    this.refresh = refresh;
    this.root = root;
    this.rvAlbums = rvAlbums;
    this.rvBook = rvBook;
    this.rvLocalVideos = rvLocalVideos;
    this.rvSchedule = rvSchedule;
    this.rvVideos = rvVideos;
    this.sliderAds = sliderAds;
    this.sliderAdvice = sliderAdvice;
    this.titleAdvice = titleAdvice;
    this.titleBook = titleBook;
    this.titleLocalVideo = titleLocalVideo;
    this.titleSchedule = titleSchedule;
    this.titleTrack = titleTrack;
    this.titleVideo = titleVideo;
    this.tvDiffTime = tvDiffTime;
    this.tvHijriaDate = tvHijriaDate;
    this.tvMarquee = tvMarquee;
    this.tvMasehiDate = tvMasehiDate;
    this.tvNextPrayer = tvNextPrayer;
    this.tvNoAds = tvNoAds;
    this.tvNoAdvice = tvNoAdvice;
    this.tvNoBook = tvNoBook;
    this.tvNoLocalVideo = tvNoLocalVideo;
    this.tvNoSchedule = tvNoSchedule;
    this.tvNoTrack = tvNoTrack;
    this.tvNoVideo = tvNoVideo;
    this.tvQibla = tvQibla;
    this.viewDate = viewDate;
    this.viewFixedPrayer = viewFixedPrayer;
    this.viewPrayer = viewPrayer;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, which Java allows as a
   * covariant override, so callers get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with a null parent the inflater
   * cannot build layout params for the root from its layout_ attributes, so they must be supplied
   * when the root is later added to a container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it in one step. When attachToParent is true the parent must
   * be non-null, because this method calls parent.addView itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asked for it: the inflater then returns the
    // new root rather than the parent, which bind needs, while a non-null parent still lets the
    // inflater create matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Adding the root here, after inflation, gives the same tree as letting the inflater attach
    // it, but keeps the local pointing at the inflated root instead of the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // A view missing from the inflated tree makes bind throw, so this method never returns a
    // partly filled binding; when attaching was requested, the root has already been added to the
    // parent by the time that exception is thrown.
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root must be a ConstraintLayout, because it is cast to
   * that type twice. Lookups run in a fixed order; the first id not found ends the labeled block
   * and skips every later lookup, so the exception names only that first missing view. A view
   * found with the wrong type fails with a ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The label lets each failed lookup jump to the error code after the block with a plain break;
    // the only normal exit from the block is the return at its end, so reaching the code below
    // always means a lookup came back null.
    missingId: {
      id = R.id.appbar;
      // Searches the tree under rootView for the id and yields null when nothing has it; the
      // result type is inferred from the variable, so the check against the declared type happens
      // at this assignment.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wraps the found view in its own binding before the next lookup, so any exception from that
      // nested bind surfaces before the remaining ids are tried.
      LayoutAppbarBinding binding_appbar = LayoutAppbarBinding.bind(appbar);

      id = R.id.btn_about;
      // Every later lookup repeats the same three steps: set id, search, break on null. Adding a
      // view means adding a field, a constructor parameter and assignment, a lookup block here and
      // an argument in the final call, all in matching positions.
      ImageButton btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_audio_live;
      AppCompatButton btnAudioLive = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioLive == null) {
        break missingId;
      }

      id = R.id.btn_audio_stream;
      Chip btnAudioStream = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioStream == null) {
        break missingId;
      }

      id = R.id.btn_more_audio;
      AppCompatImageButton btnMoreAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreAudio == null) {
        break missingId;
      }

      id = R.id.btn_more_book;
      AppCompatImageButton btnMoreBook = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreBook == null) {
        break missingId;
      }

      id = R.id.btn_more_local_video;
      AppCompatImageButton btnMoreLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreLocalVideo == null) {
        break missingId;
      }

      id = R.id.btn_more_schedule;
      AppCompatImageButton btnMoreSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreSchedule == null) {
        break missingId;
      }

      id = R.id.btn_more_video;
      AppCompatImageButton btnMoreVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreVideo == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      AppCompatButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours; the constant follows the id as
      // written in the layout, so renaming it in one place requires renaming it in the other.
      id = R.id.btnYoutubeLive;
      AppCompatButton btnYoutubeLive = ViewBindings.findChildViewById(rootView, id);
      if (btnYoutubeLive == null) {
        break missingId;
      }

      id = R.id.card_ads;
      CardView cardAds = ViewBindings.findChildViewById(rootView, id);
      if (cardAds == null) {
        break missingId;
      }

      id = R.id.card_advice;
      CardView cardAdvice = ViewBindings.findChildViewById(rootView, id);
      if (cardAdvice == null) {
        break missingId;
      }

      id = R.id.card_book;
      CardView cardBook = ViewBindings.findChildViewById(rootView, id);
      if (cardBook == null) {
        break missingId;
      }

      id = R.id.card_local_video;
      CardView cardLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardLocalVideo == null) {
        break missingId;
      }

      id = R.id.card_schedule;
      CardView cardSchedule = ViewBindings.findChildViewById(rootView, id);
      if (cardSchedule == null) {
        break missingId;
      }

      id = R.id.card_track;
      CardView cardTrack = ViewBindings.findChildViewById(rootView, id);
      if (cardTrack == null) {
        break missingId;
      }

      id = R.id.card_video;
      CardView cardVideo = ViewBindings.findChildViewById(rootView, id);
      if (cardVideo == null) {
        break missingId;
      }

      id = R.id.fixed_divider;
      View fixedDivider = ViewBindings.findChildViewById(rootView, id);
      if (fixedDivider == null) {
        break missingId;
      }

      id = R.id.fixed_divider2;
      View fixedDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (fixedDivider2 == null) {
        break missingId;
      }

      id = R.id.fixed_tv_diff_time;
      TextView fixedTvDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (fixedTvDiffTime == null) {
        break missingId;
      }

      id = R.id.fixed_tv_next_prayer;
      TextView fixedTvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (fixedTvNextPrayer == null) {
        break missingId;
      }

      id = R.id.fixed_view_prayer;
      ConstraintLayout fixedViewPrayer = ViewBindings.findChildViewById(rootView, id);
      if (fixedViewPrayer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ib_top_audio_live;
      ImageView ibTopAudioLive = ViewBindings.findChildViewById(rootView, id);
      if (ibTopAudioLive == null) {
        break missingId;
      }

      id = R.id.ib_top_compass;
      ImageView ibTopCompass = ViewBindings.findChildViewById(rootView, id);
      if (ibTopCompass == null) {
        break missingId;
      }

      id = R.id.ib_top_mosque;
      ImageView ibTopMosque = ViewBindings.findChildViewById(rootView, id);
      if (ibTopMosque == null) {
        break missingId;
      }

      id = R.id.ib_top_youtube;
      ImageView ibTopYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ibTopYoutube == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_no_ads;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.iv_no_advice;
      ImageView ivNoAdvice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAdvice == null) {
        break missingId;
      }

      id = R.id.iv_no_book;
      ImageView ivNoBook = ViewBindings.findChildViewById(rootView, id);
      if (ivNoBook == null) {
        break missingId;
      }

      id = R.id.iv_no_local_video;
      ImageView ivNoLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoLocalVideo == null) {
        break missingId;
      }

      id = R.id.iv_no_schedule;
      ImageView ivNoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (ivNoSchedule == null) {
        break missingId;
      }

      id = R.id.iv_no_track;
      ImageView ivNoTrack = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTrack == null) {
        break missingId;
      }

      id = R.id.iv_no_video;
      ImageView ivNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideo == null) {
        break missingId;
      }

      id = R.id.iv_search_masjid;
      AppCompatButton ivSearchMasjid = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchMasjid == null) {
        break missingId;
      }

      id = R.id.parent_scroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No lookup for root: it is the bound tree itself, cast here, so a rootView of another type
      // throws a ClassCastException at this line, after all earlier lookups have already run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_albums;
      RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbums == null) {
        break missingId;
      }

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_local_videos;
      RecyclerView rvLocalVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalVideos == null) {
        break missingId;
      }

      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.slider_ads;
      // A lookup of an app-defined view class; if the layout declares an unrelated class at this
      // id, the assignment fails with a ClassCastException rather than the missing-view exception
      // below.
      MySlider sliderAds = ViewBindings.findChildViewById(rootView, id);
      if (sliderAds == null) {
        break missingId;
      }

      id = R.id.slider_advice;
      AdviceSlider sliderAdvice = ViewBindings.findChildViewById(rootView, id);
      if (sliderAdvice == null) {
        break missingId;
      }

      id = R.id.title_advice;
      TextView titleAdvice = ViewBindings.findChildViewById(rootView, id);
      if (titleAdvice == null) {
        break missingId;
      }

      id = R.id.title_book;
      TextView titleBook = ViewBindings.findChildViewById(rootView, id);
      if (titleBook == null) {
        break missingId;
      }

      id = R.id.title_local_video;
      TextView titleLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleLocalVideo == null) {
        break missingId;
      }

      id = R.id.title_schedule;
      TextView titleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (titleSchedule == null) {
        break missingId;
      }

      id = R.id.title_track;
      TextView titleTrack = ViewBindings.findChildViewById(rootView, id);
      if (titleTrack == null) {
        break missingId;
      }

      id = R.id.title_video;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      id = R.id.tv_diff_time;
      TextView tvDiffTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffTime == null) {
        break missingId;
      }

      id = R.id.tv_hijria_date;
      TextView tvHijriaDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHijriaDate == null) {
        break missingId;
      }

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.tv_masehi_date;
      TextView tvMasehiDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMasehiDate == null) {
        break missingId;
      }

      id = R.id.tv_next_prayer;
      TextView tvNextPrayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPrayer == null) {
        break missingId;
      }

      id = R.id.tv_no_ads;
      TextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAds == null) {
        break missingId;
      }

      id = R.id.tv_no_advice;
      TextView tvNoAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAdvice == null) {
        break missingId;
      }

      id = R.id.tv_no_book;
      TextView tvNoBook = ViewBindings.findChildViewById(rootView, id);
      if (tvNoBook == null) {
        break missingId;
      }

      id = R.id.tv_no_local_video;
      TextView tvNoLocalVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLocalVideo == null) {
        break missingId;
      }

      id = R.id.tv_no_schedule;
      TextView tvNoSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSchedule == null) {
        break missingId;
      }

      id = R.id.tv_no_track;
      TextView tvNoTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTrack == null) {
        break missingId;
      }

      id = R.id.tv_no_video;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_qibla;
      AppCompatButton tvQibla = ViewBindings.findChildViewById(rootView, id);
      if (tvQibla == null) {
        break missingId;
      }

      id = R.id.view_date;
      View viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      id = R.id.view_fixed_prayer;
      View viewFixedPrayer = ViewBindings.findChildViewById(rootView, id);
      if (viewFixedPrayer == null) {
        break missingId;
      }

      id = R.id.view_prayer;
      // Last lookup; once it passes, every local holds a non-null view, which is what makes the
      // constructor's NonNull annotations true.
      View viewPrayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPrayer == null) {
        break missingId;
      }

      // Casts rootView again for the private field, so the first argument and root are the same
      // object. The argument order must track the constructor's parameter list exactly.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_appbar, btnAbout,
          btnAudioLive, btnAudioStream, btnMoreAudio, btnMoreBook, btnMoreLocalVideo,
          btnMoreSchedule, btnMoreVideo, btnStop, btnSubscribe, btnYoutubeLive, cardAds,
          cardAdvice, cardBook, cardLocalVideo, cardSchedule, cardTrack, cardVideo, fixedDivider,
          fixedDivider2, fixedTvDiffTime, fixedTvNextPrayer, fixedViewPrayer, guideline, guideline2,
          ibTopAudioLive, ibTopCompass, ibTopMosque, ibTopYoutube, ivDate, ivNoAds, ivNoAdvice,
          ivNoBook, ivNoLocalVideo, ivNoSchedule, ivNoTrack, ivNoVideo, ivSearchMasjid,
          parentScroll, refresh, root, rvAlbums, rvBook, rvLocalVideos, rvSchedule, rvVideos,
          sliderAds, sliderAdvice, titleAdvice, titleBook, titleLocalVideo, titleSchedule,
          titleTrack, titleVideo, tvDiffTime, tvHijriaDate, tvMarquee, tvMasehiDate, tvNextPrayer,
          tvNoAds, tvNoAdvice, tvNoBook, tvNoLocalVideo, tvNoSchedule, tvNoTrack, tvNoVideo,
          tvQibla, viewDate, viewFixedPrayer, viewPrayer);
    }
    // id still holds the value set just before the failing lookup, so this turns that one id into
    // its full resource name, in the package:type/entry form, for the message. Example: if
    // btn_stop is absent, the lookups through btn_more_video pass, id is set to R.id.btn_stop,
    // that lookup returns null, the break lands here and btn_stop's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates uncaught out of bind and so out of both inflate methods; no binding object is
    // created when a view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
