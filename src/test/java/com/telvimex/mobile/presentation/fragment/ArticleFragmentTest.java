/*
 * Tests the article tab of MainActivity against a ContentApiServer with default content, whose
 * properties are set as system properties once for the class. openArticleTab builds the activity,
 * selects the article item in the bottom navigation when it is not already selected, and waits
 * until the fragment in main_body has its view and an ArticleListAdapter. Each test then waits for
 * 11 rows, ten articles and the more row, before acting. The tests cover paging, retrying after a
 * failed page, keyword search, and the detail screen with its share intent; waitFor comes from
 * PracticeFragmentTest.
 */
package com.telvimex.mobile.presentation.fragment;

import static com.telvimex.mobile.ListRows.row;
import static com.telvimex.mobile.ListRows.title;
import static com.telvimex.mobile.presentation.fragment.PracticeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.activity.ArticleDetailActivity;
import com.telvimex.mobile.presentation.activity.MainActivity;
import com.telvimex.mobile.presentation.adapter.ArticleListAdapter;
import com.telvimex.mobile.presentation.viewmodel.ArticleViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ArticleFragmentTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentApiServer().start(0);
        // Set in @BeforeClass so that every activity built in this class already sees the server's
        // settings.
        for (Map.Entry<String, String> property : server.getProperties().entrySet()) {
            System.setProperty(property.getKey(), property.getValue());
        }
    }

    @AfterClass
    public static void stopServer() {
        // Safe to stop here because the one test that stops the server restarts it before it ends.
        server.stop();
    }

    @Test
    public void articleTabListsFirstPageAndMoreAppendsTheNext() {
        RecyclerView list = openArticleTab().findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Menjaga Lisan di Zaman Media Sosial", title(list, 0));

        // Row 10 is the more row; the list grows from 11 rows to 13, and row 0 keeps its title, so
        // the next page is appended rather than replacing the first.
        row(list, 10).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 13);

        assertEquals("Menjaga Lisan di Zaman Media Sosial", title(list, 0));
        assertEquals("Menjaga Kebersihan sebagai Bagian dari Iman", title(list, 12));
    }

    @Test
    public void moreAfterAFailedMoreLoadsTheNextPage() throws IOException {
        MainActivity activity = openArticleTab();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        server.stop();
        row(list, 10).performClick();
        Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.main_body);
        // The predicate accepts any value, so this only waits until the view model reports an
        // error; restarting before that could let the failing request reach the restarted server.
        StandIn.await(new ViewModelProvider(tab).get(ArticleViewModel.class).getErrorLiveData(), error -> true);

        StandIn.restart(server);
        // The same more row is tapped again; a failed attempt must not stop a retry from loading
        // the page.
        row(list, 10).performClick();

        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("Menjaga Kebersihan sebagai Bagian dari Iman", title(list, 12));
    }

    @Test
    public void keywordSearchListsOnlyMatchingArticles() {
        MainActivity activity = openArticleTab();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        MenuItem search = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search view is used only after expanding its item; submit is false, so the query is
        // typed and not submitted, and idling the main looper for 400 ms runs tasks posted within
        // that time.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("ramadhan", false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Persiapan Menyambut Bulan Ramadhan", title(list, 0));
    }

    @Test
    public void tapOpensDetailWithTitleAndBodyAndShareSendsTitleAndLink() {
        MainActivity activity = openArticleTab();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        row(list, 1).performClick();

        // The click only records the intent; building ArticleDetailActivity with it runs the
        // detail screen as the app would.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Keutamaan Sholat Berjamaah di Masjid", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        WebView body = detail.findViewById(R.id.wv_description);
        // The body reaches the WebView through loadDataWithBaseURL, so the shadow's record of that
        // call holds the HTML.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("mempererat ukhuwah"));

        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        // The started intent is a chooser; the send intent carrying the text is inside it as
        // EXTRA_INTENT.
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith("# Keutamaan Sholat Berjamaah di Masjid"));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=com.telvimex.mobile"));
    }

    private static MainActivity openArticleTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottomNav);
        // The activity may already open on the article tab; selecting only when it does not avoids
        // reselecting the current item.
        if (navigation.getSelectedItemId() != R.id.article) {
            navigation.setSelectedItemId(R.id.article);
        }
        waitFor(() -> {
            Fragment tab = activity.getSupportFragmentManager().findFragmentById(R.id.main_body);
            return tab instanceof ArticleFragment && tab.getView() != null
                    && ((RecyclerView) tab.getView().findViewById(R.id.rv_list)).getAdapter() instanceof ArticleListAdapter;
        });
        return activity;
    }
}
