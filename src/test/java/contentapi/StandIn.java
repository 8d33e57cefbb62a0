/*
 * Shared helpers for Robolectric tests. The start variants launch a ContentApiServer and publish
 * its properties as system properties, stop clears them again, and restart reuses the port from
 * the server's URL. waitFor polls a condition while idling the main looper, and pings,
 * waitForPing, settle and await all build on it.
 */
package contentapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Starts the content-API stand-in and points the app at it through the system properties that
 * App.onCreate and SessionManager read, so call start() from @BeforeClass (before the test's App
 * is created). Also waits for answers while running the main looper.
 */
public final class StandIn {

    private StandIn() {
    }

    public static ContentApiServer start() throws IOException {
        ContentApiServer server = new ContentApiServer().start(0);
        server.getProperties().forEach(System::setProperty);
        return server;
    }

    /** Starts it on a copy of the sample content that edit has changed. */
    public static ContentApiServer start(Consumer<JsonObject> edit) throws IOException {
        JsonObject content = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ContentApiServer.DEFAULT_CONTENT_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(content);
        Path file = Files.createTempFile("content", ".json");
        Files.write(file, content.toString().getBytes(StandardCharsets.UTF_8));
        ContentApiServer server = new ContentApiServer(file).start(0);
        server.getProperties().forEach(System::setProperty);
        return server;
    }

    /** Starts the stopped server again on its port, for the requests that follow. */
    public static void restart(ContentApiServer server) throws IOException {
        // The port is parsed from getUrl, so clients that were already configured with the old URL
        // reach the restarted server.
        server.start(URI.create(server.getUrl()).getPort());
    }

    /** Stops the server if it runs and clears the properties. */
    public static void stop(ContentApiServer server) {
        server.stop();
        // Only the keys the server reports are cleared, after it has stopped.
        server.getProperties().keySet().forEach(System::clearProperty);
    }

    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 s. idle() runs only the tasks already due without advancing the
        // looper clock, unlike the idleFor(10 ms) loop in PracticeFragmentTest.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** How often the app's connectivity check has pinged the stand-in. */
    public static long pings(ContentApiServer server) {
        // Only requests recorded exactly as "GET /ping" are counted, so a ping carrying a query
        // string would not count.
        return server.getRequests().stream().filter("GET /ping"::equals).count();
    }

    /** Waits for a ping after the given count, then lets its answer reach the main looper. */
    public static void waitForPing(ContentApiServer server, long before) {
        // before should come from an earlier pings call, so that only a new ping ends the wait.
        waitFor(() -> pings(server) > before);
        settle();
    }

    /** Runs the main looper for 300 ms, so that answers already on their way arrive. */
    public static void settle() {
        // The end time is fixed once, and waitFor keeps idling the main looper for about 300 ms of
        // wall time.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The first value of liveData that passes the test. */
    public static <T> T await(LiveData<T> liveData, Predicate<T> test) {
        // A do-nothing observer makes the LiveData active, so one that only emits while observed
        // starts producing values.
        liveData.observeForever(value -> {
        });
        waitFor(() -> liveData.getValue() != null && test.test(liveData.getValue()));
        return liveData.getValue();
    }
}
