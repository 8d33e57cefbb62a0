/*
 * Fills a calendar grid where each cell shows one day from two parallel date lists, masehiDate and
 * hijriDate, read at the same adapter position. The host calls setData to load the grid and then
 * setEvents, which stores the event list and also triggers the redraw that setData does not. Each
 * bind resets the recycled cell, greys the leading and trailing overflow days, adds an event
 * badge, and then paints the today highlight and the selected highlight in that order, so the
 * selected style wins where both apply. A tap stores the new selectedPosition, reports it to the
 * listener and rebinds every cell.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import org.joda.time.DateTime;

public class KuwaitCalendarAdapter extends RecyclerView.Adapter<KuwaitCalendarAdapter.ViewHolder> {

    private List<DateTime> masehiDate = new ArrayList<>();
    private List<DateTime> hijriDate = new ArrayList<>();
    private List<CalendarEvent> events = new ArrayList<>();
    /**
     * Number of leading cells that belong to the month before; positions 0 to passDayCount - 1 are
     * greyed.
     */
    private int passDayCount;
    /**
     * Number of trailing cells greyed from the end; with 35 cells and nextDayCount 2, positions 33
     * and 34 are grey.
     */
    private int nextDayCount;
    private DateTime selected;
    private DateTime today;
    private int todayPosition;
    /**
     * -1 means no cell is selected, and the check in bind then skips the gold highlight.
     */
    private int selectedPosition = -1;
    private final OnDateSelectedListener listener;

    public KuwaitCalendarAdapter(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Only replaces the fields and notifies nothing, so the new dates appear after setEvents or
     * another notify call. hijri must be at least as long as masehi, because bind reads both lists
     * at each position while the item count comes from masehi alone.
     */
    public void setData(List<DateTime> masehi, List<DateTime> hijri, int passDayCount, int nextDayCount, DateTime selected, DateTime today, int todayPosition, int selectedPosition) {
        this.masehiDate = masehi;
        this.passDayCount = passDayCount;
        this.nextDayCount = nextDayCount;
        this.selected = selected;
        this.today = today;
        this.todayPosition = todayPosition;
        this.selectedPosition = selectedPosition;
        this.hijriDate = hijri;
    }

    public void setEvents(List<CalendarEvent> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public KuwaitCalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCalendarBinding v = ItemCalendarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final KuwaitCalendarAdapter.ViewHolder holder, final int position) {
        holder.bind(position, masehiDate.get(position), hijriDate.get(position));
    }

    @Override
    public int getItemCount() {
        return masehiDate.size();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCalendarBinding binding;

        ViewHolder(ItemCalendarBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final int position, final DateTime masehi, final DateTime hijri) {
            // Size, circle and badge are reset first because the holder may still carry the
            // styling of a cell it showed before.
            binding.circle.setVisibility(View.INVISIBLE);
            binding.text.setTextSize(14.0F);
            binding.badge.setVisibility(View.GONE);


            // The first event whose date's second element equals this cell's hijri date supplies
            // the badge tint; later events for the same day are ignored.
            Optional<CalendarEvent> event = StreamSupport.stream(events).filter(e -> e.getDate().second.isEqual(hijri)).findFirst();
            if (event.isPresent()) {
                binding.badge.setVisibility(View.VISIBLE);
                binding.badge.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(), event.get().getColor()));
            }

            binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.text_default));

            if (passDayCount > 0 && position < passDayCount)
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(), R.color.grey));
            if (nextDayCount > 0 && position >= (masehiDate.size() - nextDayCount))
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.grey));

            // A cell at or after the grid's first masehi day 1 gets the light colour, whatever order
            // the cells are bound in.
            if (StreamSupport.stream(masehiDate.subList(0, position + 1)).anyMatch(d -> d.getDayOfMonth() == 1)) {
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.colorPrimaryLight));
            }
            else
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.colorAccent));

            // The today ring appears only while the selected date equals today, so once another
            // day is selected today's cell is drawn plain.
            if (selected.isEqual(today) && position == todayPosition) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.white));
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.white));
                binding.text.setTextSize(12.0F);
                binding.circle.setVisibility(View.VISIBLE);
                binding.circle.setImageTintList(ContextCompat.getColorStateList(itemView.getContext(),R.color.colorPrimaryDark));
            }

            // Runs after the today block, so a cell that is both today and selected ends up with
            // black text and the gold tint on the circle background.
            if (selectedPosition > -1 && selectedPosition == position) {
                binding.text.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.black));
                binding.hijri.setTextColor(ContextCompat.getColorStateList(itemView.getContext(),R.color.black));
                binding.text.setTextSize(12.0F);
                binding.circle.setVisibility(View.VISIBLE);
                ViewCompat.setBackgroundTintList(binding.circle,ContextCompat.getColorStateList(itemView.getContext(),R.color.colorGold));
            }

            // The large text view shows the hijri day of month, while the view named hijri shows
            // the masehi day.
            binding.text.setText(String.format(Locale.getDefault(), "%d", hijri.getDayOfMonth()));
            binding.hijri.setText(String.format(Locale.getDefault(), "%d", masehi.getDayOfMonth()));

            // The full rebind after a tap clears the old highlight, since every cell reads
            // selectedPosition again.
            itemView.setOnClickListener(view -> {
                selectedPosition = position;
                listener.onDateSelected(position);
                notifyDataSetChanged();
            });
        }
    }
}
