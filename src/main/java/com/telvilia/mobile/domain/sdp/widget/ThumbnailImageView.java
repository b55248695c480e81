/*
 * A horizontal RecyclerView of thumbnails. It builds its own layout manager and adapter, shares
 * that manager with the adapter, and forwards URLs and the listener to the adapter. Selecting a
 * position scrolls it fully into view first if needed, then updates the highlight.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ThumbnailImageView extends RecyclerView {
    @NonNull
    private final LinearLayoutManager layoutManager;
    @NonNull
    private final ThumbnailImageAdapter adapter;

    public ThumbnailImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The strip's own size does not depend on its contents.
        setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(HORIZONTAL);
        setLayoutManager(layoutManager);

        adapter = new ThumbnailImageAdapter(layoutManager);
        setAdapter(adapter);
    }

    private boolean isPositionOutOfView(int position) {
        // Only fully visible items count as in view, so a partly clipped edge item is scrolled to.
        // If no item is fully visible, both bounds are NO_POSITION (-1), and any non-negative
        // position counts as out of view.
        return position < layoutManager.findFirstCompletelyVisibleItemPosition()
                || position > layoutManager.findLastCompletelyVisibleItemPosition();
    }

    public void setImageUrlList(@Nullable List<String> urlList) {
        adapter.setImageUrls(urlList);
    }

    public void setOnThumbnailImageListener(@Nullable OnThumbnailImageListener listener) {
        adapter.setOnThumbnailImageListener(listener);
    }

    public void setSelectedImagePosition(int position) {
        // Item on edge(not fully controlled) of RecyclerView should auto smooth scroll to view when change view.
        if (isPositionOutOfView(position)) {
            // The scroll is animated, so the target view may not be laid out yet; the adapter then
            // applies its selection on attach.
            smoothScrollToPosition(position);
        }

        // Flush selection state.
        adapter.setSelectedPosition(position);
    }


    public interface OnThumbnailImageListener {
        /**
         * The URL comes from the adapter's list at bind time and may be null if that list held
         * null.
         */
        void onThumbnailSelected(int position, @Nullable String url);
    }
}
