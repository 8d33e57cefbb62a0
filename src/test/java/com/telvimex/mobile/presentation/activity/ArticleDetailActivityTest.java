package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.telvimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {

    @Test
    public void missingArticleShowsTheNotFoundDialog() {
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class).setup().get();
        String message = detail.getString(R.string.data_not_found_detail);

        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            shown |= text != null && message.contentEquals(text.getText());
        }
        assertTrue(shown);
    }
}
