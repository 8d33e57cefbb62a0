/*
 * Robolectric tests of ScheduleListActivity against a ContentApiServer whose last schedule is
 * stripped of thumbnail, category and location link before the class runs. openList builds the
 * activity before each test and waits until the list has rows; row finds a row by title by binding
 * every position through ListRows. The tests cover the dates and day counts shown, holder reuse
 * while scrolling, the share intent with its image, the calendar intent and a failed refresh.
 * startWithAPlainLastSchedule and sharedImage are public static so other tests can use them.
 */
package com.telvimex.mobile.presentation.activity;

import static com.telvimex.mobile.ListRows.bound;
import static com.telvimex.mobile.presentation.activity.VideoListActivityTest.failedRefresh;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;
import com.telvimex.mobile.ListRows;
import com.telvimex.mobile.R;
import com.telvimex.mobile.presentation.adapter.ScheduleListAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ScheduleListActivityTest {

    /**
     * Started once per class with the edited content and shared by every test.
     */
    private static ContentApiServer server;
    private ScheduleListActivity activity;
    private RecyclerView list;

    @BeforeClass
    public static void startStandIn() throws IOException {
        server = startWithAPlainLastSchedule();
    }

    /** Starts the stand-in with its last schedule left without thumbnail, category and location link. */
    public static ContentApiServer startWithAPlainLastSchedule() throws IOException {
        // The callback edits the parsed content before the server serves it.
        return StandIn.start(content -> {
            JsonArray schedules = content.getAsJsonArray("schedules");
            // Only the last entry of the "schedules" array is changed; all others keep their
            // thumbnail, category and link.
            JsonObject plain = schedules.get(schedules.size() - 1).getAsJsonObject();
            plain.add("imageThumbnail", JsonParser.parseString("{\"urls\": []}"));
            plain.add("categories", JsonParser.parseString("{\"items\": []}"));
            // An empty object, not a missing key, is what the row must treat as having no location
            // link.
            plain.add("gmapLocationURLLink", new JsonObject());
        });
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void openList() {
        activity = Robolectric.buildActivity(ScheduleListActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_list);
        // A count above zero is enough here; each test then looks rows up by title.
        StandIn.waitFor(() -> list.getAdapter() instanceof ScheduleListAdapter && list.getAdapter().getItemCount() > 0);
    }

    private View row(String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every position is bound in turn, so the search costs one bind per row up to the
            // match.
            View row = bound(list, i);
            if (title.equals(ListRows.title(row)))
                return row;
        }
        // An AssertionError, not a null return, is what the first test catches to show a title is
        // absent.
        throw new AssertionError("no row " + title);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsComingSchedulesWithTheirDatesAndMarksTheTbaOne() {
        // The past schedule, which is also disabled, is left out.
        try {
            // Finding the row would throw the IllegalStateException below, which the catch does
            // not take, so the test fails.
            row("Kajian yang Sudah Lewat");
            throw new IllegalStateException("a past schedule is listed");
        } catch (AssertionError expected) {
            // not listed
        }
        View tabligh = row("Tabligh Akbar: Menyambut Ramadhan");
        Calendar day = Calendar.getInstance();
        // Worked example: the Tabligh schedule is served seven days ahead of today, so its date is
        // today plus 7 and its count reads "7 hari lagi".
        day.add(Calendar.DAY_OF_MONTH, 7);
        // The date is formatted in the Indonesian locale, so month names match those the list
        // shows.
        String date = new SimpleDateFormat("dd MMMM yyyy", new Locale("in", "ID")).format(day.getTime());
        assertEquals(date + " (08:00 - 12:00)", text(tabligh, R.id.tv_date));
        assertEquals("7 hari lagi", text(tabligh, R.id.tv_day_diff));
        assertEquals("TABLIGH AKBAR", text(tabligh, R.id.tv_category));
        // This schedule shows "LIBUR" where other rows show a day count.
        assertEquals("LIBUR", text(row("Kajian Keluarga Sakinah"), R.id.tv_day_diff));
    }

    @Test
    public void scrolledRowsShowOnlyTheirOwnPictureCategoryLocationAndDivider() {
        int last = list.getAdapter().getItemCount() - 1;
        // Down to the last row and back up in a list lower than a row, so that rows come in
        // holders of other rows.
        for (int step = 0; step <= 2 * last; step++) {
            // Positions go down and back up: with last = 3 the steps give 0, 1, 2, 3, 2, 1, 0.
            int position = step <= last ? step : 2 * last - step;
            // A 1080 by 200 list is lower than a row, so each new position is bound into a holder
            // last used by another row.
            View row = ListRows.row(list, position, 1080, 200);
            // Only this title is expected to have no picture, category or location link; every
            // other row must have all three.
            boolean plain = "Kajian Adab Penuntut Ilmu".equals(ListRows.title(row));
            String at = "row " + position;
            assertEquals(at, plain, ((ImageView) row.findViewById(R.id.iv_thumbnail)).getDrawable() == null);
            assertEquals(at, plain, text(row, R.id.tv_category).isEmpty());
            assertEquals(at, plain ? View.GONE : View.VISIBLE, row.findViewById(R.id.btn_location).getVisibility());
            // The divider is hidden on the last position only, wherever the holder was used
            // before.
            assertEquals(at, position == last ? View.GONE : View.VISIBLE, row.findViewById(R.id.line).getVisibility());
        }
    }

    @Test
    public void shareSendsTheScheduleTextWithItsThumbnail() throws IOException {
        // The list's thumbnail has left Picasso's memory cache, and a collection runs while it
        // loads again: Picasso holds its targets weakly.
        Picasso.get().invalidate(server.getUrl() + "/media/images/jadwal-2-kecil.png");
        row("Kajian Fiqih Sholat Berjamaah").findViewById(R.id.btn_share).performClick();
        // The collection runs while the thumbnail is loading, so a target held only weakly would
        // be lost and no share would start.
        System.gc();
        // Picasso hands a loaded image over after a short batching delay.
        StandIn.waitFor(() -> {
            // Each poll moves the main looper 50 ms, enough for Picasso's batching to hand over
            // the image.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });

        String text = sharedImage(activity).getStringExtra(Intent.EXTRA_TEXT);
        // The text starts with the title and a blank line.
        assertTrue(text.startsWith("Kajian Fiqih Sholat Berjamaah\n\n"));
        // The text ends with the time range, the place and the read-more string.
        assertTrue(text.endsWith("\nPukul 09:00:00 - 11:30:00\nMasjid Nurul Huda, Bandung\n\n" + activity.getString(R.string.share_read_more)));
    }

    @Test
    public void aFailedRefreshStopsItsSpinner() throws Exception {
        // Run on the list openList has already loaded.
        failedRefresh(activity, server);
    }

    /**
     * Waits for the share chooser that the activity opens and checks that the image it sends is a
     * content Uri holding the PNG the app wrote to its pictures folder; returns the ACTION_SEND.
     */
    public static Intent sharedImage(Activity activity) throws IOException {
        Intent[] chooser = new Intent[1];
        StandIn.waitFor(() -> {
            // Intents that are not a chooser are taken off the record and skipped until the
            // chooser appears.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction()))
                chooser[0] = next;
            return chooser[0] != null;
        });
        // The chooser wraps the real ACTION_SEND under EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Exactly one file must be in the app's external pictures folder, so the shared image is
        // that file.
        File[] written = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, written.length);
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            // The bytes read through the content Uri must equal the file's, showing the Uri points
            // at the written PNG.
            assertArrayEquals(Files.readAllBytes(written[0].toPath()), in.readAllBytes());
        }
        return send;
    }

    @Test
    public void addToCalendarSendsAnEventWithTheTitleAndTimes() {
        row("Kajian Fiqih Sholat Berjamaah").findViewById(R.id.btn_set_alarm).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertEquals("vnd.android.cursor.item/event", intent.getType());
        assertTrue(intent.getStringExtra(CalendarContract.Events.TITLE).contains("Kajian Fiqih Sholat Berjamaah"));
        long begin = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        long end = intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0);
        // 150 minutes is 9,000,000 ms, the span from 09:00 to 11:30.
        assertEquals(150 * 60 * 1000L, end - begin);

        // A schedule without a category has just its title.
        row("Kajian Adab Penuntut Ilmu").findViewById(R.id.btn_set_alarm).performClick();
        // With no category the title is exactly the schedule name plus the srb_name string, while
        // the first schedule's title is only required to contain its name.
        assertEquals("Kajian Adab Penuntut Ilmu" + activity.getString(R.string.srb_name),
                shadowOf(activity).getNextStartedActivity().getStringExtra(CalendarContract.Events.TITLE));
    }
}
