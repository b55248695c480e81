/*
 * Defines a horizontal RecyclerView that creates its own LinearLayoutManager and
 * ThumbnailImageAdapter and passes data, styles, theme, mode and the click listener on to the
 * adapter. The view itself handles item spacing, padding, a fading edge, an optional maximum
 * height enforced in onMeasure, and scrolling a newly selected item into view. Values given in dp
 * are converted to pixels with this view's context. Mode, style and theme settings are read by the
 * adapter at bind time, so they reach only views bound after they are set.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter.ThumbnailImageAdapter;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

import kotlin.Lazy;

public class ThumbnailImageView extends RecyclerView {
    private ItemDecoration itemDecoration;
    /**
     * -1 means no cap; setMaxHeight stores the cap in pixels.
     */
    private int maxHeightPx = -1;
    private final LinearLayoutManager layoutManager;
    private final ThumbnailImageAdapter adapter;

    /**
     * Clicks coming from this adapter pass an empty string, never null, for an item without a URL.
     */
    public interface OnThumbnailImageListener {
        void onThumbnailImageClick(final int position, @Nullable final String url);
    }

    public ThumbnailImageView(@NonNull final Context context) {
        this(context, null);
    }

    public ThumbnailImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbnailImageView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Tells the RecyclerView that changes to its contents do not change its own size.
        this.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(layoutManager);

        // The adapter gets the same layout manager so it can look up on-screen item views.
        adapter = new ThumbnailImageAdapter(layoutManager);
        this.setAdapter(adapter);
    }

    /**
     * Only fully visible items count as visible. When none is fully visible, both ends are
     * NO_POSITION (-1), so any position from 0 up is reported as not visible.
     */
    private boolean isItemNotVisible(final int position) {
        final int firstItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        final int lastItem = layoutManager.findLastCompletelyVisibleItemPosition();
        return position < firstItem || position > lastItem;
    }

    /**
     * Removing the old decoration keeps repeated calls from stacking spacing. The decoration
     * captures the current orientation, so setOrientation should come first.
     */
    public void setItemSpacingDp(int startSpacing, int endSpacing) {
        int startSpaceInPx = Dp.toPx(getContext(), startSpacing);
        int endSpaceInPx = Dp.toPx(getContext(), endSpacing);

        if (itemDecoration != null) {
            this.removeItemDecoration(itemDecoration);
        }

        itemDecoration =
                new SpaceDecoration(
                        layoutManager.getOrientation(),
                        startSpaceInPx,
                        endSpaceInPx
                );
        this.addItemDecoration(itemDecoration);
    }

    public void setRawItems(final List<ThumbnailImageAdapter.ImageItem> itemList, Lazy<ImageLoadRequester> requesterProvider) {
        adapter.setRawItems(itemList, requesterProvider);
    }

    public void setItems(final List<String> urlList,  Lazy<ImageLoadRequester> requesterProvider) {
        adapter.setItems(urlList, requesterProvider);
    }

    public void setStyles(@Nullable final StyleVO selectedStyle, @Nullable final StyleVO unselectedStyle) {
        adapter.setStyles(selectedStyle, unselectedStyle);
    }

    public void applyFadingEdge() {
        this.setVerticalFadingEdgeEnabled(true);
        // A 16 dp edge length is used, and turning off clip-to-padding lets items draw into the
        // padding.
        this.setFadingEdgeLength(Dp.toPx(getContext(), 16));
        this.setClipToPadding(false);
    }

    public void setExtendedMode(boolean extendedMode) {
        adapter.setExtendedMode(extendedMode);
    }

    public int getSelectedImagePosition() {
        return adapter.getSelectedImagePosition();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a 120 px cap, AT_MOST 300 becomes AT_MOST 120, EXACTLY 80 stays EXACTLY 80, and
        // UNSPECIFIED becomes AT_MOST 120.
        if (maxHeightPx > 0) {
            final int height = MeasureSpec.getSize(heightSpec);
            switch (MeasureSpec.getMode(heightSpec)) {
                case MeasureSpec.AT_MOST:
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeightPx), MeasureSpec.AT_MOST);
                    break;

                case MeasureSpec.EXACTLY:
                    heightSpec = MeasureSpec.makeMeasureSpec(Math.min(height, maxHeightPx), MeasureSpec.EXACTLY);
                    break;

                case MeasureSpec.UNSPECIFIED:
                    heightSpec = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST);
                    break;
            }
        }

        super.onMeasure(widthSpec, heightSpec);
    }

    public void setItemRightMarginDp(int margin) {
        // The margin is converted once here, and the adapter applies it to each view as it is
        // bound.
        int marginInPx = Dp.toPx(getContext(), margin);
        adapter.setItemMarginPx(marginInPx);
    }

    public void setMaxHeight(final int maxHeight) {
        this.maxHeightPx = Dp.toPx(getContext(), maxHeight);
        // Requesting layout makes onMeasure run again with the new cap.
        this.requestLayout();
    }

    public void setOnThumbnailImageListener(@Nullable final ThumbnailImageView.OnThumbnailImageListener listener) {
        adapter.setListener(listener);
    }

    public void setOrientation(final int orientation) {
        layoutManager.setOrientation(orientation);
    }

    public void setSelectedImagePosition(final int position) {
        // The smooth scroll is animated, so the selection is applied while the target may not be
        // laid out yet; in plain mode that view takes its state when it is attached. selectItem
        // ignores invalid positions.
        if (isItemNotVisible(position)) {
            this.smoothScrollToPosition(position);
        }
        adapter.selectItem(position);
    }

    public void setTheme(@Nullable final Theme theme) {
        adapter.setTheme(theme);
    }

    public void setVerticalPadding(int padding) {
        // The same dp value is used for top and bottom, and horizontal padding is set to zero.
        this.setPadding(0, Dp.toPx(getContext(), padding), 0, Dp.toPx(getContext(), padding));
    }
}
