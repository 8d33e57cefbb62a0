/*
 * Shows one practice page as a swipeable pager with one child fragment per item in the
 * PracticePageItem passed in the arguments, plus next/previous arrows, font size buttons, a
 * briefly shown zoom card and play/stop controls for the current item's audio. A page change
 * updates the 1-based page, then checkPage sets the arrows and calls checkAudio, which compares
 * the shared AudioPlayer state with the current item to pick buttonType before changePlayButton
 * redraws the controls. Between onResume and onPause a receiver reruns checkAudio on each
 * AudioPlayer.UPDATE_BUTTON broadcast, keeping the buttons in step with playback.
 */
package com.telvimex.mobile.presentation.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PracticeItemEntity;
import com.telvimex.mobile.data.model.local.PracticePageItem;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.databinding.FragmentPageBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.telvimex.mobile.presentation.adapter.PracticePagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticePageFragment extends Fragment implements AudioPlayer.OnErrorListener {

    /**
     * Id given to every AudioItem started here; checkAudio treats the player's current audio as
     * this page's only when the id matches and its first URL equals the item's audio.
     */
    public static final String PRACTICE = "PRACTICE_ITEM";
    /**
     * Distinct codes for the play/stop control states, compared by value in changePlayButton and
     * playAudio.
     */
    private final static int PLAY = 67;
    private final static int PAUSE_STOP = 454;
    private final static int PLAY_STOP = 736;
    private final static int NOTHING = 217;

    private PracticePagerAdapter adapter;
    private FragmentPageBinding binding;
    private PracticePageItem data;
    private int buttonType = NOTHING;
    /**
     * 1-based: onPageSelected stores position + 1, and item lookups use page - 1.
     */
    private int page = 1;
    private int maxPage = 0;

    /**
     * Set in onResume and cleared in onPause so the receiver is unregistered only while it is
     * registered.
     */
    private boolean updateButtonRegistered;

    public static PracticePageFragment getInstance(PracticePageItem data) {
        PracticePageFragment fragment = new PracticePageFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPageBinding.inflate(inflater, container, false);
        // Expects the "data" bundle entry written by getInstance.
        data = getArguments().getParcelable("data");

        binding.cardExpand.setVisibility(View.VISIBLE);
        binding.cardZoom.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new PracticePagerAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                page = position + 1;
                checkPage();
            }
        });

        // Child fragments are added in list order, so pager position i matches
        // getItemList().get(i), which checkAudio and playAudio rely on.
        List<PracticeItemFragment> list = new ArrayList<>();
        for (PracticeItemEntity entity: data.getItemList()) {
            list.add(PracticeItemFragment.getInstance(data.getPage().getSubTitle(), entity));
        }
        adapter.updateData(list);
        // Page count used by checkPage to hide the next arrow on the last page.
        maxPage = adapter.getCount();

        // The size is stored in SessionManager, then the adapter is told to update its pages.
        binding.fontUp.setOnClickListener(v -> {
            SessionManager.getInstance().plusFontSize();
            adapter.updateFontSize();
        });

        binding.fontDown.setOnClickListener(v -> {
            SessionManager.getInstance().minusFontSize();
            adapter.updateFontSize();
        });

        binding.cardExpand.setOnClickListener(v -> {
            binding.cardExpand.setVisibility(View.GONE);
            binding.cardZoom.setVisibility(View.VISIBLE);
            // Restores the expand card after 3000 ms; each click posts its own restore.
            new Handler().postDelayed(() -> {
                binding.cardExpand.setVisibility(View.VISIBLE);
                binding.cardZoom.setVisibility(View.GONE);
            }, 3000);
        });

        // Since page is 1-based, page is the next 0-based position and page - 2 the previous: on
        // page 3 (position 2), next goes to position 3 and previous to position 1.
        binding.btnNext.setOnClickListener(v -> binding.viewPager.setCurrentItem(page, true));
        binding.btnPrevious.setOnClickListener(v -> binding.viewPager.setCurrentItem(page-2, true));

        binding.btnPlay.setOnClickListener(v -> playAudio());
        binding.btnStop.setOnClickListener(v -> stopAudio());

        // Sets arrows and audio controls for the first page before any page change occurs.
        checkPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateButtonRegistered = true; 
		// The flag overload exists only from API 33; RECEIVER_NOT_EXPORTED keeps broadcasts from
		// other apps out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getActivity().registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON), Context.RECEIVER_NOT_EXPORTED);
		} else {
			getActivity().registerReceiver(updateButtonReceiver, new IntentFilter(AudioPlayer.UPDATE_BUTTON));
		}
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws, so the flag guards it.
        if (updateButtonReceiver != null && updateButtonRegistered) {
            getActivity().unregisterReceiver(updateButtonReceiver);
            updateButtonRegistered = false;
        }
    }

    private void checkPage() {

        if (page == 1) {
            if (binding.btnPrevious != null) {
                binding.btnPrevious.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.btnPrevious != null) {
                binding.btnPrevious.setVisibility(View.VISIBLE);
            }
        }

        // With a single item, page is 1 and maxPage is 1, so both arrows are hidden.
        if (page == maxPage) {
            if (binding.btnNext != null) {
                binding.btnNext.setVisibility(View.INVISIBLE);
            }
        } else {
            if (binding.btnNext != null) {
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        }

        checkAudio();
    }

    private void checkAudio() {

        PracticeItemEntity model = data.getItemList().get(page-1);
        String audio = model.getAudio();

        if (audio == null) {
            buttonType = NOTHING;
        } else {
            // The player holds this item's audio: playing gives PAUSE_STOP (pause icon plus stop),
            // loaded but not playing gives PLAY_STOP; any other or no audio gives PLAY.
            if (AudioPlayer.DATA != null && AudioPlayer.DATA.getId().equals(PRACTICE) && AudioPlayer.DATA.getAudioItems().getUrls().get(0).equals(audio)) {
                if (AudioPlayer.isPlaying()) {
                    buttonType = PAUSE_STOP;
                } else {
                    buttonType = PLAY_STOP;
                }
            } else {
                buttonType = PLAY;
            }
        }

        changePlayButton();
    }

    private void changePlayButton() {
        // The progress indicator shown by playAudio and stopAudio is hidden on every state
        // refresh, such as the next UPDATE_BUTTON broadcast.
        binding.progress.setVisibility(View.GONE);

        // NOTHING and any unknown value hide both controls.
        switch (buttonType) {
            case PLAY:
                binding.btnPlay.setVisibility(View.VISIBLE);
                binding.btnPlay.setImageResource(R.drawable.ic_play_arrow_primary_24dp);
                binding.btnStop.setVisibility(View.GONE);
                break;

            case PAUSE_STOP:
                binding.btnPlay.setVisibility(View.VISIBLE);
                binding.btnPlay.setImageResource(R.drawable.ic_pause_primary_24dp);
                binding.btnStop.setVisibility(View.VISIBLE);
                break;

            case PLAY_STOP:
                binding.btnPlay.setVisibility(View.VISIBLE);
                binding.btnPlay.setImageResource(R.drawable.ic_play_arrow_primary_24dp);
                binding.btnStop.setVisibility(View.VISIBLE);
                break;

            default:
                binding.btnPlay.setVisibility(View.GONE);
                binding.btnStop.setVisibility(View.GONE);
                break;
        }
    }

    private final BroadcastReceiver updateButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkAudio();
        }
    };

    private void playAudio() {
        binding.progress.setVisibility(View.VISIBLE);

        PracticeItemEntity item = data.getItemList().get(page-1);

        // Acts on the last computed state: PLAY_STOP resumes and PAUSE_STOP pauses; otherwise a
        // new single-URL AudioItem tagged PRACTICE starts from index 0, with this fragment
        // registered for errors first.
        if (buttonType == PLAY_STOP) {
            AudioPlayer.resumeAudio(getActivity());
        } else if (buttonType == PAUSE_STOP) {
            AudioPlayer.pauseAudio(getActivity());
        } else {
            List<String> audios = Collections.singletonList(item.getAudio());
            AudioItem audioItem = new AudioItem(PRACTICE, item.getTitle(), "", "", "", audios, false);

            AudioPlayer.addOnErrorListener(this);
            AudioPlayer.playAudio(getActivity(), audioItem, 0);
        }
    }

    /**
     * The controls are refreshed when the player broadcasts UPDATE_BUTTON, not here.
     */
    private void stopAudio() {
        binding.progress.setVisibility(View.VISIBLE);
        AudioPlayer.stopAudio(getActivity());
    }

    @Override
    public void onErrorAudio() {
        Toast.makeText(getActivity(), getString(R.string.error_play_audio), Toast.LENGTH_SHORT).show();
    }
}
