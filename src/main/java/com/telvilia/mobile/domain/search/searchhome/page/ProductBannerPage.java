/*
 * Renders one advertised product banner in the search home. It wraps a ProductBannerEntity in
 * DisplayItemData and fills the title, image, ad-description popup, rating row, header, background
 * style, discount badge and delivery or shipping badge from it. Its views come from a stub
 * inflated on the first setData call, not in bindViews or inflateStubs, and the stub flag keeps
 * later calls reusing the same views. The rating row, discount badge and delivery and shipping
 * badges have their visibility set on each bind.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImgBackgroundTextVO;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class ProductBannerPage extends BasePageV2 {
    private View productInfoLayout;
    private ImageView productImage;
    private TextView productTitle;
    private LinearLayout ratingLayout;
    private View adBadgeLayout;
    private View discountRateLayout;
    private ImageView discountRateBg;
    private TextView discountRate;
    private ImageView deliveryBadge;
    private TextView shippingBadge;
    private TextView headerTitle;
    /**
     * False until initViews has inflated the content layout and looked up the child views; setData
     * checks it so the layout is inflated only once per page.
     */
    private boolean stub;

    public ProductBannerPage(@NonNull final Context context) {
        super(context);
        stub = false;
    }

    /**
     * Left empty because the child views exist only after initViews inflates the content layout on
     * the first setData call.
     */
    @Override
    public void bindViews() {
        // do nothing. see initViews() method
    }

    @Override
    public void inflateStubs() {
        // do nothing. see initViews() method
    }

    /**
     * Shows the item's ad description as the popup message, with a single text-style button that
     * dismisses the dialog.
     */
    private void showAdPopup(final DisplayItemData itemData, final View anchor) {
        final String adLabel = itemData.getAdDescription();
        final Popup adPopup = Popup.create(getContext())
                .setMessage(adLabel)
                .setButton(DialogButtonInfo.of(
                        getResources().getString(R.string.str_identify),
                        DialogButtonStyle.TEXT_PRIMARY,
                        (dialogInterface, i) -> dialogInterface.dismiss())
                ).build();
        adPopup.show();
    }

    /**
     * Hides the view when the URL is empty; otherwise shows it, converts the sizes from dp to px
     * and applies them only when both are positive and layout params exist, then loads the image.
     * For example, a width of 0 from a missing image spec leaves the current layout size
     * unchanged.
     */
    private void loadImage(@NonNull final ImageView imageView,
                           @Nullable final String url, final int width, final int height) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params != null) {
                params.width = Dp.toPx(getContext(), width);
                params.height = Dp.toPx(getContext(), height);
                imageView.setLayoutParams(params);
            }
        }

        ImageLoader.get().load(url).into(imageView);
    }

    /**
     * Inflates the left-aligned ad layout into page_content and caches each child view; it must
     * run before any setter here touches these fields, which setData ensures.
     */
    private void initViews() {
        inflateStub(com.telvilia.mobile.domain.search.R.id.page_content,
                com.telvilia.mobile.domain.search.R.layout.layout_search_home_product_ad_basic_left);
        headerTitle = findViewById(com.telvilia.mobile.domain.search.R.id.ad_header_title);
        productInfoLayout = findViewById(com.telvilia.mobile.domain.search.R.id.product_info_layout);
        productImage = findViewById(com.telvilia.mobile.domain.search.R.id.product_img);
        productTitle = findViewById(com.telvilia.mobile.domain.search.R.id.product_title);
        ratingLayout = findViewById(com.telvilia.mobile.domain.search.R.id.layout_rating);
        adBadgeLayout = findViewById(com.telvilia.mobile.domain.search.R.id.ad_badge_layout);
        discountRateLayout = findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_layout);
        discountRateBg = findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate_bg);
        discountRate = findViewById(com.telvilia.mobile.domain.search.R.id.discount_rate);
        deliveryBadge = findViewById(com.telvilia.mobile.domain.search.R.id.delivery_badge);
        shippingBadge = findViewById(com.telvilia.mobile.domain.search.R.id.shipping_badge);
        stub = true;
    }

    /**
     * Attaches the popup only when the item has an ad description; with an empty label this call
     * sets no click listener on the badge.
     */
    private void setAdBadgePopup(final DisplayItemData itemData) {
        final String adLabel = itemData.getAdDescription();
        if (StringUtil.isEmpty(adLabel)) {
            return;
        }

        adBadgeLayout.setOnClickListener((v) -> showAdPopup(itemData, v));
    }

    /**
     * Does nothing when either the container or the style is missing, so the layout's own
     * background stays.
     */
    private void setBackgroundColor(final StyleVO style) {
        if (productInfoLayout != null && style != null) {
            WidgetUtil.applyBackgroundStyle(productInfoLayout, style);
        }
    }

    /**
     * Shows at most one badge. The delivery icon wins when its getBoolean check passes and the URL
     * is non-empty. Otherwise the shipping text is used under the same two conditions. If neither
     * applies, both are hidden.
     */
    private void setDeliveryInfo(final DisplayItemData itemData) {
        if (itemData.getBoolean("deliveryBadgeIconUrl", false) && StringUtil.isNotEmpty(itemData.getDeliveryBadgeIconUrl())) {
            deliveryBadge.setVisibility(View.VISIBLE);
            shippingBadge.setVisibility(View.GONE);
            ImageLoader.get().load(itemData.getDeliveryBadgeIconUrl())
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(deliveryBadge);
        } else if (itemData.getBoolean("shippingBadge", false) && StringUtil.isNotEmpty(itemData.getShippingBadge())) {
            deliveryBadge.setVisibility(View.GONE);
            shippingBadge.setVisibility(View.VISIBLE);
            shippingBadge.setText(itemData.getShippingBadge());
        } else {
            deliveryBadge.setVisibility(View.GONE);
            shippingBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Returns early if any of the three discount views is absent. When the badge has no text the
     * layout is hidden. Otherwise the text is rendered as spans and the background is loaded, with
     * a null URL and zero size passed when the badge has no image so loadImage hides the
     * background.
     */
    private void setDiscountBadge(final DisplayItemData itemData) {
        if (discountRateLayout == null || discountRate == null || discountRateBg == null) {
            return;
        }

        final ImgBackgroundTextVO vo = itemData.getDiscountRateBadge();
        if (CollectionUtil.isEmpty(vo.getText())) {
            discountRateLayout.setVisibility(View.GONE);
        } else {
            discountRateLayout.setVisibility(View.VISIBLE);
            discountRate.setText(SpannedUtil.toSpanned(vo.getText()));
            loadImage(discountRateBg, vo.getImage() == null ? null : vo.getImage().getUrl(),
                    vo.getImage() == null ? 0 : vo.getImage().getWidth(),
                    vo.getImage() == null ? 0 : vo.getImage().getHeight());
        }
    }

    private void setHeader(@NonNull final List<TextAttributeVO> titleAttrs) {
        headerTitle.setText(SpannedUtil.toSpanned(titleAttrs));
    }

    /**
     * Loads the product image with a placeholder and registers a latency tracker under the
     * search_home_ad key for this URL and view.
     */
    private void setProductImage(final DisplayItemData itemData) {
        ImageLoader.get().load(itemData.getImageUrl())
                .placeholder(R.drawable.list_loadingimage_hc)
                .intoWithTracker(productImage, LatencyManager.getInstance().createImageTracker("search_home_ad", itemData.getImageUrl(), productImage));
    }

    private void setProductTitle(final DisplayItemData itemData) {
        productTitle.setText(itemData.getTitle());
    }

    /**
     * Removes previously added rating views first so rebinding does not stack stars and counts.
     * The row is hidden only when both flags are false. With only the count flag set and an empty
     * count string, the row is visible with no children.
     */
    private void setReviewInfo(final DisplayItemData itemData) {
        ratingLayout.removeAllViews();
        final boolean hasRating = itemData.getBoolean("ratingAverage", false);
        final boolean hasCount = itemData.getBoolean("ratingCount", false);
        if (!hasCount && !hasRating) {
            ratingLayout.setVisibility(View.GONE);
        } else {
            ratingLayout.setVisibility(View.VISIBLE);
            if (hasRating) {
                final RatingStarView starView = new RatingStarView(getContext());
                starView.setRating(itemData.getRatingAverage()).setRatingType(RatingStarView.RatingType.RATING_14DP).apply();
                ratingLayout.addView(starView);
            }
            if (hasCount) {
                final String ratingCount = itemData.getRatingCount();
                if (StringUtil.isNotEmpty(ratingCount)) {
                    final TextView ratingCountText = new TextView(getContext());
                    ratingCountText.setText(ratingCount);
                    ratingCountText.setTextColor(getResources().getColor(com.telvilia.mobile.design.R.color.secondary_gray_text_01));
                    // The count text is 12sp with 4dp of start padding, which separates it from
                    // the star view added before it.
                    ratingCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    ratingCountText.setPadding(Dp.toPx(getContext(), 4), 0, 0, 0);
                    ratingLayout.addView(ratingCountText);
                }
            }
        }
    }

    /**
     * Returns on a null banner despite the annotation, inflates the views on first use, then binds
     * every part from one DisplayItemData built from the banner; only setHeader and
     * setBackgroundColor read the entity directly.
     */
    public void setData(@NonNull final ProductBannerEntity banner) {
        if (banner == null) {
            return;
        }

        if (!stub) {
            initViews();
        }

        final DisplayItemData itemData = new DisplayItemData(banner);
        setProductTitle(itemData);
        setProductImage(itemData);
        setAdBadgePopup(itemData);
        setReviewInfo(itemData);
        setHeader(banner.getTitleAttr());
        setBackgroundColor(banner.getStyle());
        setDiscountBadge(itemData);
        setDeliveryInfo(itemData);
    }
}
