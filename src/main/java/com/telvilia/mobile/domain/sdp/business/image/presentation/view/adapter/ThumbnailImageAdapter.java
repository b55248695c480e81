/*
 * Shows a horizontal strip of image thumbnails and keeps track of one selected position. Each item
 * is drawn either as a plain thumbnail with an optional play icon or, in extended mode, as a
 * styled card. Items arrive through setItems or setRawItems together with a lazy image requester,
 * and onBindViewHolder loads each URL, picks the visible click target and wires clicks that move
 * the selection and call the listener. The selection lives in selectedPosition and reaches the
 * views in two ways: in extended mode by rebinding through notifyItemChanged so card styles are
 * reapplied, otherwise by flipping the selected state of on-screen views found through the shared
 * layout manager and the holder stored in each item view's tag. The attach and detach callbacks
 * re-sync that state for recycled views.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.dto.widget.MarginVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.widget.ThumbnailImageView;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ThumbnailImageAdapter extends RecyclerView.Adapter<ThumbnailImageAdapter.ImageViewHolder> {
    private final List<ImageItem> items = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    /**
     * Read at bind and click time, so a change only affects views bound after it.
     */
    private boolean extendedMode = false;
    private ThumbnailImageView.OnThumbnailImageListener listener;
    /**
     * Starts as a lazy holding null, so getRequester uses the default loader until setItems or
     * setRawItems supplies a provider.
     */
    private Lazy<ImageLoadRequester> requesterProvider = LazyKt.lazyOf(null);
    /**
     * -1 means nothing is selected; other values are indexes into items.
     */
    private int selectedPosition = -1;
    /**
     * Both styles are used only on cards in extended mode; a null style leaves the card's current
     * look untouched.
     */
    private StyleVO selectedStyle;
    private StyleVO unselectedStyle;
    private Theme theme;
    /**
     * A negative value means bound views get no right margin; zero and above are applied as
     * pixels.
     */
    private int itemMarginPx = -1;

    /**
     * Immutable pair of a URL and a play-icon flag; the URL may be null, and binding then treats
     * it as an empty string.
     */
    public static class ImageItem {
        private final String url;
        private final boolean showPlayIcon;

        public ImageItem(String url, boolean showPlayIcon) {
            this.url = url;
            this.showPlayIcon = showPlayIcon;
        }

        public static ImageItem of(@Nullable String url, boolean showPlayIcon) {
            return new ImageItem(url, showPlayIcon);
        }

        public String getUrl() {
            return url;
        }

        public boolean hasPlayIcon() {
            return showPlayIcon;
        }
    }

    /**
     * One inflated layout holds both the plain thumbnail and the card, and visibility decides
     * which one shows.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        View thumbnailContainer;
        ImageView thumbnailImage;
        ImageView roundImage;
        ImageView playIcon;
        MaterialCardView cardView;

        public ImageViewHolder(final View itemView) {
            super(itemView);
            thumbnailContainer = itemView.findViewById(R.id.thumbnail_container);
            thumbnailImage = itemView.findViewById(R.id.thumbnail_image);
            playIcon = itemView.findViewById(R.id.play_icon);
            roundImage = itemView.findViewById(R.id.thumbnail_round_image);
            cardView = itemView.findViewById(R.id.thumbnail_card_view);
        }

        /**
         * Returns the card in extended mode and the plain container otherwise, so selection
         * updates hit the same view that binding marked.
         */
        View getClickTarget() {
            return (cardView.getVisibility() == View.VISIBLE) ? cardView : thumbnailContainer;
        }
    }

    /**
     * The layout manager is shared with the owning list and lets updateItemSelection find views
     * currently on screen.
     */
    public ThumbnailImageAdapter(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * A null list gives an empty list; each URL, null entries included, becomes an item without a
     * play icon.
     */
    private List<ImageItem> toImageItems(@Nullable final List<String> urlList) {
        if (urlList == null) {
            return new ArrayList<>(0);
        }
        List<ImageItem> list = new ArrayList<>();
        for (String url : urlList) {
            list.add(ImageItem.of(url, false));
        }
        return list;
    }

    // Falls back to the default loader when no requester was supplied.
    private ImageLoadRequester getRequester() {
        // When no requester was supplied, each call creates a new default requester.
        return requesterProvider.getValue() == null
                ? ImageLoader.newRequester()
                : requesterProvider.getValue();
    }

    /**
     * Border radius and stroke width are converted from dp, and the stroke colour is set only for
     * a non-empty string. The shadow is not converted: 3.8 becomes an elevation of 3 and margins
     * of 3 on three sides with 0 on the fourth.
     */
    private void applyStyle(final boolean isSelected, final MaterialCardView cardView, final boolean isLastItem) {
        final StyleVO style = isSelected ? selectedStyle : unselectedStyle;
        if (style == null) {
            return;
        }
        final BorderVO border = style.getBorder();
        if (border != null) {
            cardView.setRadius(Dp.toPx(cardView.getContext(), border.getRadius()));
            cardView.setStrokeWidth(Dp.toPx(cardView.getContext(), border.getStrokeWidth()));
            if (border.getStrokeColor() != null && !border.getStrokeColor().isEmpty()) {
                cardView.setStrokeColor(WidgetUtil.parseColor(border.getStrokeColor()));
            }
        }

        final float shadow = style.getShadow();
        if (shadow > 0) {
            cardView.setCardElevation((int) shadow);
            WidgetUtil.setMarginsFromVo(cardView,
                new MarginVO((int) shadow, 0, (int) shadow, (int) shadow));
        } else {
            // Resetting to zero stops a recycled card from keeping the shadow and margins of an
            // earlier style.
            cardView.setCardElevation(0);
            WidgetUtil.setMarginsFromVo(cardView, new MarginVO(0, 0, 0, 0));
        }
    }

    public int getSelectedImagePosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ImageViewHolder holder, final int position) {
        ImageItem item = items.get(position);
        // A missing item or URL is loaded as an empty string, and that string is also what clicks
        // report.
        String url = (item != null && item.getUrl() != null) ? item.getUrl() : "";
        // Storing the holder in the tag lets updateItemSelection get back from a view found by the
        // layout manager to its holder.
        holder.itemView.setTag(holder);

        View targetView;
        if (extendedMode) {
            // Extended mode uses only the card and its round image, and the play icon is not
            // touched on this path.
            holder.thumbnailContainer.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);
            targetView = holder.cardView;
            getRequester().load(url).from("extended-thumbnail").into(holder.roundImage);
        } else {
            holder.cardView.setVisibility(View.GONE);
            holder.thumbnailContainer.setVisibility(View.VISIBLE);
            // The themed background is set only for RLUX.
            if (theme == Theme.RLUX) {
                holder.thumbnailImage.setBackgroundResource(R.drawable.selector_rlux_thumbnail_image_bg);
            }
            targetView = holder.thumbnailContainer;
            getRequester().load(url).from("extended-thumbnail").into(holder.thumbnailImage);
            // The icon is set both ways because holders are recycled and may carry the previous
            // item's state.
            if (item != null && item.hasPlayIcon()) {
                holder.playIcon.setVisibility(View.VISIBLE);
            } else {
                holder.playIcon.setVisibility(View.GONE);
            }
        }

        if (itemMarginPx >= 0) {
            WidgetUtil.setRightMargin(targetView, itemMarginPx);
        }

        final String clickUrl = url;
        ClickHookDispatcher.setOnClickListener(targetView, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The position is read at click time because the item may have moved since
                // binding; NO_POSITION occurs while the item is being removed or laid out.
                // Clicking the already selected item does nothing and does not call the listener.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition != selectedPosition) {
                    if (extendedMode) {
                        selectItem(adapterPosition);
                    } else {
                        // Plain mode toggles views directly: the old position is cleared through
                        // the layout manager and the clicked view is set through its own holder.
                        // For example, with 2 selected, tapping 5 deselects 2, selects 5 and calls
                        // the listener with (5, url).
                        int previousPosition = selectedPosition;
                        selectedPosition = adapterPosition;
                        updateItemSelection(previousPosition, false);
                        holder.getClickTarget().setSelected(true);
                    }
                    if (listener != null) {
                        listener.onThumbnailImageClick(adapterPosition, clickUrl);
                    }
                }
            }
        });

        // The selected state is reapplied on every bind because a recycled view keeps whatever
        // state it had before.
        boolean isSelected = position == selectedPosition;
        targetView.setSelected(isSelected);

        // Only the card path reaches here, which means styles apply only in extended mode.
        if (targetView instanceof MaterialCardView) {
            boolean isLastItem = position == getItemCount() - 1;
            applyStyle(isSelected, (MaterialCardView) targetView, isLastItem);
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflating with attachToRoot set to false leaves attaching the view to the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_image, parent, false);
        return new ImageViewHolder (v);
    }

    @Override
    public void onViewAttachedToWindow(final ImageViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // This re-syncs views whose selection changed while they were off screen, when no view
        // existed to update.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            boolean isSelected = position == selectedPosition;
            holder.getClickTarget().setSelected(isSelected);
            
            if (holder.getClickTarget() instanceof MaterialCardView) {
                boolean isLastItem = position == getItemCount() - 1;
                applyStyle(isSelected, (MaterialCardView) holder.getClickTarget(), isLastItem);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(final ImageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing on detach stops a reused view from carrying a stale selection; attach or bind
        // sets it again.
        holder.getClickTarget().setSelected(false);
    }

    /**
     * The requester is always replaced, but the items are replaced only for a non-null list, so
     * null keeps the current items. No change notification is sent here.
     */
    public void setItems(@Nullable final List<String> urlList, @NonNull final Lazy<ImageLoadRequester> requesterProvider) {
        this.requesterProvider = requesterProvider;
        if (urlList != null) {
            items.clear();
            List<ImageItem> imageItems = toImageItems(urlList);
            items.addAll(imageItems);
        }
    }

    /**
     * Same as setItems, except the given ImageItem objects are added as they are.
     */
    public void setRawItems(@Nullable final List<ImageItem> itemList, @NonNull final Lazy<ImageLoadRequester> requesterProvider) {
        this.requesterProvider = requesterProvider;
        if (itemList != null) {
            items.clear();
            items.addAll(itemList);
        }
    }

    public void setItemMarginPx(final int margin) {
        this.itemMarginPx = margin;
    }

    public void setListener(@Nullable final ThumbnailImageView.OnThumbnailImageListener listener) {
        this.listener = listener;
    }

    /**
     * Positions out of range and the already selected position are ignored; with 4 items,
     * selectItem(4) does nothing.
     */
    public void selectItem(final int position) {
        if (position >= 0 && position < getItemCount() && this.selectedPosition != position) {
            int previousPosition = this.selectedPosition;
            this.selectedPosition = position;

            // notifyItemChanged makes the affected items rebind, so applyStyle runs again for both
            // the old and the new card.
            if (extendedMode) {
                if (previousPosition >= 0) {
                    notifyItemChanged(previousPosition);
                }
                notifyItemChanged(this.selectedPosition);
            } else {
                // Plain mode only toggles views that are on screen; the others pick up the new
                // state when they are bound or attached.
                updateItemSelection(previousPosition, false);
                updateItemSelection(this.selectedPosition, true);
            }
        }
    }

    public void setStyles(@Nullable final StyleVO selectedStyle, @Nullable final StyleVO unselectedStyle) {
        this.selectedStyle = selectedStyle;
        this.unselectedStyle = unselectedStyle;
    }

    /**
     * Does nothing for out-of-range positions, including the -1 "none selected" value, and for
     * positions with no laid-out view.
     */
    void updateItemSelection(final int position, final boolean isSelected) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }

        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            Object holderTag = view.getTag();
            if (holderTag instanceof ImageViewHolder) {
                ImageViewHolder holder = (ImageViewHolder) holderTag;
                holder.getClickTarget().setSelected(isSelected);
            }
        }
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setExtendedMode(boolean extendedMode) {
        this.extendedMode = extendedMode;
    }
}
