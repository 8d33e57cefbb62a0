/*
 * Lets the user choose one of two date methods and a day offset, and stores both through
 * SessionManager. The saved values set the starting radio selection, the seek bar position and the
 * label. Moving the seek bar only updates the label. Save writes both values, reschedules prayer
 * times through GetPrayerTimeReceiver and closes the screen.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.widget.SeekBar;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityDateTuneBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;
import com.telvimex.mobile.presentation.BaseActivity;

import java.util.Locale;

public class DateTuneActivity extends BaseActivity {
    private ActivityDateTuneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDateTuneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(view -> {
            onBackPressed();
        });

        // Both values are read before any view is set, so the radios, label and seek bar all start
        // from what was last saved.
        int dateMethod = SessionManager.getInstance().getDateMethod();
        int dateTune = SessionManager.getInstance().getDateTune();

        binding.btnSave.setOnClickListener(view -> {
            // Progress is turned back into an offset before it is stored: progress 0 saves -2 and
            // progress 4 saves +2. runSchedule then runs with the new values before the screen
            // closes.
            SessionManager.getInstance().setDateTune(getOffset(binding.seekTune.getProgress()));
            // The method is stored as 0 when radioKuwait is checked and 1 otherwise, which matches
            // how it is read back at the check below.
            SessionManager.getInstance().setDateMethod(binding.radioKuwait.isChecked() ? 0 : 1);
            GetPrayerTimeReceiver.runSchedule(getApplicationContext());
            onBackPressed();
        });

        // Any stored method other than 0 selects the second option.
        if (dateMethod == 0) {
            binding.radioKuwait.setChecked(true);
            binding.radioUmmulQura.setChecked(false);
        } else {
            binding.radioUmmulQura.setChecked(true);
            binding.radioKuwait.setChecked(false);
        }

        binding.tvDateTune.setText(String.format(Locale.getDefault(), "%d hari", dateTune));
        binding.seekTune.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvDateTune.setText(String.format(Locale.getDefault(), "%d hari", getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This is set after the listener is attached, so a change of value also refreshes the
        // label. A saved tune of -1 becomes progress 1.
        binding.seekTune.setProgress(getProgress(dateTune));
    }

    // Seek bar progress is shifted by two so that negative day offsets can be chosen.
    private int getOffset(int progress) {
        return progress - 2;
    }

    /**
     * Inverse of getOffset: a saved tune of 1 becomes progress 3.
     */
    private int getProgress(int savedTune) {
        return savedTune + 2;
    }
}
