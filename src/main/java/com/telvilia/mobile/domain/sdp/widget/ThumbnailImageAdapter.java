/*
 * Backs a horizontal strip of thumbnail images and tracks which one is selected. The selection is
 * kept as an adapter position and pushed onto item views in two ways: directly, through the layout
 * manager, for views on screen, and on attach, for views that scroll in later. Each item view
 * carries its holder as a tag so that position lookups can reach the ImageView. A tap moves the
 * selection and reports the position and URL to the optional listener.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailImageAdapter extends RecyclerView.Adapter<ThumbnailImageAdapter.VH> {
    @NonNull
    private final LinearLayoutManager layoutManager;
    @NonNull
    private final List<String> imageUrls = new ArrayList<>();
    @Nullable
    private ThumbnailImageView.OnThumbnailImageListener listener;
    /**
     * Defaults to 0, so the first item counts as selected until told otherwise.
     */
    private int selectedPosition;

    public ThumbnailImageAdapter(@NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    static class VH extends RecyclerView.ViewHolder {
        @NonNull
        ImageView thumbnailImage;

        public VH(@NonNull View itemView) {
            super(itemView);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_image, parent, false);
        return new VH(item);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // Views are recycled, so the selected state is recomputed from the current position
        // whenever a view appears.
        holder.thumbnailImage.setSelected(holder.getAdapterPosition() == selectedPosition);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        // Cleared on detach so a recycled view never carries a stale highlight.
        holder.thumbnailImage.setSelected(false);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        final String url = imageUrls.get(position);
        ImageLoader.getInstance().load(url).into(holder.thumbnailImage);

        // The tag lets updateSelection get back from a view found by position to its holder.
        holder.itemView.setTag(holder);

        holder.thumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View view) {
                // The position is read at tap time rather than captured at bind, so it reflects
                // any shifts since binding.
                int position = holder.getAdapterPosition();
                if (position == selectedPosition) {
                    return;
                }

                int lastSelectedPosition = selectedPosition;
                selectedPosition = position;

                // Only the previous view is cleared through the layout manager. The tapped view is
                // marked directly, since it is on screen.
                updateSelection(lastSelectedPosition, false);

                view.setSelected(true);

                if (listener != null) {
                    // The URL passed is the one captured when this holder was bound.
                    listener.onThumbnailSelected(position, url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    public void setImageUrls(@Nullable List<String> urls) {
        // A null list is ignored and the current URLs are kept.
        if (urls != null) {
            imageUrls.clear();
            imageUrls.addAll(urls);
        }
    }

    public void setOnThumbnailImageListener(@Nullable ThumbnailImageView.OnThumbnailImageListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike a tap, this does not notify the listener.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition == position) {
            // Ignore if same position.
            return;
        }

        int lastSelectedPosition = selectedPosition;
        selectedPosition = position;

        // Flush selection state. (Last to false, new one to true)
        updateSelection(lastSelectedPosition, false);

        updateSelection(selectedPosition, true);
    }

    void updateSelection(int selectedPosition, boolean isSelected) {
        // Returns null when the position is not laid out. Nothing changes then, and
        // onViewAttachedToWindow applies the state once that view appears.
        View child = layoutManager.findViewByPosition(selectedPosition);
        if (child != null) {
            Object object = child.getTag();
            if (object instanceof VH) {
                VH holder = (VH) object;
                holder.thumbnailImage.setSelected(isSelected);
            }
        }
    }
}
