/*
 * Drives MainActivity's practice tab under Robolectric against a ContentApiServer that serves the
 * sample content, with every sticky section given sortNumber 9. The tests then check section
 * order, search filtering, opening a page in PracticeDetailActivity, the reader's text zoom and
 * the audio play button. startServer runs once before any test and copies the server's properties
 * into system properties before any activity is built. openPracticeTab selects the tab and polls
 * through waitFor until the section adapter has rows. row forces a layout so that view holders
 * exist, and openFirstPage chains both to open the first page.
 */
package com.telvimex.mobile.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PracticeEntity;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.activity.PracticeDetailActivity;
import com.telvimex.mobile.presentation.adapter.PracticeSectionAdapter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contentapi.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeFragmentTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The sticky section gets the larger sort number, so only the sticky-first rule puts it on top.
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ContentApiServer.DEFAULT_CONTENT_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        // Each entry in the practice array must carry isStickySection, because Gson's get returns
        // null for a missing key and getAsBoolean would then throw and abort the whole class.
        for (JsonElement section : content.getAsJsonArray("practice")) {
            if (section.getAsJsonObject().get("isStickySection").getAsBoolean()) {
                section.getAsJsonObject().addProperty("sortNumber", 9);
            }
        }
        // The edited JSON goes to a temporary file, so the default content file on disk is read
        // but never changed.
        Path file = Files.createTempFile("practice", ".json");
        Files.write(file, content.toString().getBytes(StandardCharsets.UTF_8));
        server = new ContentApiServer(file).start(0);
        // Every property the server reports becomes a system property, and it stays set for the
        // rest of the JVM, since stopServer does not clear it.
        for (Map.Entry<String, String> property : server.getProperties().entrySet()) {
            System.setProperty(property.getKey(), property.getValue());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void practiceTabListsSectionsStickyFirst() {
        // openPracticeTab returns only once the section adapter is a PracticeSectionAdapter with
        // at least one row, so the counts below are read after loading.
        RecyclerView sections = openPracticeTab().findViewById(R.id.rv_section);

        assertEquals(2, sections.getAdapter().getItemCount());
        // "Amalan Harian" is expected first even though it was given the larger sort number 9,
        // which proves the sticky section is placed ahead of the sort order.
        assertEquals("Amalan Harian", sectionTitle(sections, 0));
        assertEquals("Seputar Sholat", sectionTitle(sections, 1));
        assertEquals(2, ((RecyclerView) row(sections, 0).findViewById(R.id.rv_item)).getAdapter().getItemCount());
    }

    @Test
    public void searchShowsMatchingPagesAndTapOpensThatPage() {
        MainActivity activity = openPracticeTab();
        RecyclerView sections = activity.findViewById(R.id.rv_section);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The action view is expanded before the query is set, so the SearchView is open when its
        // text changes.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("safar", false);
        // Advancing the main looper's clock by 400 ms lets any work posted with a delay of up to
        // that long run before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        // After filtering on "safar", only one section is left, and its inner list holds a single
        // page.
        assertEquals(1, sections.getAdapter().getItemCount());
        RecyclerView pages = row(sections, 0).findViewById(R.id.rv_item);
        assertEquals(1, pages.getAdapter().getItemCount());
        assertEquals("Ketika bepergian", ((TextView) row(pages, 0).findViewById(R.id.tv_item_name)).getText().toString());

        row(pages, 0).performClick();
        // The click starts no activity in Robolectric. It only records the Intent, which is
        // fetched here and carries the tapped PracticeEntity under the "data" extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("Seputar Sholat", ((PracticeEntity) intent.getParcelableExtra("data")).getSection().getTitle());
        // The detail screen is built from that recorded Intent, and the looper is then idled 10 ms
        // so its tabs are set up before the selected tab is read.
        PracticeDetailActivity detail = Robolectric.buildActivity(PracticeDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        TabLayout tabs = detail.findViewById(R.id.tab);
        assertEquals("Ketika bepergian", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
    }

    @Test
    public void readerShowsPageBodyAndFontUpEnlargesIt() {
        PracticeDetailActivity detail = openFirstPage();
        WebView content = firstItem(detail).getView().findViewById(R.id.wv_content);
        // The page body is loaded through loadDataWithBaseURL, so the shadow's last call holds the
        // HTML, which must contain both the body text and the font file reference.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("tidak ada tuhan selain Dia"));
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("arabic_font.otf"));
        int zoom = content.getSettings().getTextZoom();

        // The card is expanded before font_up is clicked, and the test only requires the text zoom
        // to end up above the value read before these clicks.
        detail.findViewById(R.id.card_expand).performClick();
        detail.findViewById(R.id.font_up).performClick();

        assertTrue(content.getSettings().getTextZoom() > zoom);
    }

    @Test
    public void playOnItemWithAudioStartsAudioPlayerWithThatItem() {
        PracticeDetailActivity detail = openFirstPage();
        View play = detail.findViewById(R.id.btn_play);
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();

        Intent service = null;
        for (Intent started : shadowOf(detail.getApplication()).getAllStartedServices()) {
            // The last started service whose action is ACTION_PLAY wins. If none matches, service
            // stays null and the getComponent call below throws, failing the test.
            service = AudioPlayer.ACTION_PLAY.equals(started.getAction()) ? started : service;
        }
        assertEquals(AudioPlayer.class.getName(), service.getComponent().getClassName());
        AudioItem item = service.getParcelableExtra("data");
        assertEquals("PRACTICE_ITEM", item.getId());
        assertEquals("Ayat Kursi", item.getTitle());
        assertEquals("/media/audio/amalan/ayat-kursi.wav", item.getAudioItems().getUrls().get(0));
    }

    /**
     * Opens the practice tab, taps the first page of the first section and builds
     * PracticeDetailActivity from the Intent that tap recorded, idling the looper 10 ms
     * afterwards.
     */
    private PracticeDetailActivity openFirstPage() {
        MainActivity activity = openPracticeTab();
        RecyclerView pages = row(activity.findViewById(R.id.rv_section), 0).findViewById(R.id.rv_item);
        row(pages, 0).performClick();
        PracticeDetailActivity detail = Robolectric.buildActivity(PracticeDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return detail;
    }

    private static Fragment firstItem(PracticeDetailActivity detail) {
        // Takes the first child fragment of the fragment in R.id.frame. It throws if frame holds
        // no fragment or that fragment has no children yet.
        return detail.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager().getFragments().get(0);
    }

    private static MainActivity openPracticeTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNav);
        // setSelectedItemId is called only when amalan is not already the selected item.
        if (navigation.getSelectedItemId() != R.id.amalan) {
            navigation.setSelectedItemId(R.id.amalan);
        }
        waitFor(() -> {
            Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.main_body);
            if (!(tab instanceof PracticeFragment) || tab.getView() == null) {
                return false;
            }
            RecyclerView sections = tab.getView().findViewById(R.id.rv_section);
            return sections.getAdapter() instanceof PracticeSectionAdapter && sections.getAdapter().getItemCount() > 0;
        });
        return activity;
    }

    private static View row(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        // With exact specs of 1080 by 4000 px, measure and layout make the RecyclerView bind
        // holders for the rows that fit. findViewHolderForAdapterPosition returns null for any row
        // outside that area, and itemView then throws.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 4000);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String sectionTitle(RecyclerView sections, int position) {
        return ((TextView) row(sections, position).findViewById(R.id.tv_title)).getText().toString();
    }

    /**
     * Polls condition for up to 15 s of wall time. Each pass advances the main looper's clock by
     * 10 ms and sleeps 10 ms, so that background threads can deliver their answers.
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt during the sleep is turned into an AssertionError, so the test
                // fails instead of looping on.
                throw new AssertionError(e);
            }
        }
    }
}
