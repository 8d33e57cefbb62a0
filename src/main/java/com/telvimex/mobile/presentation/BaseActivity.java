/*
 * Base activity that wraps each screen's content in a shared layout carrying an offline notice.
 * Subclasses call setOffline or setOnline to show or hide that notice.
 */
package com.telvimex.mobile.presentation;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityBaseBinding;

public class BaseActivity extends AppCompatActivity {
    private ActivityBaseBinding binding;

    @Override
    public void setContentView(View view) {
        // The binding is created here, so setOffline and setOnline work only after a subclass has
        // called setContentView(View).
        binding = ActivityBaseBinding.inflate(getLayoutInflater());
        super.setContentView(binding.getRoot());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        binding.parent.addView(view, layoutParams);
    }

    public void setOffline(String message) {
        binding.tvNotif.setVisibility(View.VISIBLE);
        binding.ivInfo.setVisibility(View.VISIBLE);
        // Each call replaces the click listener, so the dialog always shows the most recent
        // message.
        binding.tvNotif.setOnClickListener(v -> {
            new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                    .setTitle(getResources().getString(R.string.info))
                    .setMessage(message)
                    .setPositiveButton(getResources().getString(R.string.ok), null)
                    .show();
        });
    }

    public void setOnline() {
        binding.tvNotif.setVisibility(View.GONE);
        binding.ivInfo.setVisibility(View.GONE);
    }
}
