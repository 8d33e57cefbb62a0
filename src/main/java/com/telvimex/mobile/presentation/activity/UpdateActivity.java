/*
 * Shows an update or information notice built from intent extras: title, image path, url,
 * description, a forceUpdate flag and a Notification.Type. Unless the update is forced, Close and
 * Cancel record the dismissal in SessionManager; closing then finishes with RESULT_OK and the
 * forceUpdate flag in the result. The update button opens url in a viewer and then ends the whole
 * process.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.notification.Notification;
import com.telvimex.mobile.databinding.ActivityUpdateInfoBinding;
import com.telvimex.mobile.domain.utils.LoadingDialog;
import com.telvimex.mobile.domain.utils.SessionManager;

public class UpdateActivity extends AppCompatActivity {

    private ActivityUpdateInfoBinding binding;

    /**
     * Each is null when its extra is missing; initView checks url, description and image before
     * use.
     */
    private String title, image, url, description;
    private boolean forceUpdate;
    private LoadingDialog loadingDialog;
    /**
     * Null when there is no "type" extra, in which case neither the UPDATE nor the INFO branch is
     * taken.
     */
    private Notification.Type type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpdateInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        url = getIntent().getStringExtra("url");
        description = getIntent().getStringExtra("description");
        forceUpdate = getIntent().getBooleanExtra("forceUpdate", false);
        type = (Notification.Type) getIntent().getSerializableExtra("type");
        loadingDialog = new LoadingDialog(this, getString(R.string.please_wait), getString(R.string.loading)).setCancelable(false);
        initView();
    }

    private void initView() {
        binding.tvTitle.setText(title);
        // A forced update hides the opt-out checkbox and Cancel, and Close only closes without
        // storing any dismissal.
        if (forceUpdate) {
            binding.cbNotShow.setVisibility(View.GONE);
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnClose.setOnClickListener(v -> close());
        } else {
            binding.btnClose.setOnClickListener(v -> {
                // For UPDATE the checkbox is stored as the always-hide flag; for any other type
                // the title is stored as the last shown notice.
                if (type == Notification.Type.UPDATE) {
                    SessionManager.getInstance().setAlwaysHideUpdateDialog(binding.cbNotShow.isChecked());
                } else {
                    SessionManager.getInstance().setShowedUpdateInfo(title);
                }
                close();
            });
            binding.btnCancel.setOnClickListener(v -> {
                if (type == Notification.Type.UPDATE) {
                    SessionManager.getInstance().setAlwaysHideUpdateDialog(binding.cbNotShow.isChecked());
                } else {
                    SessionManager.getInstance().setShowedUpdateInfo(title);
                }
                close();
            });
        }

        // The update button is hidden when there is no url to open or when the notice is only
        // INFO.
        if (url == null || type == Notification.Type.INFO) {
            binding.btnUpdate.setVisibility(View.GONE);
        }
        if (description != null) {
            binding.tvDescription.setText(description);
            // With a description present, Cancel is relabelled with the ok string.
            binding.btnCancel.setText(getResources().getString(R.string.ok));
        }

        if (type == Notification.Type.INFO) {
            binding.cbNotShow.setVisibility(View.GONE);
        }

        if (image != null) {
            binding.ivImage.setVisibility(View.VISIBLE);
            // image is a path and is appended directly to the session base URL.
            Glide.with(this).load(SessionManager.getInstance().getBaseUrl() + image).into(binding.ivImage);
        }

        // When the scroll view can still scroll down, the content is pinned to the top so its
        // start stays in view.
        if (binding.scroll.canScrollVertically(1)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) binding.content.getLayoutParams();
            params.gravity = Gravity.TOP;
            binding.content.setLayoutParams(params);
        }
        binding.btnUpdate.setOnClickListener(v -> {
            loadingDialog.show();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            finish();
            // After the viewer starts, the activity finishes and the process exits with status 0,
            // so the app has to be started again.
            Runtime.getRuntime().exit(0);
        });
    }

    @Override
    public void onBackPressed() {
        // Back behaves like close, so even a forced update returns RESULT_OK with its flag.
        close();
    }

    private void close() {
        loadingDialog.show();
        Intent intent = new Intent();
        // The caller reads forceUpdate from this result to decide how to continue.
        intent.putExtra("forceUpdate", forceUpdate);
        setResult(RESULT_OK, intent);
        finish();
    }
}
