/*
 * Shows the newest audio albums as a list of cards, using the adapter's own copy of the albums,
 * which setData refills. Each bind picks which spacer views to show from the row's place in the
 * list and loads the cover with Glide, either from the base URL or from a bundled drawable. It
 * then fills in the title, category, description and track count, and a tap on the card passes the
 * album to the listener.
 */
package com.telvimex.mobile.presentation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.AudioAlbumEntity;
import com.telvimex.mobile.databinding.ItemNewestAlbumBinding;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom recyclerview adapter
 */
public class NewestAlbumAdapter extends RecyclerView.Adapter<NewestAlbumAdapter.ViewHolder> {

    private final List<AudioAlbumEntity> data = new ArrayList<>();
    private final OnClickListener listener;

    public NewestAlbumAdapter(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter until setData is called again.
     */
    public void setData(List<AudioAlbumEntity> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNewestAlbumBinding v = ItemNewestAlbumBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Listener callback
     */
    public interface OnClickListener {
        void onClick(AudioAlbumEntity item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemNewestAlbumBinding binding;

        ViewHolder(ItemNewestAlbumBinding v) {
            super(v.getRoot());
            binding = v;
        }

        void bind(final AudioAlbumEntity item, final int position) {

            // The first row shows both left spacers, the last row shows the inner left spacer and
            // the right spacer, and middle rows show only the inner left spacer. With a single
            // album, position 0 is also the last, and the first branch wins, so no right spacer
            // shows.
            if (position == 0) {
                binding.vLeft1.setVisibility(View.VISIBLE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.GONE);
            } else if (position == data.size() - 1) {
                binding.vLeft1.setVisibility(View.GONE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.VISIBLE);
            } else {
                binding.vLeft1.setVisibility(View.GONE);
                binding.vLeft2.setVisibility(View.VISIBLE);
                binding.vRight.setVisibility(View.GONE);
            }

            // A null cover falls back to the bundled album_audio drawable; any other value is
            // appended to the session base URL.
            if(item.getAlbum().getCover()!=null)
                Glide.with(itemView.getContext()).load(SessionManager.getInstance().getBaseUrl() + item.getAlbum().getCover()).into(binding.ivCover);
            else
                Glide.with(itemView.getContext()).load(R.drawable.album_audio).into(binding.ivCover);

            binding.tvTitle.setText(item.getAlbum().getTitle());

            // With no category, the tag icon and its text are both hidden, so no empty label is
            // left behind.
            if(item.getAlbum().getCategory()==null) {
                binding.iconTag.setVisibility(View.GONE);
                binding.tvCategory.setVisibility(View.GONE);
            }
            else{
                binding.iconTag.setVisibility(View.VISIBLE);
                binding.tvCategory.setVisibility(View.VISIBLE);
                binding.tvCategory.setText(item.getAlbum().getCategory());
            }

            binding.tvDescription.setText(item.getAlbum().getDescription());

            // The total_track string is formatted with the number of audio entries in the album.
            binding.tvTotalTrack.setText(itemView.getResources().getString(R.string.total_track, item.getAudio().size()));

            binding.root.setOnClickListener(v -> listener.onClick(item));
        }
    }
}
