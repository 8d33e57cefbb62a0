/*
 * Shows a month grid as a RecyclerView, one cell per day, built from two position-aligned lists of
 * Gregorian and Hijri dates. Each cell puts the Hijri day number in `text` and the Gregorian day
 * number in `hijri`. A cell gets a coloured badge when an event falls on its Hijri date, and its
 * text turns grey when it lies in the leading or trailing padding days. `setData` stores the grid
 * without refreshing it, while `setEvents` and taps redraw every cell. A tap stores the selected
 * position and reports it to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.CalendarEvent;
import com.telvimex.mobile.databinding.ItemCalendarBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;

public class UmulQuraCalendarAdapter extends RecyclerView.Adapter<UmulQuraCalendarAdapter.ViewHolder> {

    private final OnDateSelectedListener listener;

    private List<PlainDate> masehiDate = new ArrayList<>();
    private List<HijriCalendar> hijriDate = new ArrayList<>();
    private List<CalendarEvent> events = new ArrayList<>();
    private int passDayCount;
    private int nextDayCount;
    /**
     * A value of -1 means no cell is selected, and the selection highlight is then skipped.
     */
    private int selectedPosition = -1;
    private int todayPosition;
    private HijriCalendar selected;
    private HijriCalendar today;

    public UmulQuraCalendarAdapter(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Both date lists must be the same length and aligned by position, because the item count
     * comes from the Gregorian list only. `selected` and `today` must be non-null before any bind.
     * Nothing is redrawn here, so the caller has to trigger a refresh.
     */
    public void setData(List<PlainDate> masehiDate, List<HijriCalendar> umulquraDate, int passDayCount, int nextDayCount,
                        HijriCalendar selected, HijriCalendar today, int todayPosition, int selectedPosition) {
        this.masehiDate = masehiDate;
        this.passDayCount = passDayCount;
        this.nextDayCount = nextDayCount;
        this.selected = selected;
        this.today = today;
        this.todayPosition = todayPosition;
        this.selectedPosition = selectedPosition;
        this.hijriDate = umulquraDate;
    }

    public void setEvents(List<CalendarEvent> data) {
        this.events = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCalendarBinding binding = ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position, masehiDate.get(position), hijriDate.get(position));
    }

    @Override
    public int getItemCount() {
        return masehiDate.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemCalendarBinding binding;

        ViewHolder(ItemCalendarBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Circle, text size and badge are reset first because recycled holders still carry the
         * styling of the cell they showed before.
         */
        void bind(final int position, PlainDate masehi, HijriCalendar hijri) {
            binding.circle.setVisibility(View.INVISIBLE);
            binding.text.setTextSize(14);
            binding.badge.setVisibility(View.GONE);

            // Only the first event whose date's `first` matches this cell's Hijri day is used, so
            // a second event on the same day never changes the badge colour.
            Optional<CalendarEvent> event = StreamSupport.stream(events).filter(calendarEvent ->
                    calendarEvent.getDate().first.isSimultaneous(hijri)).findFirst();

            if (event.isPresent()) {
                binding.badge.setVisibility(View.VISIBLE);
                binding.badge.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), event.get().getColor()));
            }
            binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.text_default));

            // With passDayCount 3, positions 0, 1 and 2 are greyed as days outside the month.
            if (passDayCount > 0 && position < passDayCount) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey));
            }

            // With 35 cells and nextDayCount 4, positions 31 to 34 are greyed.
            if (nextDayCount > 0 && position >= masehiDate.size() - nextDayCount) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey));
            }

            // From the grid's first Gregorian day 1 on, cells use the next-month colour, whatever
            // order they are bound in.
            if (StreamSupport.stream(masehiDate.subList(0, position + 1)).anyMatch(d -> d.getDayOfMonth() == 1)) {
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorPrimaryLight));
            } else {
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorAccent));
            }

            // The today ring appears only while the selected date is today itself, and it is
            // matched by position rather than by date.
            if (selected.isSimultaneous(today) && position == todayPosition) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.white));
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.white));
                binding.text.setTextSize(12);
                binding.circle.setVisibility(View.VISIBLE);
                binding.circle.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), R.color.colorPrimaryDark));
            }

            // This runs after the today styling, so a selected cell overrides it, with black text
            // and a gold background tint on the circle.
            if (selectedPosition > -1 && selectedPosition == position) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.black));
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.black));
                binding.text.setTextSize(12);
                binding.circle.setVisibility(View.VISIBLE);
                ViewCompat.setBackgroundTintList(binding.circle, ContextCompat.getColorStateList(itemView.getContext(), R.color.colorGold));
            }

            binding.text.setText(String.format(Locale.getDefault(), "%d", hijri.getDayOfMonth()));
            binding.hijri.setText(String.format(Locale.getDefault(), "%d", masehi.getDayOfMonth()));

            // The position is fixed when the cell is bound. A full refresh is needed so the cell
            // that held the previous selection is redrawn without its highlight.
            itemView.setOnClickListener(view -> {
                selectedPosition = position;
                listener.onDateSelected(position);
                notifyDataSetChanged();
            });
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int position);
    }
}
