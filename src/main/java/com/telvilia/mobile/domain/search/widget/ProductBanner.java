/*
 * Base RelativeLayout for the search product banner variants, holding the child views and helpers
 * they share. It inflates nothing itself. A subclass inflates its layout into this view, calls
 * bindViews to cache the children by id, then in its own bind builds displayItem and calls the
 * helpers it needs. Missing ids leave fields null, and the helpers check only some of them.
 * Clicking the view a subclass chooses opens a one-button popup showing the item's ad description.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class ProductBanner extends RelativeLayout {

    /**
     * Package-private so same-package subclasses read and restyle them directly; each is null when
     * the inflated layout lacks its id.
     */
    View adLayout;

    TextView adTitle;
    ImageView productImage;
    TextView productTitle;
    View ratingLayout;
    RatingStarView ratingStarView;
    TextView ratingCount;

    TextView buttonText;

    ImageView discountRateBg;
    TextView discountRate;
    TextView adBadge;

    /**
     * Current item data, replaced by each subclass bind; the helpers take their data as an
     * argument rather than reading this field.
     */
    DisplayItemData displayItem;

    /**
     * Creates only the bare container. A subclass must inflate a layout before calling bindViews,
     * or every lookup returns null.
     */
    public ProductBanner(Context context) {
        super(context);
    }

    protected final void bindViews() {
        adLayout = findViewById(R.id.ad_layout);
        adTitle = findViewById(R.id.ad_title);
        productImage = findViewById(R.id.product_img);
        productTitle = findViewById(R.id.product_title);
        ratingLayout = findViewById(R.id.rating_layout);
        ratingStarView = findViewById(R.id.rating_star_view);
        ratingCount = findViewById(R.id.rating_count);
        buttonText = findViewById(R.id.button_text);
        discountRateBg = findViewById(R.id.discount_rate_bg);
        discountRate = findViewById(R.id.discount_rate);
        adBadge = findViewById(R.id.ad_badge);
    }

    /**
     * Uses the shared list placeholder and a LatencyManager listener, through the overload that
     * takes no key string.
     */
    protected final void setProductImage(final DisplayItemData displayItemData) {
        ImageLoader.getInstance().load(displayItemData.getImageUrl())
                .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage)
                .into(productImage, LatencyManager.getInstance().createImageLoadListener(displayItemData.getImageUrl(), productImage));
    }

    /**
     * Returns early, without changing visibility, when there is no discount data or the layout
     * lacks either badge view.
     */
    protected final void setDiscountBadge(final DisplayItemData displayItemData) {
        if (displayItemData.getDiscountRate() == null || discountRateBg == null || discountRate == null) {
            return;
        }
        final ImgBackgroundTextVO discountBadge = displayItemData.getDiscountRate();
        discountRate.setText(SpannedUtil.toSpannable(discountBadge.getText()));
        loadBadgeImage(discountRateBg,
                discountBadge.getImage() != null ? discountBadge.getImage().getUrl() : null,
                discountBadge.getImage() != null ? discountBadge.getImage().getWidth() : 0,
                discountBadge.getImage() != null ? discountBadge.getImage().getHeight() : 0);
    }

    /**
     * Sizes the badge like the carousel helper: positive dp sizes are converted and applied,
     * otherwise the layout size is kept. Unlike that helper, it also sets the view VISIBLE, so a
     * badge hidden for an earlier item reappears.
     */
    private void loadBadgeImage(final ImageView imageView, final String url, final int width, final int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                params.width = WidgetUtil.dpToPx(width);
                params.height = WidgetUtil.dpToPx(height);
                imageView.setLayoutParams(params);
            }
        }
        imageView.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(url).into(imageView);
    }

    /**
     * sideSize is in pixels. The cast needs the image to sit directly in a RelativeLayout, or it
     * throws ClassCastException.
     */
    protected void setSquareSize(final ImageView imageView, final int sideSize) {
        RelativeLayout.LayoutParams param = (LayoutParams) imageView.getLayoutParams();
        param.width = sideSize;
        param.height = sideSize;
        imageView.setLayoutParams(param);
    }

    /**
     * Applies the style to the ad layout only when both the view and the style exist.
     */
    protected void setStyle(final StyleVO styleVO) {
        if (adLayout != null && styleVO != null) {
            WidgetUtil.applyStyle(adLayout, styleVO);
        }
    }

    /**
     * The adLayout parameter shadows the field, so the listener goes on whatever view the subclass
     * passes, such as the ad badge. Nothing is attached when the ad description is empty. The
     * badge text is replaced only when it is non-empty; otherwise the layout's text stays.
     */
    protected void setAdClickListener(final View adLayout, final DisplayItemData data) {
        if (StringUtil.isEmpty(data.getAdDescription()) || adLayout == null) {
            return;
        }

        adLayout.setOnClickListener(view -> onAdClick(data, view));

        if (adBadge == null) {
            return;
        }

        if (StringUtil.isNotEmpty(data.getAdBadgeText())) {
            adBadge.setText(data.getAdBadgeText());
        }
    }

    /**
     * The clicked view is ignored; only the description is shown.
     */
    private void onAdClick(DisplayItemData data, View view) {
        showPopup(data.getAdDescription());
    }

    /**
     * Builds a popup with the message and one text button, labelled from str_identify, that
     * dismisses the dialog.
     */
    protected void showPopup(final String message) {
        Popup.with(getContext())
                .message(message)
                .button(DialogButtonInfo.create(getResources().getString(com.telvilia.mobile.commonui.R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY,
                        ProductBanner::dismissDialog))
                .build().show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Without a call-to-action the button is left untouched, and an empty text collection also
     * keeps the layout's existing text.
     */
    protected void setCallToAction(DisplayItemData displayItemData) {
        final ImgBackgroundTextVO callToAction = displayItemData.getCallToAction();
        if (callToAction == null) {
            return;
        }
        if (CollectionUtil.isNotEmpty(callToAction.getText())) {
            buttonText.setText(SpannedUtil.toSpannable(callToAction.getText()));
        }
    }
}
