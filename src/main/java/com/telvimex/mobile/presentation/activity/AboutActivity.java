/*
 * About screen. It shows the installed version name in the toolbar area, then asks AboutViewModel
 * for the about page and renders the reply's HTML in a WebView. The error stream switches the
 * screen to offline mode when the message matches the failure text, and shows a toast otherwise.
 * Any reply switches it back online.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.page.Page;
import com.telvimex.mobile.databinding.ActivityAboutBinding;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.viewmodel.AboutViewModel;

/**
 * About screen: the app version and the server's about page ("mobile-page-about") as HTML.
 */
public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;
    private AboutViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initViewModel();
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        try {
            // Reads the version name of this app's own package, so the lookup normally succeeds.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.tvVersion.setText(getString(R.string.version, versionName));
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the label is left blank instead of showing a
            // placeholder.
            binding.tvVersion.setText("");
        }
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(AboutViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            // Offline mode is chosen by matching the message text exactly against the failure
            // string. Any other message, such as a server error, only shows a toast.
            if (model.getMessage().equals(getString(R.string.text_on_failure)))
                setOffline(getString(R.string.offline_mode));
            else Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
        });
        // A reply without a page body leaves the WebView empty.
        viewModel.getAboutLiveData().observe(this, pageResponse -> {
            // Called before the body check, so even an empty reply clears offline mode.
            setOnline();
            Page page = pageResponse != null && pageResponse.getData() != null ? pageResponse.getData().getPage() : null;
            if (page != null && page.getHtmlBody() != null && page.getHtmlBody().getHtml() != null) {
                // A null base URL means relative links and resources in the HTML have no base to
                // resolve against.
                binding.wvAbout.loadDataWithBaseURL(null, page.getHtmlBody().getHtml(), "text/html", "utf-8", null);
            }
        });
        // The request is sent after both observers are registered, so a fast reply or error is not
        // lost.
        viewModel.getAbout();
    }
}
