/*
 * Shows one article passed in as the "data" parcelable extra: title, header image, category,
 * formatted date and an HTML body in a WebView. With an article present, it observes
 * ArticleViewModel for a fresh copy by id. Each copy is drawn again through initView, and
 * swipe-to-refresh asks for it again. Failures equal to the text_on_failure string turn on the
 * offline notice; other failures show a toast. The share menu sends the title and a plain-text
 * version of the body.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.squareup.picasso.Picasso;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.ArticleEntity;
import com.telvimex.mobile.databinding.ActivityArticleDetailBinding;
import com.telvimex.mobile.domain.utils.DialogHelper;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.ViewHelper;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.viewmodel.ArticleViewModel;
import com.garrofen.wizzyutils.ObjectHelper;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class ArticleDetailActivity extends BaseActivity {

    private ActivityArticleDetailBinding binding;
    private ArticleViewModel viewModel;
    private ArticleEntity data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without data, initView shows the not-found dialog and no view model is observed.
        try {
            binding = ActivityArticleDetailBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            data = getIntent().getParcelableExtra("data");
            initView();
            if (data != null)
                initViewModel();
        } catch (Exception e) {
            DialogHelper.transferToNoPackageFoundActivity(this, (dialog, which) -> onBackPressed(), null);
        }
    }

    /**
     * Runs again on every LiveData emission, so each step here overwrites the views rather than
     * adding to them.
     */
    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        if (data != null) {
            binding.tvTitle.setText(data.getTitle());
            // viewModel is assigned by initViewModel right after this first render, before any
            // swipe can happen.
            binding.swipeLayout.setOnRefreshListener(() -> viewModel.getArticleList("", data.getId(), 1, true));
            if (data.getImage() != null) {
                // The base URL and image path are joined with no separator between them.
                String imageUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), data.getImage());
                Picasso.get().load(imageUrl).placeholder(R.drawable.no_content).into(binding.ivAds);
            }
            if (data.getCategory() != null) {
                binding.tvCategory.setText(data.getCategory());
                binding.ivCategory.setVisibility(View.VISIBLE);
                binding.tvCategory.setVisibility(View.VISIBLE);
            } else {
                binding.tvCategory.setVisibility(View.GONE);
                binding.ivCategory.setVisibility(View.GONE);
            }

            // A date that isn't ISO-8601 throws IllegalArgumentException; on the first render it
            // lands in onCreate's catch.
            binding.tvDate.setText(DateTime.parse(data.getDate(), ISODateTimeFormat.dateTimeParser().withLocale(new Locale("in", "ID"))).toString("dd MMM yyyy"));
            String content = ObjectHelper.addArabicTag(data.getBody());
            // Eight density-independent pixels converted to screen pixels, passed as the
            // horizontal values of the padding array.
            float p = ViewHelper.getPx(8.0f, getResources());
            String html = ObjectHelper.addHtmlTagWithFont(new float[]{0, p, 0, p}, content, "barlow", "ttf");
            binding.wvDescription.getSettings().setTextZoom(76);
            // With a null base URL, only absolute links in the HTML resolve.
            binding.wvDescription.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            DialogHelper.createOkDialog(this, R.string.warning, R.string.data_not_found_detail, (dialog, which) -> {
                onBackPressed();
            }).show();
        }
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ArticleViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            binding.swipeLayout.setRefreshing(false);
            if (model.getMessage().equals(getString(R.string.text_on_failure)))
                setOffline(getString(R.string.offline_mode));
            else Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
        });

        // The lambda parameter hides the field, hence this.data. A null emission keeps the article
        // already shown.
        viewModel.getArticleLiveData(data.getId()).observe(this, data -> {
            setOnline();
            if (data != null)
                this.data = data;
            initView();
            binding.swipeLayout.setRefreshing(false);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Returning true makes the share menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // No item id is checked, so any options item triggers sharing.
        if (data != null) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // "#" is removed from the body, so only the title line starts with "#".
            String description = ObjectHelper.readHtmlToString(data.getBody().replaceAll("#", ""));
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("# %s\n\n%s\n\n%s", data.getTitle(), description, getString(R.string.share_read_more)));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.article_share_title)));
        }
        // The click is consumed even when there is no article to share.
        return true;
    }
}
