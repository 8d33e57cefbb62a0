/*
 * Opens the article detail screen with no intent extras and checks that exactly one dialog was
 * shown, and that its message is the not-found text from the app's resources.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.telvimex.mobile.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void missingArticleShowsOnlyTheNotFoundDialog() {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class).setup().get();

        // Counting every shown dialog, rather than only the latest one, is what proves no second
        // dialog appeared alongside the not-found one.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertEquals(1, dialogs.size());
        TextView text = dialogs.get(0).findViewById(android.R.id.message);
        assertEquals(detail.getString(R.string.data_not_found_detail), text.getText().toString());
    }
}
