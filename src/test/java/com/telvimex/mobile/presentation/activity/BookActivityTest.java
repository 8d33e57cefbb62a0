package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        StandIn.waitFor(() -> list.getAdapter() instanceof BookAdapter && list.getAdapter().getItemCount() > 0);
    }

    @SuppressWarnings("unchecked")
    private View row(int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void moreLoadsTheNextPageUntilAllBooksAreListed() {
        // Ten books and the "more" row of the twelve.
        assertEquals(11, list.getAdapter().getItemCount());
        row(10).performClick();
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Akhlak Seorang Muslim", title(row(11)));
    }

    @Test
    public void searchListsOnlyMatchingBooks() {
        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("zakat", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Panduan Zakat Fitrah", title(row(0)));
    }

    @Test
    public void tapShowsTheBookDetail() {
        row(0).performClick();
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.tv_body);
        assertTrue(((TextView) dialog).getText().toString().startsWith("Penjelasan ringkas tentang dasar-dasar tauhid."));
    }
}
