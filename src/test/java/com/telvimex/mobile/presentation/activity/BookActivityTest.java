package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.ListRows.bound;
import static com.telvimex.mobile.ListRows.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.adapter.BookAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {

    private static ContentApiServer server;
    /**
     * Set again by openList before each test, so no test sees another test's screen.
     */
    private BookActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void openList() {
        activity = Robolectric.buildActivity(BookActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // The wait holds until the adapter is a BookAdapter with rows, so each test starts from a
        // loaded first page.
        StandIn.waitFor(() -> list.getAdapter() instanceof BookAdapter && list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void moreLoadsTheNextPageUntilAllBooksAreListed() {
        // Ten books and the "more" row of the twelve.
        assertEquals(11, list.getAdapter().getItemCount());
        // Position 10 is the more row. The next page brings two books and the row goes away, so
        // ten books and one row become twelve books, with the last one at index 11.
        bound(list, 10).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Akhlak Seorang Muslim", title(bound(list, 11)));
    }

    @Test
    public void aMorePageThatFailedIsLoadedByTheNextTap() throws IOException {
        // With the server stopped, the page request fails and tv_notif appears. The server is
        // restarted before the same row is tapped again.
        server.stop();
        bound(list, 10).performClick();
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_notif).getVisibility() == View.VISIBLE);
        StandIn.restart(server);

        // The retry loads the page that failed. tv_notif hides, and the two new books land at
        // positions 10 and 11.
        bound(list, 10).performClick();
        StandIn.waitFor(() -> activity.findViewById(R.id.tv_notif).getVisibility() == View.GONE);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Fiqih Safar", title(bound(list, 10)));
    }

    @Test
    public void searchListsOnlyMatchingBooks() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("zakat", false);
        // 300 ms of looper time lets the typed query reach the list before its count is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Panduan Zakat Fitrah", title(bound(list, 0)));
    }

    @Test
    public void tapShowsTheBookDetail() {
        bound(list, 0).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_body);
        assertTrue(((TextView) dialog).getText().toString().startsWith("Penjelasan ringkas tentang dasar-dasar tauhid."));
    }

    @Test
    public void theDetailOfABookWithoutLinkOffersNoDownloadAndSharesNoLink() {
        // Position 9 is the tenth book, which has no link, so its dialog hides the download
        // button.
        bound(list, 9).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Doa Sehari-hari", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_download).getVisibility());

        dialog.findViewById(R.id.btn_share).performClick();
        // The share tap starts a chooser, and the send intent sits inside it under EXTRA_INTENT.
        // With no link, nothing appears between the two fixed phrases of the shared text.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Download di\n\n\nDapatkan kitab lainnya"));
    }
}
