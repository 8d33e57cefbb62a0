/*
 * Checks that a schedule request to a server that no longer answers ends in the error callback,
 * never the success callback. The error callback must receive code -1 and the app's failure text.
 */
package com.telvimex.mobile.data.repository;

import static org.junit.Assert.assertEquals;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.App;

import contentapi.ContentApiServer;
import contentapi.StandIn;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryFailureTest {

    private static ContentApiServer server;

    /** The app is pointed at a stand-in that is stopped before it starts. */
    @BeforeClass
    public static void stoppedStandIn() throws IOException {
        server = StandIn.start();
        server.stop();
    }

    @AfterClass
    public static void clearStandIn() {
        // The already stopped server is still handed to StandIn.stop, the same teardown the other
        // test classes use.
        StandIn.stop(server);
    }

    @Test
    public void unreachableServerReportsTheFailureText() {
        AtomicReference<String> error = new AtomicReference<>();
        // The success callback throws, so any answer from the server fails the test. The error
        // callback stores its code and message joined by a space.
        Repository.getInstance().getScheduleList(false, 1, 5, false, "", response -> {
            throw new AssertionError("answered");
        }, (code, message) -> error.set(code + " " + message));

        // The request completes asynchronously, so the test waits until the error callback has
        // stored a value.
        StandIn.waitFor(() -> error.get() != null);
        assertEquals("-1 " + App.getInstance().getString(R.string.text_on_failure), error.get());
    }
}
