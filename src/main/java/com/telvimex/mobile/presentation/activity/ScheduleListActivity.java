/*
 * Shows the upcoming schedules fetched through ScheduleListViewModel, with a skeleton placeholder
 * until the first answer arrives. onCreate sets up the observers and the adapter before binding
 * the skeleton and asking for data, so either observer can hide the skeleton and the refresh
 * spinner when its answer comes. The schedule observer drops entries that have already finished or
 * are disabled, sorts the rest by start time and passes them to the adapter. From a row the user
 * can share the schedule as an image with text, open its location link, or open the calendar's
 * event editor.
 */
package com.telvimex.mobile.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.schedule.Schedule;
import com.telvimex.mobile.databinding.ActivityListBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.presentation.BaseActivity;
import com.telvimex.mobile.presentation.adapter.ScheduleListAdapter;
import com.telvimex.mobile.presentation.viewmodel.ScheduleListViewModel;
import com.garrofen.wizzyutils.ObjectHelper;
import com.garrofen.wizzyutils.WDate;

import java.util.ArrayList;
import java.util.List;

import java8.util.Comparators;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ScheduleListActivity extends BaseActivity {

    private ActivityListBinding binding;
    private ScheduleListViewModel viewModel;
    private ScheduleListAdapter adapter;
    /**
     * Wraps rvList while loading; it is created in onCreate after initView, and both observers
     * hide it.
     */
    private SkeletonScreen skeleton;
    /**
     * Picasso holds its targets weakly, so the pending share's target is kept here until it loads.
     */
    private Target shareTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViewModel();
        initView();

        // Bound only after initView has built the adapter, because that adapter is handed to the
        // skeleton so the list can show it after hide().
        skeleton = Skeleton.bind(binding.rvList)
                .adapter(adapter)
                .load(R.layout.skeleton_paper_list)
                .color(R.color.white)
                .show();
        // This is the first load; later loads come from swipe-to-refresh, and each answer goes
        // through the observers below.
        viewModel.getSchedule();
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(ScheduleListViewModel.class);
        viewModel.getErrorLiveData().observe(this, model -> {
            // An error whose message equals the text_on_failure string is treated as lost
            // connection and shows the offline banner; any other message is shown as a toast. In
            // both cases the empty-state views are made visible.
            if (model.getMessage().equals(getString(R.string.text_on_failure))) {
                setOffline(getString(R.string.offline_mode));
            } else {
                Toast.makeText(this, model.getMessage(), Toast.LENGTH_SHORT).show();
            }
            binding.ivNoData.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.VISIBLE);
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
        });
        viewModel.getScheduleLiveData().observe(this, schedules -> {
            // A successful answer means the connection works, so any offline banner is cleared
            // first.
            setOnline();
            // The date and a time are joined into one string for this pattern, so times must carry
            // seconds: a time such as "14:30" without ":00" would not match, and parseDateTime
            // would throw.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            List<Schedule> futureSchedules = new ArrayList<>();
            for (Schedule schedule : schedules) {
                // A schedule is kept while its finish moment is still after now, so an event
                // already in progress stays listed until it ends.
                if (formatter.parseDateTime(schedule.getDate() + " " + schedule.getTimeFinish()).isAfterNow()) {
                    futureSchedules.add(schedule);
                }
            }
            // Disabled entries are removed and the rest sorted ascending by start time in
            // milliseconds, so the earliest schedule comes first; the start string is parsed again
            // for each comparison.
            List<Schedule> filteredSchedules = StreamSupport.stream(futureSchedules)
                    .filter(schedule -> !schedule.isDisable())
                    .sorted(Comparators.comparingLong(schedule -> formatter.parseMillis(schedule.getDate() + " " + schedule.getTimeStart())))
                    .collect(Collectors.toList());

            // Both branches pass the list to the adapter, so an empty result also clears rows left
            // from an earlier load.
            if (!filteredSchedules.isEmpty()) {
                binding.ivNoData.setVisibility(View.GONE);
                binding.tvNoData.setVisibility(View.GONE);
                adapter.updateData(filteredSchedules);
            } else {
                binding.ivNoData.setVisibility(View.VISIBLE);
                binding.tvNoData.setVisibility(View.VISIBLE);
                adapter.updateData(filteredSchedules);
            }
            skeleton.hide();
            binding.swipeLayout.setRefreshing(false);
        });
    }

    private void initView() {
        binding.appbar.toolbar.setTitle("");
        setSupportActionBar(binding.appbar.toolbar);
        binding.appbar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_primary_24dp);
        binding.appbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // The refresh spinner is stopped by the schedule or error observer once the answer arrives.
        binding.swipeLayout.setOnRefreshListener(() -> viewModel.getSchedule());

        String textPrefix = getResources().getString(R.string.schedule);
        // index is the length of the text before the first space, so only the first word is bold:
        // "My Schedule" gives 2 and bolds characters 0 and 1. A string with no space is bold in
        // full.
        int index = textPrefix.split(" ")[0].length();
        SpannableString spannableText = new SpannableString(textPrefix);
        spannableText.setSpan(new StyleSpan(Typeface.BOLD), 0, index, 0);
        binding.tvTitle.setText(spannableText);

        binding.tvNoData.setText(getString(R.string.no_schedule));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(layoutManager);

        // The first callback shares the schedule, the second opens its location URL with
        // ACTION_VIEW, and the third opens the calendar's event editor prefilled with the
        // schedule.
        adapter = new ScheduleListAdapter(this::share, schedule -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(schedule.getLocationUrl().getUrl()))
        ), schedule -> {
            // Begin and end share the schedule's date, joined with the start and finish times. The
            // title starts with the first category, when the schedule has one.
            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // ACTION_EDIT with the event item type opens the calendar's editor, so the user
            // confirms the event there; the title is the optional category line, then the schedule
            // title, then the srb_name string.
            startActivity(new Intent(Intent.ACTION_EDIT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra(CalendarContract.Events.TITLE, (schedule.getCategories() != null && schedule.getCategories().getItems() != null && !schedule.getCategories().getItems().isEmpty() ? schedule.getCategories().getItems().get(0).getTitle() + "\n" : "") + schedule.getTitle() + getString(R.string.srb_name))
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, schedule.getLocation())
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, formatter.parseMillis(schedule.getDate() + " " + schedule.getTimeStart()))
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, formatter.parseMillis(schedule.getDate() + " " + schedule.getTimeFinish()))
                    .putExtra(CalendarContract.Events.ALL_DAY, false)
            );
        });
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Deletes the local bitmap written for an earlier share each time the screen comes back to
        // the front, for example after returning from the share chooser.
        ObjectHelper.deleteLocalBitmap(this);
    }

    private void share(Schedule data) {
        // The first entry of the thumbnail URL list is joined to the session base URL with nothing
        // in between; the thumbnail must hold at least one URL or get(0) throws.
        String mUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), data.getImageThumbnail().getUrls().get(0));
        Picasso.get().load(mUrl)
                .into(shareTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // The bitmap is written to a local file and exposed as a URI; the
                        // read-permission flag below lets the receiving app open that URI.
                        Uri bmpUri = ObjectHelper.getLocalBitmapUri(bitmap, ScheduleListActivity.this);
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.setType("image/*");
                        // pattern_share_schedule is filled with title, long-form date, start time,
                        // finish time, location and the read-more text, in that order.
                        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(
                                getString(R.string.pattern_share_schedule),
                                data.getTitle(),
                                WDate.from(data.getDate(), "yyyy-MM-dd").format(WDate.LONG_DATE),
                                data.getTimeStart(),
                                data.getTimeFinish(),
                                data.getLocation(),
                                getString(R.string.share_read_more)
                        ));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_schedule)));
                    }

                    // When the image fails to load nothing is shared and no message is shown.
                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                        // do nothing
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                        // do nothing
                    }
                });
    }
}
