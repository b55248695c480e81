/*
 * Shows one product banner: an image, a title, an optional star rating and an ad badge that opens
 * an explanation popup. bindView wraps the entity's display item in a DisplayItemData, keeps it in
 * the displayItem field and passes it to each setter in turn, while unbindView does nothing. The
 * view references are looked up once, right after the layout is inflated into this view.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductBannerBasicView extends RelativeLayout implements IViewHolder<ProductBannerEntity> {

    private View adBadgeLayout;
    private TextView adBadge;

    private ImageView productImage;
    private TextView productTitle;

    private View ratingLayout;
    private RatingStarView ratingStarView;

    DisplayItemData displayItem;

    public ProductBannerBasicView(final Context context) {
        super(context);
        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.item_product_banner_basic, this);
        findViews();
    }

    private void onAdBadgeClick(@NonNull final DisplayItemData data, final View widget) {
        showDialog(data.getAdDescription());
    }

    private void bindAdBadgeClick(final View view, @NonNull final DisplayItemData data) {
        // The badge gets a click listener only when there is description text to show and the view
        // exists.
        if (StringUtil.isEmpty(data.getAdDescription()) || view == null) {
            return;
        }

        view.setOnClickListener(v -> onAdBadgeClick(data, v));
    }

    private void showDialog(final String message) {
        // A popup with the message and one text button, which only dismisses the dialog.
        Popup.builder(getContext()).message(message)
                .button(DialogButtonInfo.create(getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY, (dialog, i) -> dialog.dismiss()))
                .build().show();
    }

    private void setProductImage(@NonNull final DisplayItemData displayItem) {
        // The latency listener is created for the same URL and image view that are being loaded.
        ImageLoader.getInstance().load(displayItem.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
                .intoWithListener(productImage, LatencyManager.getInstance().createImageListener(displayItem.getImageUrl(), productImage));
    }

    private void setProductTitle(final DisplayItemData displayItem) {
        productTitle.setText(displayItem.getTitle());
    }

    private void setRatingView(@NonNull final DisplayItemData displayItem) {
        // The rating row is hidden unless the item has a ratingAverage attribute; otherwise both
        // the row and the stars are shown with a 16dp star type.
        if (!displayItem.hasAttribute("ratingAverage", false)) {
            ratingLayout.setVisibility(GONE);
        } else {
            ratingLayout.setVisibility(VISIBLE);
            ratingStarView.setVisibility(VISIBLE);
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_16DP).setRating(displayItem.getRatingAverage()).apply();
        }
    }

    /**
     * Must run after inflation into this view, since each lookup searches the inflated children.
     */
    protected final void findViews() {
        productImage = findViewById(R.id.product_img);
        productTitle = findViewById(R.id.product_title);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingStarView = findViewById(R.id.rating_star_view);
        adBadge = findViewById(R.id.ad_badge);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
    }

    @Override
    public void bindView(ProductBannerEntity item, ViewEventSender eventSender) {
        // The assignment inside the call stores the new DisplayItemData in the field before the
        // image is loaded, and the later setters reuse that same object.
        setProductImage(displayItem = new DisplayItemData(item.getDisplayItem()));
        setProductTitle(displayItem);
        setRatingView(displayItem);
        bindAdBadgeClick(adBadgeLayout, displayItem);
    }

    @Override
    public void unbindView(ProductBannerEntity item) {
    }
}
