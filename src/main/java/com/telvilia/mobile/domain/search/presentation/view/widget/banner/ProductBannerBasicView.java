/*
 * Product banner row that shows an image, a title and a star rating from the entity's display
 * item, and opens an info popup when the ad badge is tapped. The constructor inflates the layout
 * and caches the child views. setData then wraps the display item in a DisplayItemData, stores it,
 * and drives each part from that wrapper. The rating row is shown or collapsed on each bind, while
 * the badge listener is attached only when the item has text to show.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.banner;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductBannerBasicView extends RelativeLayout implements IViewHolder<ProductBannerEntity> {
    private TextView adBadge;

    private View adBadgeLayout;

    /**
     * Package-visible, and replaced with a new wrapper on each non-null setData.
     */
    DisplayItemData displayItem;

    private ImageView productImage;

    private TextView productTitle;

    private TextView ratingCount;

    private View ratingLayout;

    private RatingStarView ratingStarView;

    public ProductBannerBasicView(Context context) {
        super(context);
        inflateLayout();
    }

    private void bindBadgeClick(View view, DisplayItemData displayItemData) {
        // No listener is attached when the text is empty or the badge view is null, since the
        // popup would have nothing to say.
        if (StringUtil.isEmpty(displayItemData.getTextValue()) || view == null) {
            return;
        }
        // The tap passes the item's text value to showInfoDialog as the popup message.
        ClickHookDispatcher.setOnClickListener(view, v -> { onBadgeClicked(displayItemData, v); });
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.item_product_banner_basic, this);
        bindViews();
    }

    private void onBadgeClicked(DisplayItemData displayItemData, View view) {
        showInfoDialog(displayItemData.getTextValue());
    }

    private void setProductImage(@NonNull DisplayItemData displayItemData) {
        // getIconLabel supplies the image source, and the placeholder shows until the load
        // finishes. LatencyManager wraps the load listener, keyed by the same source and target
        // view.
        ImageLoader.newRequester().load(displayItemData.getIconLabel()).placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc).into(productImage, LatencyManager.create().wrapListenerWithoutPage(displayItemData.getIconLabel(), productImage));
    }

    private void setProductTitle(DisplayItemData displayItemData) {
        productTitle.setText(displayItemData.getSeasonText());
    }

    private void setRatingView(@NonNull DisplayItemData displayItemData) {
        // The "ratingAverage" check uses false as its default, so the row is hidden unless the
        // check passes.
        if (displayItemData.isListedOrDefault("ratingAverage", false)) {
            // The star view is also made visible, because the else branch only hides the parent
            // layout.
            ratingLayout.setVisibility(VISIBLE);
            ratingStarView.setVisibility(VISIBLE);
            // Sets the 16dp star style and the item's rating, then refresh applies both.
            ratingStarView.setRatingType(RatingStarView.RatingType.RATING_16DP).setRating(displayItemData.getRating()).refresh();
        }
        else {
            ratingLayout.setVisibility(GONE);
        }
    }

    @Override
    public void adjustStyle(ProductBannerEntity productBannerEntity) {
    }

    /**
     * Must run after the layout is inflated; inflateLayout calls it so that every constructor
     * finds the child views.
     */
    protected final void bindViews() {
        productImage = findViewById(R.id.product_img);
        productTitle = findViewById(R.id.product_title);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingStarView = findViewById(R.id.rating_star_view);
        ratingCount = findViewById(R.id.rating_count);
        adBadge = findViewById(R.id.ad_badge);
        adBadgeLayout = findViewById(R.id.ad_badge_layout);
    }

    @Override
    public void setData(@Nullable ProductBannerEntity productBannerEntity) {
        if (productBannerEntity == null) {
            return;
        }
        // The wrapper is built before the setters below, which all read from it, and the field
        // keeps it after the bind.
        displayItem = new DisplayItemData(productBannerEntity.getDisplayItem());
        setProductImage(displayItem);
        setProductTitle(displayItem);
        setRatingView(displayItem);
        bindBadgeClick(adBadgeLayout, displayItem);
    }

    private void showInfoDialog(String str) {
        // The popup has only a right-hand button, labelled with str_identify, and tapping it just
        // dismisses the dialog; TouchHookDispatcher shows it.
        TouchHookDispatcher.showDialog(Popup.builder(getContext()).setMessage(str).setRightButton(DialogButtonInfo.createButton(getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify), DialogButtonStyle.TEXT_PRIMARY, (dialogInterface, which) -> { dismissDialog(dialogInterface, which); })).create());
    }
}
