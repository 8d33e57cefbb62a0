/*
 * Shows upcoming schedule entries, each with an optional thumbnail, a title, and a badge that
 * reads either a day countdown or a to-be-announced label. updateData swaps in the caller's list
 * and redraws all rows; a null list shows nothing. Each bind computes the countdown by comparing
 * the entry's date string with the current time.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.ScheduleEntity;
import com.telvimex.mobile.databinding.ItemScheduleHomeBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.ViewHelper;
import com.garrofen.wizzyutils.WDate;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringEscapeUtils;

public class NewestScheduleAdapter extends RecyclerView.Adapter<NewestScheduleAdapter.ViewHolder> {

    private List<ScheduleEntity> data;
    private final OnClickListener listener;

    public NewestScheduleAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    public void updateData(List<ScheduleEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemScheduleHomeBinding v = ItemScheduleHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(ScheduleEntity item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemScheduleHomeBinding binding;

        ViewHolder(ItemScheduleHomeBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final ScheduleEntity item, final int position) {

            if (position == 0) {
                binding.viewSpace.setVisibility(View.VISIBLE);
            } else {
                binding.viewSpace.setVisibility(View.GONE);
            }

            // Only a non-empty thumbnail path starts a load, and no_content is shown while the
            // image loads and if it fails.
            if(item.getThumbnail()!=null && !item.getThumbnail().isEmpty()) {
                String imgUrl = String.format("%s%s", SessionManager.getInstance().getBaseUrl(), item.getThumbnail());
                Picasso.get().load(imgUrl).error(R.drawable.no_content).placeholder(R.drawable.no_content).into(binding.ivAds);
            } else {
                // Cancelling the pending request and clearing the drawable keeps a recycled row
                // from showing the previous entry's image, including one that would otherwise
                // arrive late.
                Picasso.get().cancelRequest(binding.ivAds);
                binding.ivAds.setImageDrawable(null);
            }

            if(!item.isTba()) {

                Calendar today = Calendar.getInstance();
                Calendar c = Calendar.getInstance();
                // The entry date is parsed with the pattern yyyy-MM-dd and compared in
                // milliseconds with the current moment.
                c.setTime(WDate.from(item.getDate(), "yyyy-MM-dd"));
                long dateMillis = c.getTimeInMillis();

                long nowMillis = today.getTimeInMillis();

                long diff = dateMillis - nowMillis;

                // Round any partial day up to a whole day
                long diffDays = diff / (24 * 60 * 60 * 1000);
                // Worked example: a date 30 hours ahead gives 1 from the division and a 6-hour
                // remainder, so the result is 2. Because division truncates toward zero, a date 5
                // hours behind gives 0 with a negative remainder and stays 0, and a date 30 hours
                // behind gives -1.
                if ((diff - ((24 * 60 * 60 * 1000) * diffDays)) > 0) {
                    diffDays++;
                }

                String text = "";
                // Only an exact 0 shows the today string; every other value, negative ones
                // included, is inserted into the left format string.
                if(diffDays==0)
                    text = itemView.getResources().getString(R.string.today);
                else
                    text = String.format(Locale.getDefault(),itemView.getResources().getString(R.string.left), diffDays);
                binding.tvDayDiff.setText(text);
                ViewCompat.setBackground(binding.tvDayDiff,ViewHelper.getDrawableWithView(itemView,R.drawable.bg_day_diff));
            }
            else {
                // Entries marked TBA skip the date entirely and show the tba text on the bg_tba
                // background.
                binding.tvDayDiff.setText(itemView.getResources().getString(R.string.tba));
                ViewCompat.setBackground(binding.tvDayDiff,ViewHelper.getDrawableWithView(itemView,R.drawable.bg_tba));
            }

            binding.tvTitle.setText(StringEscapeUtils.unescapeHtml4(item.getTitle()));

            // The listener is set on every bind, so a recycled row passes on the entry it
            // currently shows.
            itemView.setOnClickListener(v -> listener.onClick(item));
        }
    }
}
