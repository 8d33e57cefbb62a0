package com.telvimex.mobile.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvimex.mobile.ListRows;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.utils.AdviceSlider;
import com.telvimex.mobile.domain.utils.MySlider;
import com.telvimex.mobile.domain.utils.OneTimeCache;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.presentation.activity.AboutActivity;
import com.telvimex.mobile.presentation.activity.AlbumActivity;
import com.telvimex.mobile.presentation.activity.AudioListActivity;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.activity.ScheduleListActivityTest;
import com.telvimex.mobile.presentation.adapter.NewestVideoAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // The last schedule from this helper is the one row expected to have no picture in
        // scrolledScheduleRowsShowOnlyTheirOwnSpaceLabelAndPicture.
        server = ScheduleListActivityTest.startWithAPlainLastSchedule();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Test
    public void homeShowsTheItemsOfEverySection() {
        MainActivity activity = openHome();
        RecyclerView videos = activity.findViewById(R.id.rv_videos);
        RecyclerView localVideos = activity.findViewById(R.id.rv_local_videos);
        RecyclerView schedules = activity.findViewById(R.id.rv_schedule);
        RecyclerView albums = activity.findViewById(R.id.rv_albums);
        RecyclerView books = activity.findViewById(R.id.rv_book);
        TextView marquee = activity.findViewById(R.id.tv_marquee);
        // The sliders are looked up each time: a skeleton holds their place until they fill.
        StandIn.waitFor(() -> videos.getAdapter() instanceof NewestVideoAdapter && videos.getAdapter().getItemCount() == 5
                && count(localVideos) == 3 && count(schedules) >= 4 && count(albums) == 3 && count(books) == 5
                && activity.findViewById(R.id.slider_ads) instanceof MySlider
                && ((MySlider) activity.findViewById(R.id.slider_ads)).haveList()
                && activity.findViewById(R.id.slider_advice) instanceof AdviceSlider
                && ((ViewPager) ((AdviceSlider) activity.findViewById(R.id.slider_advice)).getChildAt(0)).getAdapter().getCount() == 3
                && marquee.getText().toString().contains("Saat adzan berkumandang"));

        assertEquals("Kajian Tafsir Surat Al-Fatihah", title(videos, 0));
        assertEquals("Cara Berwudhu yang Benar", title(localVideos, 0));
        // The fourth row from the end: with 6 schedule rows this reads index 2.
        assertEquals("Kajian Fiqih Sholat Berjamaah", title(schedules, count(schedules) - 4));
        assertEquals("Kitab Tauhid untuk Pemula", title(books, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_advice).getVisibility());
    }

    @Test
    public void scrolledScheduleRowsShowOnlyTheirOwnSpaceLabelAndPicture() {
        MainActivity activity = openHome();
        RecyclerView schedules = activity.findViewById(R.id.rv_schedule);
        StandIn.waitFor(() -> count(schedules) >= 4);
        // Drawables loaded from one resource share a ConstantState, so comparing it tells whether
        // a label's background is bg_tba.
        Drawable.ConstantState tba = ContextCompat.getDrawable(activity, R.drawable.bg_tba).getConstantState();
        int last = count(schedules) - 1;
        // Twice through a list narrower than a row, so that rows come in holders of other rows.
        for (int step = 0; step < 2 * (last + 1); step++) {
            int position = step % (last + 1);
            View row = ListRows.row(schedules, position, 100);
            String at = "row " + position;
            assertEquals(at, position == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.view_space).getVisibility());
            assertEquals(at, "Kajian Keluarga Sakinah".equals(ListRows.title(row)), row.findViewById(R.id.tv_day_diff).getBackground().getConstantState() == tba);
            assertEquals(at, position == last, ((ImageView) row.findViewById(R.id.iv_ads)).getDrawable() == null);
        }
    }

    @Test
    public void newestAlbumTapOpensItsTrackList() {
        MainActivity activity = openHome();
        RecyclerView albums = activity.findViewById(R.id.rv_albums);
        StandIn.waitFor(() -> count(albums) == 3);
        assertEquals("Serial Tafsir Juz Amma", title(albums, 0));

        row(albums, 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioListActivity.class.getName(), intent.getComponent().getClassName());
        // The album travels as a Parcelable extra under "data", so its id, title and three track
        // URLs can be checked without opening the track list.
        AudioItem album = intent.getParcelableExtra("data");
        assertEquals("album-1", album.getId());
        assertEquals("Serial Tafsir Juz Amma", album.getTitle());
        assertEquals(3, album.getAudioItems().getUrls().size());
        assertTrue(album.getAudioItems().getUrls().get(0).endsWith("01-an-naba.wav"));
    }

    @Test
    public void liveButtonsAreEnabledWhileTheStreamsAnswer() {
        MainActivity activity = openHome();
        View live = activity.findViewById(R.id.btnYoutubeLive);
        View radio = activity.findViewById(R.id.btn_audio_live);
        StandIn.waitFor(() -> live.isEnabled() && radio.isEnabled());
        assertTrue(activity.findViewById(R.id.ib_top_youtube).isEnabled());
        assertTrue(activity.findViewById(R.id.ib_top_audio_live).isEnabled());
    }

    @Test
    public void onlineHomeShowsTheMoreButtonsAndMoreAudioOpensTheAlbums() {
        // The count is taken before Home opens, so the wait below ends on a ping made after this
        // point, not one from an earlier test.
        long pings = StandIn.pings(server);
        MainActivity activity = openHome();
        StandIn.waitForPing(server, pings);

        assertEquals(View.GONE, activity.findViewById(R.id.tv_notif).getVisibility());
        for (int id : HomeFragmentOfflineTest.MORE_BUTTONS) {
            assertEquals(activity.getResources().getResourceEntryName(id), View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        activity.findViewById(R.id.btn_more_audio).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyLoadMorePageKeepsTheShownVideos() throws InterruptedException {
        freshInstall();
        MainActivity activity = openHome();
        RecyclerView videos = activity.findViewById(R.id.rv_videos);
        StandIn.waitFor(() -> videos.getAdapter() instanceof NewestVideoAdapter && count(videos) == 5);
        // The last row asks for page 2, which is short; then the last row asks for page 3, which is empty.
        row(videos, 4);
        StandIn.waitFor(() -> count(videos) > 5);
        row(videos, count(videos) - 1);
        // Waits until the stored-video LiveData from the DAO emits an empty list; StandIn.settle
        // then runs before the views are read.
        StandIn.await(AppDatabase.getInstance().youtubeDao().get(), List::isEmpty);
        StandIn.settle();

        assertEquals(View.VISIBLE, videos.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_video).getVisibility());
    }

    @Test
    public void returningAfterLoadMoreShowsPageOneOnce() throws InterruptedException {
        freshInstall();
        // Reset as openHome does, but the controller is kept here so the activity can be taken
        // through stop and restart.
        OneTimeCache.SELECTED_NAV = 0;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView videos = home.get().findViewById(R.id.rv_videos);
        StandIn.waitFor(() -> videos.getAdapter() instanceof NewestVideoAdapter && count(videos) == 5);
        row(videos, 4);
        StandIn.waitFor(() -> count(videos) > 5);
        // Recorded after the second page has loaded, so the wait after returning ends only once
        // the count changes.
        int loaded = count(videos);

        // The first video opens its page; back on Home, page one is asked for again.
        row(videos, 0).performClick();
        // Takes the activity through the steps of leaving for the video page and coming back;
        // afterwards exactly page one's 5 videos must show, not page one added to the rows already
        // loaded.
        home.pause().stop().restart().start().resume();
        StandIn.waitFor(() -> count(videos) != loaded);
        StandIn.settle();

        assertEquals(5, count(videos));
        assertEquals("Kajian Tafsir Surat Al-Fatihah", title(videos, 0));
    }

    @Test
    public void adsSliderShareSendsTheGalleryImage() throws IOException {
        MainActivity activity = openHome();
        StandIn.waitFor(() -> activity.findViewById(R.id.slider_ads) instanceof MySlider
                && ((MySlider) activity.findViewById(R.id.slider_ads)).haveList());
        MySlider slider = activity.findViewById(R.id.slider_ads);
        // Measured and laid out at 320 by 160 so the pager has a page view at child 0 to click.
        slider.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 320, 160);
        ((ViewPager) slider.getChildAt(0)).getChildAt(0).performClick();
        System.out.println("DBG dialog " + ShadowDialog.getLatestDialog() + " share=" + ShadowDialog.getLatestDialog().findViewById(R.id.btn_share) + " pager=" + ((ViewPager) slider.getChildAt(0)).getChildCount());
        // The page click opens a dialog; its share button produces the intent that
        // ScheduleListActivityTest.sharedImage reads back from the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_share).performClick();

        Intent send = ScheduleListActivityTest.sharedImage(activity);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Silahkan download aplikasi"));
    }

    @Test
    public void logoOpensTheChooserThatStoresTheChosenBaseUrl() {
        MainActivity activity = openHome();
        activity.findViewById(R.id.logo).performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        Spinner urls = chooser.findViewById(R.id.spinner_url);
        // The chooser offers two base URLs; selecting index 1 and idling the main looper for a
        // second lets the selection be stored in the session.
        assertEquals(2, urls.getCount());

        urls.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("http://staging.example", SessionManager.getInstance().getBaseUrl());
        // Points the session back at this server so later tests in the class still reach it.
        SessionManager.getInstance().setBaseUrl(server.getUrl());
    }

    @Test
    public void aboutButtonOpensTheAboutPage() {
        MainActivity activity = openHome();
        activity.findViewById(R.id.btn_about).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        WebView page = about.findViewById(R.id.wv_about);
        // The about text is loaded after the activity is set up, so the test waits until a
        // loadDataWithBaseURL call has been recorded.
        StandIn.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Aplikasi ini berisi jadwal sholat"));
    }

    static MainActivity openHome() {
        // Statics outlive a test in the sandbox; a new process remembers no tab.
        OneTimeCache.SELECTED_NAV = 0;
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Statics outlive a test in the sandbox; a fresh install has no cached content. */
    static void freshInstall() throws InterruptedException {
        // Room refuses clearAllTables on the main thread, so it runs on its own thread; join makes
        // the clearing finish before Home opens.
        Thread clear = new Thread(() -> AppDatabase.getInstance().clearAllTables());
        clear.start();
        clear.join();
    }

    static int count(RecyclerView list) {
        // A missing adapter counts as 0, so waits can poll before a section's adapter has been
        // set.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(RecyclerView list, int position) {
        // One screen width, so the video row does not reach its last item and ask for more.
        return ListRows.row(list, position, 320);
    }

    /**
     * Binds the row at the same 320 width as row, so reading a title does not ask for more videos.
     */
    private static String title(RecyclerView list, int position) {
        return ListRows.title(row(list, position));
    }
}
