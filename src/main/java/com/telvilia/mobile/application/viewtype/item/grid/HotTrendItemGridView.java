/*
 * Shows one product cell of a two-column hot-trend grid: a square thumbnail, a ranking number with
 * a colored best badge, the title, the price and a delivery badge. Views are inflated and bound
 * once in init, where the thumbnail is also sized from the stored device width. For each item the
 * grid calls setViewData, which wraps the entity in ProductAdapter and ResourceAdapter and fills
 * each part from them, loading the thumbnail last.
 */
package com.telvilia.mobile.application.viewtype.item.grid;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.R;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.HomeBestCategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.FloatingTitleVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.commonui.widget.list.ViewMode;
import com.telvilia.mobile.commonui.widget.list.grid.GridItemView;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class HotTrendItemGridView extends ConstraintLayout implements GridItemView.GridItemViewWrapper {

    /**
     * ButterKnife.bind fills these fields in init; they are null before that call.
     */
    @BindView(R.id.item_image) ImageView thumbnailImage;

    @BindView(R.id.ranking_score) TextView rankingScore;
    @BindView(R.id.best_badge) TextView bestBadge;

    @BindView(R.id.applied_coupon_sale_price_prefix) TextView appliedCouponSalePricePrefix;
    @BindView(R.id.info_title) TextView infoTitle;
    @BindView(R.id.info_sales_price) TextView priceText;

    @BindView(R.id.delivery_badge) ImageView deliveryBadge;

    public HotTrendItemGridView(Context context) {
        super(context);
        init();
    }

    public HotTrendItemGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotTrendItemGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the layout into this view and binds the annotated fields to the result.
        ButterKnife.bind(this, inflate(getContext(), R.layout.item_double_grid_hot_trend_layout, this));
        adjustThumbnailSize();
    }

    /**
     * Makes the thumbnail square at half of the device width minus 41dp. Example: a 1080px screen
     * at density 3 gives (1080 - 123) / 2 = 478px. If the width does not exceed 41dp, the layout's
     * own size is kept.
     */
    private void adjustThumbnailSize() {
        int deviceWidth = DeviceInfoSharedPref.getDeviceWidth();
        if (deviceWidth - WidgetUtil.dpToPx(24 + 17)  > 0) {
            int size = (deviceWidth - WidgetUtil.dpToPx(24+17)) / 2;
            // New params carry no constraints, so they replace any constraints the layout XML set
            // on the image.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(size, size);
            thumbnailImage.setLayoutParams(layoutParams);
        }
    }

    /**
     * Prefers the square image object and loads it with a loading placeholder. Otherwise it loads
     * the plain square image URL with the same placeholder.
     */
    private void loadThumbnail(ResourceAdapter resourceAdapter) {
        final ImageVO thumbnailSquareImage = resourceAdapter.getThumbnailSquareImage();
        if (thumbnailSquareImage != null && StringUtil.isNotEmpty(thumbnailSquareImage.getUrl())) {
            ImageLoader.getInstance().load(new ImageInfoAdapter(thumbnailSquareImage), thumbnailImage, R.drawable.list_loadingimage, false, false, new ImageDownLoadListener() {
                @Override
                public void onDownloadCompleted(String url, boolean isSuccess) {
                    // Records the view's size at completion time on the ImageVO passed to the
                    // loader, and turns off its high-quality flag.
                    thumbnailSquareImage.setWidth(thumbnailImage.getWidth());
                    thumbnailSquareImage.setHeight(thumbnailImage.getHeight());
                    thumbnailSquareImage.setHighQuality(false);
                }
            });
        } else {
            final String imageUrl = resourceAdapter.getThumbnailSquareImageUrl();
            ImageLoader.getInstance().load(imageUrl, thumbnailImage, R.drawable.list_loadingimage, false, null);
        }
    }

    private void bindPrice(Context context, ProductAdapter productAdapter) {
        final String priceString;
        // The coupon price is shown only when it is positive and below the sales price. For
        // example, 12900 and 9900 shows "9,900" with the prefix. A coupon of 0 or 12900 shows the
        // sales price string and hides the prefix.
        if (productAdapter.getAppliedCouponSalePrice() > 0 &&
                productAdapter.getSalesPriceToInt() > productAdapter.getAppliedCouponSalePrice()) {
            priceString = NumberUtil.format(productAdapter.getAppliedCouponSalePrice(), "#,###");
            appliedCouponSalePricePrefix.setText(productAdapter.getAppliedCouponSalePricePrefix());
            appliedCouponSalePricePrefix.setVisibility(VISIBLE);
        } else {
            priceString = productAdapter.getSalesPrice();
            appliedCouponSalePricePrefix.setVisibility(GONE);
        }

        priceText.setText(priceString);
    }

    private void setTitle(ProductAdapter productAdapter) {
        infoTitle.setText(productAdapter.getName());
    }

    private void setDeliveryBadge(ImageVO deliveryBadgeVo) {
        // INVISIBLE keeps the badge's space in the layout.
        if (deliveryBadgeVo == null) {
            deliveryBadge.setVisibility(View.INVISIBLE);
            return;
        }

        final String iconUrl = deliveryBadgeVo.getIconUrl();
        // An empty icon URL leaves the badge's visibility unchanged.
        if (StringUtil.isNotEmpty(iconUrl)) {
            ImageLoader.getInstance().load(iconUrl, deliveryBadge, 0, false);

            if (deliveryBadge.getVisibility() != View.VISIBLE) {
                deliveryBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the product order as the ranking number and colors the best badge from the category
     * link for the preference category id. With no floating title, both views are hidden but keep
     * their space.
     */
    private void setRankingBadge(FloatingTitleVO floatingTitle) {
        if (floatingTitle == null) {
            rankingScore.setVisibility(View.INVISIBLE);
            bestBadge.setVisibility(View.INVISIBLE);
            return;
        }

        rankingScore.setText(String.valueOf(floatingTitle.getProductOrder()));

        LinkVO rankingBackground = HomeBestCategoryRepository.getCategoryLink(floatingTitle.getPreferenceCategoryId());
        // Without a category link, the badge keeps the background from the previous bind.
        if (rankingBackground != null) {
            applyBadgeBackground(bestBadge, rankingBackground.getImage());
        }

        // Both views are shown together, keyed on the ranking number's visibility.
        if (rankingScore.getVisibility() != View.VISIBLE) {
            rankingScore.setVisibility(View.VISIBLE);
            bestBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a gradient from the image's background color. XOR with 0x33000000 flips bits in the
     * alpha byte: opaque 0xFFFF0000 gives 0xCCFF0000 as the end color. Color.parseColor throws on
     * a string it cannot parse.
     */
    private void applyBadgeBackground(TextView badge, ImageVO imageVO) {
        int mainColor = Color.parseColor(imageVO.getBackground());
        int gradientEndColor = mainColor ^ 0x33000000;
        int direction = 1;

        Drawable drawableList = WidgetUtil.createGradientDrawable(gradientEndColor, mainColor, direction);
        CompatUtils.setBackground(badge, drawableList);
    }

    @Override
    public void setViewData(ListItemEntity entity, int position, ViewMode viewMode) {

        // The adapters are created on each call, so nothing from one entity carries into the next
        // bind.
        ProductAdapter productAdapter = new ProductAdapter(entity);
        ResourceAdapter resourceAdapter = new ResourceAdapter(entity);
        setTitle(productAdapter);
        bindPrice(getContext(), productAdapter);
        setDeliveryBadge(resourceAdapter.getDeliveryBadge());
        setRankingBadge(resourceAdapter.getFloatingTitle());
        loadThumbnail(resourceAdapter);
    }
}
