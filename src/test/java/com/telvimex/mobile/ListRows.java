/*
 * Gives tests a row view of a RecyclerView in one of two ways. row() measures and lays out the
 * list at an exact size, scrolls to the row and lays the list out again. bound() creates and binds
 * a holder straight from the adapter. The title helpers read a row's tv_title text.
 */
package com.telvimex.mobile;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's rows for tests: laid out on a phone-sized screen as a user scrolls to them, or created
 * and bound by the list's adapter without a layout pass.
 */
public final class ListRows {

    private ListRows() {
    }

    /**
     * Uses a width of 1080; the next overload adds a height of 1920.
     */
    public static View row(RecyclerView list, int position) {
        return row(list, position, 1080);
    }

    /** The row laid out in a list of the given width (and 1920 high), scrolled to it. */
    public static View row(RecyclerView list, int position, int width) {
        return row(list, position, width, 1920);
    }

    /** The row laid out in a list of the given size, scrolled to it. */
    public static View row(RecyclerView list, int position, int width, int height) {
        // EXACTLY specs fix the list at width by height, so only the rows that fit in that box are
        // laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        list.measure(widthSpec, heightSpec);
        list.layout(0, 0, width, height);
        // scrollToPosition only records the target; the row is placed during the next layout pass.
        list.scrollToPosition(position);
        // A layout runs again only after a new measure.
        list.measure(widthSpec, heightSpec);
        list.layout(0, 0, width, height);
        // Returns null for a position that was not laid out, so a position past the adapter's
        // count fails on this line.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @SuppressWarnings("unchecked")
    public static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The row's layout must contain a TextView with id tv_title; otherwise the cast or the getText
     * call fails.
     */
    public static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    public static String title(RecyclerView list, int position) {
        return title(row(list, position));
    }
}
