/*
 * Shows schedule entries with a thumbnail, the first category, title, address, a date with a time
 * range, and a badge counting the days until the event. Share, location and alarm buttons each
 * pass the entry to their own listener. updateData replaces the list and redraws every row.
 * addData appends to the current list and announces only the new range, so updateData must have
 * set a list first. Each bind resets every view it touches, because rows are recycled across
 * entries.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.schedule.Schedule;
import com.telvimex.mobile.databinding.ItemScheduleListBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.garrofen.wizzyutils.WDate;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {
    /**
     * Stored by reference; addData appends to this same object, so it must be mutable, and the
     * caller's list grows with it.
     */
    private List<Schedule> data;
    private final OnShareClickListener shareListener;
    private final OnLocationClickListener locationListener;
    private final OnAlarmClickListener alarmClickListener;

    public ScheduleListAdapter(OnShareClickListener shareListener, OnLocationClickListener locationListener, OnAlarmClickListener alarmClickListener) {
        this.shareListener = shareListener;
        this.locationListener = locationListener;
        this.alarmClickListener = alarmClickListener;
    }

    public void updateData(List<Schedule> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void addData(List<Schedule> data) {
        // The start index is the old size: with 10 rows and 5 new entries, rows 10 to 14 are
        // announced as inserted.
        int positionStart = this.data.size();
        this.data.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemScheduleListBinding binding = ItemScheduleListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemScheduleListBinding binding;

        ViewHolder(ItemScheduleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Schedule item, int position) {
            // Hides the divider only on the last row, judged by the list size at bind time.
            if (position == data.size() - 1) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
            // Loads only when a thumbnail with at least one URL exists, prefixing its first path
            // with the session base URL; the placeholder shows until the image arrives.
            if (item.getImageThumbnail() != null && item.getImageThumbnail().getUrls() != null && !item.getImageThumbnail().getUrls().isEmpty()) {
                String imageUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), item.getImageThumbnail().getUrls().get(0));
                Picasso.get()
                        .load(imageUrl)
                        .placeholder(R.drawable.no_content)
                        .into(binding.ivThumbnail);
            } else {
                // Cancelling keeps a pending load started for this view by an earlier entry from
                // landing after the view is reused; the old image is then cleared.
                Picasso.get().cancelRequest(binding.ivThumbnail);
                binding.ivThumbnail.setImageDrawable(null);
            }
            // Reset first so a recycled row does not keep the previous entry's category when this
            // entry has none.
            binding.tvCategory.setText(null);
            // Only the first category is shown, upper-cased, and only when the list, its first
            // item and that item's title are all present.
            if (item.getCategories() != null && item.getCategories().getItems() != null && !item.getCategories().getItems().isEmpty() && item.getCategories().getItems().get(0) != null) {
                if (!item.getCategories().getItems().isEmpty() && item.getCategories().getItems().get(0).getTitle() != null) {
                    binding.tvCategory.setText(item.getCategories().getItems().get(0).getTitle().toUpperCase());
                }
            }
            // The location button appears only when the entry has a location URL.
            if (item.getLocationUrl() == null || item.getLocationUrl().getUrl() == null) {
                binding.btnLocation.setVisibility(View.GONE);
            } else {
                binding.btnLocation.setVisibility(View.VISIBLE);
            }
            binding.tvTitle.setText(item.getTitle());
            binding.tvAddress.setText(item.getLocation());
            // The stored date and the start and finish times are reparsed with WDate and combined
            // into the day, month name and year, followed by the HH:mm range in parentheses.
            String date = String.format(
                    "%s (%s - %s)",
                    WDate.from(item.getDate(), "yyyy-MM-dd").format("dd MMMM yyyy"),
                    WDate.from(item.getTimeStart(), "HH:mm:ss").format("HH:mm"),
                    WDate.from(item.getTimeFinish(), "HH:mm:ss").format("HH:mm")
            );
            binding.tvDate.setText(date);

            // Entries for which isTBA is true get a fixed label and a different background instead
            // of a day count.
            if (!item.isTBA()) {
                String dayDiff;
                Calendar currentCalendar = Calendar.getInstance();
                Calendar futureCalendar = Calendar.getInstance();
                futureCalendar.setTime(WDate.from(item.getDate(), "yyyy-MM-dd"));
                // The product is 86,400,000 ms, which fits in an int before widening to long.
                long dayMilliseconds = 1000 * 60 * 60 * 24;
                // Measures from the current moment to the event date as parsed by WDate, so a
                // partial day is usual.
                long diff = futureCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis();
                long remainder = diff % dayMilliseconds;
                // Java division truncates toward zero, and the remainder takes the sign of diff.
                // An event 36 hours ahead gives 1 day plus a positive remainder and is shown as 2.
                // An event 10 hours past gives 0 days and a negative remainder, so it stays 0 and
                // shows the today text.
                long days = diff / dayMilliseconds;
                // Round a partial day up
                if (remainder > 0) days += 1;
                if (days == 0) {
                    dayDiff = itemView.getResources().getString(R.string.today);
                } else {
                    // The left string resource is used as a format string with days as its numeric
                    // argument, formatted for the default locale.
                    dayDiff = String.format(Locale.getDefault(), itemView.getResources().getString(R.string.left), days);
                }
                binding.tvDayDiff.setText(dayDiff);
                ViewCompat.setBackground(binding.tvDayDiff, ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.bg_day_diff, null));
            } else {
                binding.tvDayDiff.setText("LIBUR");
                ViewCompat.setBackground(
                        binding.tvDayDiff,
                        ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.bg_subscribe, null)
                );
            }

            // The listeners are replaced on each bind so the buttons report the entry the row now
            // shows.
            binding.btnShare.setOnClickListener(v -> shareListener.onClick(item));
            binding.btnLocation.setOnClickListener(v -> locationListener.onClick(item));
            binding.btnSetAlarm.setOnClickListener(v -> alarmClickListener.onAlarmClick(item));
        }
    }

    public interface OnShareClickListener {
        void onClick(Schedule schedule);
    }

    public interface OnLocationClickListener {
        void onClick(Schedule schedule);
    }

    public interface OnAlarmClickListener {
        void onAlarmClick(Schedule schedule);
    }
}
