/*
 * Exercises Repository against the content-API server that StandIn starts once for the class. Each
 * call gets a success and an error callback. The error callback throws, and the test waits with
 * StandIn until the success callback has stored its result in an AtomicReference. The tests cover
 * the first article page and its Room cache, a stale token that is renewed and its call replayed,
 * and YouTube list paging and keyword search. All of them rely on the server's fixed data.
 */
package com.telvimex.mobile.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.core.util.Pair;

import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.data.model.network.khbyoutube.YoutubeResponse;
import com.telvimex.mobile.data.room.AppDatabase;
import com.telvimex.mobile.domain.utils.SessionManager;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Test
    public void firstArticlePageComesFromTheContentApiAndIsCachedInRoom() {
        AtomicReference<Pair<List<ArticleEntity>, Integer>> page = new AtomicReference<>();
        // Page 1 with empty strings for the two leading arguments. The resulting pair holds the
        // page's 10 articles in first and 13 in second.
        Repository.getInstance().getArticleList("", "", 1, false, page::set, (code, message) -> {
            throw new AssertionError(code + " " + message);
        });
        StandIn.waitFor(() -> page.get() != null);
        assertEquals(10, page.get().first.size());
        assertEquals(Integer.valueOf(13), page.get().second);

        // The cache can lag behind the callback. StandIn.await therefore observes the DAO query
        // until the predicate of 10 rows holds, instead of reading it once.
        List<ArticleEntity> cached = StandIn.await(AppDatabase.getInstance().articleDao().get(), list -> list.size() == 10);
        // findFirst().get() throws if no cached row has this id.
        ArticleEntity article = cached.stream().filter(a -> a.getId().equals("artikel-02")).findFirst().get();
        assertEquals("Keutamaan Sholat Berjamaah di Masjid", article.getTitle());
        assertEquals("Fiqih, Sholat", article.getCategory());
        // The image is kept as the server's relative path, not resolved against a host.
        assertEquals("/media/images/artikel-02.png", article.getImage());
    }

    @Test
    public void staleTokenIsReplacedByALoginAndTheCallIsReplayed() {
        // This token is one the server rejects. before counts the requests already logged, so only
        // this test's calls are compared.
        SessionManager.getInstance().setToken("basi");
        int before = server.getRequests().size();

        YoutubeResponse response = youtubeList("", 1, 5);

        assertEquals(5, response.getData().size());
        // Expected order: the list call is rejected, a login fetches a new token, then the same
        // list call is sent again and returns 5 videos.
        assertEquals(Arrays.asList("POST /api/youtube/list", "POST /connect/token", "POST /api/youtube/list"),
                server.getRequests().subList(before, server.getRequests().size()));
        // getToken is compared with the Bearer-prefixed form of the stale token, so a mismatch
        // shows the token was replaced.
        assertNotEquals("Bearer basi", SessionManager.getInstance().getToken());
    }

    @Test
    public void youtubeListIsPagedAndFilteredByKeyword() {
        // Page 2 of size 3 skips the first three videos and returns ids 4 to 6. An empty keyword
        // matches 7 videos in all.
        YoutubeResponse secondPage = youtubeList("", 2, 3);
        assertEquals(7, secondPage.getFilteredCount());
        assertEquals(Arrays.asList("yt00000004", "yt00000005", "yt00000006"), videoIds(secondPage));

        // The keyword cuts the match count to 1, and paging runs over that filtered list.
        YoutubeResponse search = youtubeList("puasa", 1, 10);
        assertEquals(1, search.getFilteredCount());
        assertEquals(Arrays.asList("yt00000003"), videoIds(search));
    }

    /**
     * Waits until the success callback stores the response; any error callback fails the test.
     */
    private static YoutubeResponse youtubeList(String keyword, int page, int size) {
        AtomicReference<YoutubeResponse> result = new AtomicReference<>();
        Repository.getInstance().getYoutubeList(false, keyword, page, size, result::set, (code, message) -> {
            throw new AssertionError(code + " " + message);
        });
        StandIn.waitFor(() -> result.get() != null);
        return result.get();
    }

    private static List<String> videoIds(YoutubeResponse response) {
        return response.getData().stream().map(video -> video.getVideoId()).collect(Collectors.toList());
    }
}
