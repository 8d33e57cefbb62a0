/*
 * Screen for the prayer help page. It builds the toolbar with a back arrow, asks
 * PrayerHelpViewModel for the page, and renders the reply's HTML in a WebView. A failure whose
 * message equals the failure text switches to offline mode, and any other error shows a toast. Any
 * reply, even one without a body, restores online mode.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.page.Page;
import com.telvimex.mobile.databinding.ActivityWebViewBinding;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.viewmodel.PrayerHelpViewModel;

/**
 * Prayer help screen, opened from Settings and from the Qibla screen: the server's prayer FAQ page
 * ("mobile-page-sholat-faq") shown as HTML.
 */
public class PrayerHelpActivity extends BaseActivity {

    private ActivityWebViewBinding binding;
    private PrayerHelpViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initViewModel();
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(PrayerHelpViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            // Offline mode depends on an exact text match with the failure string. Other messages
            // only toast.
            if (model.getMessage().equals(getString(R.string.text_on_failure)))
                setOffline(getString(R.string.offline_mode));
            else Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
        });
        // A reply without a page body leaves the WebView empty.
        viewModel.getResponseLiveData().observe(this, pageResponse -> {
            // Runs before the body check, so an empty reply still clears offline mode.
            setOnline();
            Page page = pageResponse != null && pageResponse.getData() != null ? pageResponse.getData().getPage() : null;
            if (page != null && page.getHtmlBody() != null && page.getHtmlBody().getHtml() != null) {
                // With no base URL, relative links inside the HTML do not resolve.
                binding.webView.loadDataWithBaseURL(null, page.getHtmlBody().getHtml(), "text/html", "utf-8", null);
            }
        });
        // Requested only after both observers are registered.
        viewModel.retrievePrayerHelp();
    }
}
