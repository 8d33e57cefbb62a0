/*
 * Wires the home screen's views and click handling onto a HomeFragment. The constructor first
 * stores the fragment, then walks the layout in one pass: most ids become fields on the fragment,
 * and fifteen views also get a debouncing click listener that forwards to the fragment's single
 * onViewClicked(View). Each clicked view is also kept in a private field here, so unbind can null
 * the fragment's fields and detach every listener. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.telvimex.mobile.presentation.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;
import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.utils.AdviceSlider;
import com.telvimex.mobile.domain.utils.MySlider;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The fifteen private View fields hold only the views that received a click listener, including
   * six that have no field on the fragment. unbind needs them to reach those views after the
   * fragment's fields are cleared.
   */
  private View ibTopCompassView;

  private View ibTopMosqueView;

  private View btnStopView;

  private View btnMoreScheduleView;

  private View btnMoreVideoView;

  private View btnMoreAudioView;

  private View btnMoreBookView;

  private View logoView;

  private View logoSmallView;

  private View ivSearchMasjidView;

  private View tvQiblaView;

  private View btnAboutView;

  private View viewFixedPrayerView;

  private View viewPrayerView;

  private View viewDateView;

  /**
   * target is final because every anonymous listener below captures it. The description strings
   * passed to each Utils call make up the error text if a lookup fails, so they name the field
   * and, for clickable views, the method.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // This is the only optional lookup. If the layout has no tv_hijria_date, the field is set to
    // null instead of throwing, so fragment code must allow tvHijriaDate to be null.
    target.tvHijriaDate = Utils.findOptionalViewAsType(source, R.id.tv_hijria_date, "field 'tvHijriaDate'", TextView.class);
    // Every other field lookup is required: a missing id or a view of another class throws
    // IllegalStateException and stops binding partway.
    target.tvMasehiDate = Utils.findRequiredViewAsType(source, R.id.tv_masehi_date, "field 'tvMasehiDate'", TextView.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rvVideos'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.tvNextPrayer = Utils.findRequiredViewAsType(source, R.id.tv_next_prayer, "field 'tvNextPrayer'", TextView.class);
    target.rvSchedule = Utils.findRequiredViewAsType(source, R.id.rv_schedule, "field 'rvSchedule'", RecyclerView.class);
    target.tvDiffTime = Utils.findRequiredViewAsType(source, R.id.tv_diff_time, "field 'tvDiffTime'", TextView.class);
    target.btnYoutubeLive = Utils.findRequiredViewAsType(source, R.id.btnYoutubeLive, "field 'btnYoutubeLive'", AppCompatButton.class);
    target.tvNoVideo = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tvNoVideo'", TextView.class);
    target.tvNoSchedule = Utils.findRequiredViewAsType(source, R.id.tv_no_schedule, "field 'tvNoSchedule'", TextView.class);
    target.tvNoAds = Utils.findRequiredViewAsType(source, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
    target.tvNoTrack = Utils.findRequiredViewAsType(source, R.id.tv_no_track, "field 'tvNoTrack'", TextView.class);
    target.ivNoVideo = Utils.findRequiredViewAsType(source, R.id.iv_no_video, "field 'ivNoVideo'", ImageView.class);
    target.ivNoSchedule = Utils.findRequiredViewAsType(source, R.id.iv_no_schedule, "field 'ivNoSchedule'", ImageView.class);
    target.ivNoAds = Utils.findRequiredViewAsType(source, R.id.iv_no_ads, "field 'ivNoAds'", ImageView.class);
    target.ivNoTrack = Utils.findRequiredViewAsType(source, R.id.iv_no_track, "field 'ivNoTrack'", ImageView.class);
    target.sliderAds = Utils.findRequiredViewAsType(source, R.id.slider_ads, "field 'sliderAds'", MySlider.class);
    target.nsvParent = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'nsvParent'", NestedScrollView.class);
    target.fixedTvDiffTime = Utils.findRequiredViewAsType(source, R.id.fixed_tv_diff_time, "field 'fixedTvDiffTime'", TextView.class);
    target.fixedTvNextPrayer = Utils.findRequiredViewAsType(source, R.id.fixed_tv_next_prayer, "field 'fixedTvNextPrayer'", TextView.class);
    target.fixedViewPrayer = Utils.findRequiredViewAsType(source, R.id.fixed_view_prayer, "field 'fixedViewPrayer'", ConstraintLayout.class);
    // fixedDivider is kept as a plain View, so no type check is made on it.
    target.fixedDivider = Utils.findRequiredView(source, R.id.fixed_divider, "field 'fixedDivider'");
    // Clickable fields take two steps. First the view is found untyped, with a description naming
    // both the field and onViewClicked, and then castView checks its type for the field. The same
    // untyped view is what gets the listener.
    view = Utils.findRequiredView(source, R.id.ib_top_compass, "field 'ibTopCompass' and method 'onViewClicked'");
    target.ibTopCompass = Utils.castView(view, R.id.ib_top_compass, "field 'ibTopCompass'", ImageView.class);
    // The view is stored before its listener is set, so unbind can later remove that listener
    // without going through the fragment.
    ibTopCompassView = view;
    // The listener skips click events that arrive in rapid succession before passing the view on.
    // Every clickable view forwards to the same onViewClicked, so that method can only tell the
    // sources apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ibTopYoutube sits among the clickable top icons but gets no listener here, so any clicks on
    // it must be handled elsewhere.
    target.ibTopYoutube = Utils.findRequiredViewAsType(source, R.id.ib_top_youtube, "field 'ibTopYoutube'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ib_top_mosque, "field 'ibTopMosque' and method 'onViewClicked'");
    target.ibTopMosque = Utils.castView(view, R.id.ib_top_mosque, "field 'ibTopMosque'", ImageView.class);
    ibTopMosqueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnStop is cast to TextView, so the layout's btn_stop must be a TextView or a subclass of
    // it.
    view = Utils.findRequiredView(source, R.id.btn_stop, "field 'btnStop' and method 'onViewClicked'");
    target.btnStop = Utils.castView(view, R.id.btn_stop, "field 'btnStop'", TextView.class);
    btnStopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMarquee = Utils.findRequiredViewAsType(source, R.id.tv_marquee, "field 'tvMarquee'", TextView.class);
    target.sliderAdvice = Utils.findRequiredViewAsType(source, R.id.slider_advice, "field 'sliderAdvice'", AdviceSlider.class);
    target.tvNoAdvice = Utils.findRequiredViewAsType(source, R.id.tv_no_advice, "field 'tvNoAdvice'", TextView.class);
    target.ivNoAdvice = Utils.findRequiredViewAsType(source, R.id.iv_no_advice, "field 'ivNoAdvice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_schedule, "field 'btnMoreSchedule' and method 'onViewClicked'");
    target.btnMoreSchedule = Utils.castView(view, R.id.btn_more_schedule, "field 'btnMoreSchedule'", AppCompatImageButton.class);
    btnMoreScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_video, "field 'btnMoreVideo' and method 'onViewClicked'");
    target.btnMoreVideo = Utils.castView(view, R.id.btn_more_video, "field 'btnMoreVideo'", AppCompatImageButton.class);
    btnMoreVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_audio, "field 'btnMoreAudio' and method 'onViewClicked'");
    target.btnMoreAudio = Utils.castView(view, R.id.btn_more_audio, "field 'btnMoreAudio'", AppCompatImageButton.class);
    btnMoreAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAlbums = Utils.findRequiredViewAsType(source, R.id.rv_albums, "field 'rvAlbums'", RecyclerView.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvBook'", RecyclerView.class);
    target.titleTrack = Utils.findRequiredViewAsType(source, R.id.title_track, "field 'titleTrack'", TextView.class);
    target.titleBook = Utils.findRequiredViewAsType(source, R.id.title_book, "field 'titleBook'", TextView.class);
    target.titleVideo = Utils.findRequiredViewAsType(source, R.id.title_video, "field 'titleVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_more_book, "field 'btnMoreBook' and method 'onViewClicked'");
    target.btnMoreBook = Utils.castView(view, R.id.btn_more_book, "field 'btnMoreBook'", AppCompatImageButton.class);
    btnMoreBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleSchedule = Utils.findRequiredViewAsType(source, R.id.title_schedule, "field 'titleSchedule'", TextView.class);
    target.titleAdvice = Utils.findRequiredViewAsType(source, R.id.title_advice, "field 'titleAdvice'", TextView.class);
    // logo and logoSmall both forward to onViewClicked as well, so taps on either logo go through
    // the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onViewClicked'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_small, "field 'logoSmall' and method 'onViewClicked'");
    target.logoSmall = Utils.castView(view, R.id.logo_small, "field 'logoSmall'", ImageView.class);
    logoSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoBook = Utils.findRequiredViewAsType(source, R.id.tv_no_book, "field 'tvNoBook'", TextView.class);
    target.ivNoBook = Utils.findRequiredViewAsType(source, R.id.iv_no_book, "field 'ivNoBook'", ImageView.class);
    // btnAudioStream, btnAudioLive and ibTopAudioLive are bound as fields only. None of them gets
    // a listener in this binding.
    target.btnAudioStream = Utils.findRequiredViewAsType(source, R.id.btn_audio_stream, "field 'btnAudioStream'", Chip.class);
    target.btnAudioLive = Utils.findRequiredViewAsType(source, R.id.btn_audio_live, "field 'btnAudioLive'", AppCompatButton.class);
    target.ibTopAudioLive = Utils.findRequiredViewAsType(source, R.id.ib_top_audio_live, "field 'ibTopAudioLive'", ImageView.class);
    // The last six clickable views have descriptions that name only the method. They are never
    // assigned to the fragment, so these private fields are the only references used to detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_search_masjid, "method 'onViewClicked'");
    ivSearchMasjidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qibla, "method 'onViewClicked'");
    tvQiblaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_about, "method 'onViewClicked'");
    btnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_fixed_prayer is a different id from fixed_view_prayer, which is bound above as the
    // ConstraintLayout field fixedViewPrayer. Only view_fixed_prayer gets a click listener.
    view = Utils.findRequiredView(source, R.id.view_fixed_prayer, "method 'onViewClicked'");
    viewFixedPrayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_prayer, "method 'onViewClicked'");
    viewPrayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date, "method 'onViewClicked'");
    viewDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call through, since only this method clears these fields
   * and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here, because the first call has already cleared target. Without this
    // guard, a second call would fail on the listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a call that fails later still leaves this binding
    // marked as cleared.
    this.target = null;

    // Every fragment field set by the constructor is nulled, tvHijriaDate included, even if it was
    // already null. After this the fragment holds no reference to the layout's views.
    target.tvHijriaDate = null;
    target.tvMasehiDate = null;
    target.rvVideos = null;
    target.refreshLayout = null;
    target.tvNextPrayer = null;
    target.rvSchedule = null;
    target.tvDiffTime = null;
    target.btnYoutubeLive = null;
    target.tvNoVideo = null;
    target.tvNoSchedule = null;
    target.tvNoAds = null;
    target.tvNoTrack = null;
    target.ivNoVideo = null;
    target.ivNoSchedule = null;
    target.ivNoAds = null;
    target.ivNoTrack = null;
    target.sliderAds = null;
    target.nsvParent = null;
    target.fixedTvDiffTime = null;
    target.fixedTvNextPrayer = null;
    target.fixedViewPrayer = null;
    target.fixedDivider = null;
    target.ibTopCompass = null;
    target.ibTopYoutube = null;
    target.ibTopMosque = null;
    target.btnStop = null;
    target.tvMarquee = null;
    target.sliderAdvice = null;
    target.tvNoAdvice = null;
    target.ivNoAdvice = null;
    target.btnMoreSchedule = null;
    target.btnMoreVideo = null;
    target.btnMoreAudio = null;
    target.rvAlbums = null;
    target.rvBook = null;
    target.titleTrack = null;
    target.titleBook = null;
    target.titleVideo = null;
    target.btnMoreBook = null;
    target.titleSchedule = null;
    target.titleAdvice = null;
    target.logo = null;
    target.logoSmall = null;
    target.tvNoBook = null;
    target.ivNoBook = null;
    target.btnAudioStream = null;
    target.btnAudioLive = null;
    target.ibTopAudioLive = null;

    // Setting the listener to null removes the anonymous listener, which captured the fragment.
    // The local field is then dropped. Views that outlive this call therefore no longer point at
    // the fragment or fire onViewClicked.
    ibTopCompassView.setOnClickListener(null);
    ibTopCompassView = null;
    ibTopMosqueView.setOnClickListener(null);
    ibTopMosqueView = null;
    btnStopView.setOnClickListener(null);
    btnStopView = null;
    btnMoreScheduleView.setOnClickListener(null);
    btnMoreScheduleView = null;
    btnMoreVideoView.setOnClickListener(null);
    btnMoreVideoView = null;
    btnMoreAudioView.setOnClickListener(null);
    btnMoreAudioView = null;
    btnMoreBookView.setOnClickListener(null);
    btnMoreBookView = null;
    logoView.setOnClickListener(null);
    logoView = null;
    logoSmallView.setOnClickListener(null);
    logoSmallView = null;
    ivSearchMasjidView.setOnClickListener(null);
    ivSearchMasjidView = null;
    tvQiblaView.setOnClickListener(null);
    tvQiblaView = null;
    btnAboutView.setOnClickListener(null);
    btnAboutView = null;
    viewFixedPrayerView.setOnClickListener(null);
    viewFixedPrayerView = null;
    viewPrayerView.setOnClickListener(null);
    viewPrayerView = null;
    // view_date is the last of the fifteen clickable views. Any clickable view added to the
    // constructor needs its matching pair of lines here, or its listener stays attached.
    viewDateView.setOnClickListener(null);
    viewDateView = null;
  }
}
