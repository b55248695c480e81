/*
 * Binds product entries of a horizontal carousel in a RecyclerView: createViewHolder inflates the
 * item layout into an ItemViewHolder, and bindViewHolder sizes the item from the screen, loads its
 * image, fills the rating and call-to-action areas and wires the click. The items list is stored
 * as given and read by position. itemWidth is shared state written by resizeItemView and read by
 * bindCallToAction for minimum heights. A click opens product detail for product entities and
 * sends component logs for every entity.
 */
package com.telvilia.mobile.domain.search.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.BorderVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class SimpleCarouselItemHandler implements ViewHolderHandler {
    private static final String TAG = SimpleCarouselItemHandler.class.getSimpleName();
    /**
     * Values handed to WidgetUtil.a: the padding counted three times in the width, and the extra
     * height added to itemWidth for the no-border, border and no-text call-to-action cases.
     */
    private final int paddingDp = 16;
    private final int noBorderMinHeightDp = 61;
    private final int borderMinHeightDp = 72;
    private final int noTextMinHeightDp = 32;
    /**
     * Recomputed in each bind before bindCallToAction reads it, so it matches the item currently
     * being bound.
     */
    private int itemWidth;

    private List<ListItemEntity> items;

    public SimpleCarouselItemHandler(final List<ListItemEntity> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent, final int viewType) {
        final View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_simple, parent, false);

        return new ItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ListItemEntity item = items.get(position);
        final DisplayItemData displayItemData = new DisplayItemData(item);
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Order matters: resizeItemView sets itemWidth used by bindCallToAction's minimum heights,
        // and bindRating sets ratingLayout's visibility, which bindCallToAction then checks.
        resizeItemView(itemViewHolder);
        loadImage(itemViewHolder, displayItemData);
        bindRating(itemViewHolder, displayItemData);
        bindCallToAction(itemViewHolder, displayItemData);
        setClickListener(itemViewHolder, position, item, displayItemData);
    }

    private void resizeItemView(final ItemViewHolder holder) {
        itemWidth = calculateItemWidth();
        LinearLayout linearLayout = (LinearLayout) holder.itemLayout;
        // The cast expects item_layout to be the view attached to the RecyclerView; the image is
        // then made square at the same width.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        params.width = itemWidth;
        linearLayout.setLayoutParams(params);
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) holder.productImage.getLayoutParams();
        imageParams.height = imageParams.width = itemWidth;
        holder.productImage.setLayoutParams(imageParams);
    }

    private void loadImage(final ItemViewHolder holder, final DisplayItemData displayItemData) {
        // The image source from displayItemData.M() goes both to the loader and, under the
        // "srp_carousel" key, to LatencyManager along with the target image view.
        ImageLoader.b()
                .a(displayItemData.M())
                .b(com.telvilia.mobile.commonui.R.drawable.list_loadingimage)
                .a(holder.productImage, LatencyManager.a().a("srp_carousel", displayItemData.M(), holder.productImage));
    }

    private int calculateItemWidth() {
        // Takes 0.46 of what remains after three paddings and truncates; for example, if
        // DeviceInfoSharedPref.c() gave 1080 and WidgetUtil.a(16) gave 48, the width is (1080 -
        // 144) * 0.46 = 430.56, cast to 430.
        return (int)((DeviceInfoSharedPref.c() - (WidgetUtil.a(paddingDp) * 3)) * 0.46);
    }

    private void bindRating(final ItemViewHolder holder, final DisplayItemData displayItemData) {
        boolean showAverage = displayItemData.a("ratingAverage", false);
        boolean showCount = displayItemData.a("ratingCount", false);
        // With neither rating part shown the layout turns INVISIBLE rather than GONE, keeping its
        // space; bindCallToAction may later collapse it.
        if (!showCount && !showAverage) {
            holder.ratingLayout.setVisibility(View.INVISIBLE);
            return;
        }

        holder.ratingLayout.setVisibility(View.VISIBLE);
        // Each part is shown or removed on its own; the star view is filled and updated even when
        // it is GONE.
        holder.ratingStarView.setVisibility(showAverage ? View.VISIBLE : View.GONE);
        holder.ratingStarView.setType(RatingStarView.RatingType.RATING_16DP).setFill(displayItemData.O()).update();
        holder.ratingCount.setVisibility(showCount ? View.VISIBLE : View.GONE);
        holder.ratingCount.setText(displayItemData.N());
    }

    private void bindCallToAction(final ItemViewHolder holder, final DisplayItemData displayItemData) {
        final ImgBackgroundTextVO callToAction = displayItemData.aT();
        // A null text hides the call-to-action and sets the minimum height to itemWidth plus
        // a(32), e.g. 430 + 96 = 526 if a(32) gave 96.
        if (callToAction.getText() == null) {
            holder.callToActionLayout.setVisibility(View.GONE);
            holder.itemLayout.setMinimumHeight(itemWidth + WidgetUtil.a(noTextMinHeightDp));
            centerRatingLayout(holder);
            return;
        }

        holder.callToActionLayout.setVisibility(View.VISIBLE);
        holder.callToActionText.setText(SpannedUtil.a(callToAction.getText()));

        final StyleVO style = callToAction.getStyle();
        // With a null style only the text is set: no explicit height, border or minimum height is
        // applied in this pass.
        if (style != null) {
            if (style.getHeight() > 0) {
                LinearLayout.LayoutParams params =
                        (LinearLayout.LayoutParams) holder.callToActionLayout.getLayoutParams();
                params.height = WidgetUtil.a(style.getHeight());
                holder.callToActionLayout.setLayoutParams(params);
            }

            final BorderVO border = style.getBorder();
            if (border != null && border.getWidth() > 0) {
                // Black is kept when the color string fails StringUtil.d or Color.parseColor
                // rejects it with IllegalArgumentException, which is logged rather than thrown.
                int color = Color.BLACK;
                try {
                    if (StringUtil.d(border.getColor())) {
                        color = Color.parseColor(border.getColor());
                    }
                } catch (IllegalArgumentException e) {
                    L.e(TAG, e);
                }

                // A rectangle outline with the given radius and stroke width replaces the
                // background, and the bordered case reserves itemWidth plus a(72) as minimum
                // height.
                final GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setCornerRadius(WidgetUtil.a(border.getRadius()));
                gradientDrawable.setStroke(WidgetUtil.a(border.getWidth()), color);
                holder.callToActionLayout.setBackgroundDrawable(gradientDrawable);
                holder.callToActionLayout.setGravity(Gravity.CENTER);
                centerRatingLayout(holder);
                holder.itemLayout.setMinimumHeight(itemWidth + WidgetUtil.a(borderMinHeightDp));
            } else {
                // Without a border, a rating row left INVISIBLE by bindRating is collapsed to GONE
                // and the item gets itemWidth plus a(61); when a rating shows, no minimum height
                // is set here.
                if (holder.ratingLayout.getVisibility() == View.INVISIBLE) {
                    holder.ratingLayout.setVisibility(View.GONE);
                    holder.itemLayout.setMinimumHeight(itemWidth + WidgetUtil.a(noBorderMinHeightDp));
                }
            }
        }
    }

    private void centerRatingLayout(final ItemViewHolder holder) {
        // The cast below expects ratingLayout's parent to be a LinearLayout.
        if (holder.ratingLayout == null) {
            return;
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.ratingLayout.getLayoutParams();
        params.gravity = Gravity.CENTER;
        holder.ratingLayout.setLayoutParams(params);
    }

    private void setClickListener(final ItemViewHolder holder, final int position,
                                  final ListItemEntity entity, final DisplayItemData displayItemData) {
        // The lambda captures this bind's entity, data and position, so a reused holder gets a
        // fresh listener on each bind.
        holder.itemLayout.setOnClickListener(view -> onItemClick(entity, displayItemData, position, view));
    }

    private static void onItemClick(final ListItemEntity entity, final DisplayItemData displayItemData,
                                    final int position, final View view) {
        // Only ProductVitaminEntity items open the detail screen; the position sent is 1-based, so
        // position 0 goes out as "1", and the source type is null when StringUtil.d rejects it.
        if (entity instanceof ProductVitaminEntity) {
            final String sourceType = StringUtil.d(displayItemData.ao().getSourceType())
                    ? displayItemData.ao().getSourceType() : null;
            SdpRemoteIntentBuilder.a((ProductVitaminEntity) entity)
                    .a(view)
                    .e(String.valueOf(position + 1))
                    .a(false)
                    .o(sourceType)
                    .b(view.getContext());
        }

        // Logging runs for every clicked item whatever its type; the Adzerk log is sent only when
        // present.
        ComponentLogFacade.c(displayItemData.ao());
        if (displayItemData.ao().getAdzerkLog() != null) {
            AdzerkTrackingLogFacade.a(displayItemData.ao().getAdzerkLog());
        }
    }

    /**
     * Caches child lookups once per holder so each bind reuses them; an id missing from the
     * inflated layout leaves its field null.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private View itemLayout;
        private ImageView productImage;

        private View ratingLayout;
        private RatingStarView ratingStarView;
        private TextView ratingCount;

        private LinearLayout callToActionLayout;
        private TextView callToActionText;

        ItemViewHolder(final View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_layout);
            productImage = (ImageView) itemView.findViewById(R.id.product_img);
            ratingLayout = itemView.findViewById(R.id.layout_rating);
            ratingStarView = (RatingStarView) itemView.findViewById(R.id.rating_star_view);
            ratingCount = (TextView) itemView.findViewById(R.id.rating_count);
            callToActionLayout = (LinearLayout) itemView.findViewById(R.id.layout_call_to_action);
            callToActionText = (TextView) itemView.findViewById(R.id.call_to_action_button_text);
        }
    }
}
