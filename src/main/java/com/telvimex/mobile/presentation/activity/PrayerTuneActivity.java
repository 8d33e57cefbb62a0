/*
 * Lets the user shift each of six prayer times by an offset, shown and edited as one seek bar per
 * prayer. On opening, the offsets stored in SessionManager are mapped to seek bar positions, and
 * each bar's listener writes the matching offset into its label. Save maps every position back to
 * an offset, stores the array, reruns GetPrayerTimeReceiver.runSchedule and closes the screen.
 * getOffset and getProgress are exact inverses around position 61, so a value read and saved
 * unchanged comes back the same.
 */
package com.telvimex.mobile.presentation.activity;

import android.os.Bundle;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ActivityPrayerTuneBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeReceiver;

import java.util.Locale;

public class PrayerTuneActivity extends AppCompatActivity {

    /**
     * Set once in onCreate; initView and every listener read views through it, so it must be
     * assigned before initView runs.
     */
    private ActivityPrayerTuneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPrayerTuneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Each reset moves its bar to 61, which getOffset turns into an offset of 0. When the
        // position changes, this also refreshes the label through that bar's listener.
        binding.btnResetFajr.setOnClickListener(v -> setDefaultProgress(binding.seekFajr));

        binding.btnResetSunrise.setOnClickListener(v -> setDefaultProgress(binding.seekSunrise));

        binding.btnResetDhuhr.setOnClickListener(v -> setDefaultProgress(binding.seekDhuhr));

        binding.btnResetAsr.setOnClickListener(v -> setDefaultProgress(binding.seekAsr));

        binding.btnResetMaghrib.setOnClickListener(v -> setDefaultProgress(binding.seekMaghrib));

        binding.btnResetIsha.setOnClickListener(v -> setDefaultProgress(binding.seekIsha));

        binding.btnSave.setOnClickListener(v -> {
            // Seven slots indexed the same way as the array read back at the end of initView, so
            // each bar saves to the slot it was loaded from.
            int[] prayerTune = new int[7];
            prayerTune[0] = getOffset(binding.seekFajr.getProgress());
            prayerTune[1] = getOffset(binding.seekSunrise.getProgress());
            prayerTune[2] = getOffset(binding.seekDhuhr.getProgress());
            prayerTune[3] = getOffset(binding.seekAsr.getProgress());
            prayerTune[5] = getOffset(binding.seekMaghrib.getProgress());
            prayerTune[6] = getOffset(binding.seekIsha.getProgress());

            // The new offsets are stored before the schedule is rerun, and the screen closes only
            // after both calls.
            SessionManager.getInstance().setPrayerTune(prayerTune);

            GetPrayerTimeReceiver.runSchedule(getApplicationContext());

            onBackPressed();
        });

        // Read before the listeners are attached but applied only after them. The highest index
        // read is 6, so the stored array must hold at least seven values.
        int[] prayerTune = SessionManager.getInstance().getPrayerTune();

        binding.seekFajr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows the offset, not the raw position: position 66 is formatted with
                // 5, and position 55 with -6.
                binding.tvTuneFajr.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekSunrise.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTuneSunrise.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekDhuhr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTuneDhuhr.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekAsr.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTuneAsr.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekMaghrib.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTuneMaghrib.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        binding.seekIsha.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tvTuneIsha.setText(String.format(Locale.getDefault(), getString(R.string.pattern_tune), getOffset(progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Stored offsets become positions here, for example -3 becomes 58. Because the listeners
        // are already attached, a change of position fires onProgressChanged and fills the label.
        // If the position equals the bar's current one, no callback runs.
        binding.seekFajr.setProgress(getProgress(prayerTune[0]));
        binding.seekSunrise.setProgress(getProgress(prayerTune[1]));
        binding.seekDhuhr.setProgress(getProgress(prayerTune[2]));
        binding.seekAsr.setProgress(getProgress(prayerTune[3]));
        binding.seekMaghrib.setProgress(getProgress(prayerTune[5]));
        binding.seekIsha.setProgress(getProgress(prayerTune[6]));
    }

    /**
     * Resets to the position that stands for an offset of 0.
     */
    private void setDefaultProgress(SeekBar seek) {
        seek.setProgress(61);
    }

    /**
     * Position 61 means no shift. Position 70 gives +9 and position 0 gives -61.
     */
    private int getOffset(int progress) {
        return progress - 61;
    }

    /**
     * Inverse of getOffset: offset 9 gives position 70 and offset -61 gives position 0.
     */
    private int getProgress(int offset) {
        return offset + 61;
    }
}
