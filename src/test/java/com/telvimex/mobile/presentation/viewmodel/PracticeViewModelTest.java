/*
 * Starts a ContentApiServer on the default content and publishes its properties as system
 * properties. It then checks that one successful retrievePracticeList posts exactly one error
 * report, and that this report is null.
 */
package com.telvimex.mobile.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telvimex.mobile.data.model.network.ErrorModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import contentapi.ContentApiServer;

@RunWith(RobolectricTestRunner.class)
public class PracticeViewModelTest {

    private static ContentApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ContentApiServer().start(0);
        for (Map.Entry<String, String> property : server.getProperties().entrySet()) {
            System.setProperty(property.getKey(), property.getValue());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void foundListReportsOnlineNotDataNotFound() throws InterruptedException {
        PracticeViewModel viewModel = new PracticeViewModel();
        List<ErrorModel> reports = new ArrayList<>();
        viewModel.getErrorLiveData().observeForever(reports::add);

        viewModel.retrievePracticeList();
        long end = System.currentTimeMillis() + 15000;
        // The loop waits up to 15 s for a first report, advancing the looper 10 ms and sleeping 10
        // ms on each pass. On timeout it exits quietly, and the size assert below then fails with
        // 0.
        while (reports.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        assertEquals(1, reports.size());
        // A list that was found is reported as a null ErrorModel, not as an error object.
        assertNull(reports.get(0));
    }
}
