/*
 * A RelativeLayout page for the rolling pager that inflates its item layout into itself and shows
 * one product's thumbnail, title, price and delivery badge. The adapter creates it with a click
 * listener and then calls bind. bind sizes the page with the adapter's static size helpers, fills
 * the content from the product at the given position, and makes the thumbnail and the info area
 * forward that position to the listener. The XML constructors set no listener, so clicks on such
 * instances are dropped unless setRollingItemClickListener is called.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealType;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.dto.product.ResourceVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class RollingLargeDefaultItemView extends RelativeLayout {

    private ImageView thumbnailImage;
    private RelativeLayout bodyInfoLayout;
    private TextView titleText;
    private TextView priceText;
    private ImageView deliveryBadgeImage;

    /**
     * This stays null unless the listener constructor or setRollingItemClickListener sets it, and
     * dispatchClick checks for that.
     */
    private RollingItemClickListener itemClickListener;

    public RollingLargeDefaultItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public RollingLargeDefaultItemView(Context context, RollingItemClickListener listener) {
        super(context);
        setRollingItemClickListener(listener);
        initViews();
    }

    public RollingLargeDefaultItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public void setRollingItemClickListener(RollingItemClickListener listener) {
        itemClickListener = listener;
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this view as the root attaches the layout's children directly to this
        // RelativeLayout.
        View rootView = inflater.inflate(R.layout.category_home_rolling_view_item, this);

        thumbnailImage = rootView.findViewById(R.id.rolling_view_body_img);
        bodyInfoLayout = rootView.findViewById(R.id.rolling_view_body_info_layout);
        titleText = rootView.findViewById(R.id.rolling_view_product_title);
        priceText = rootView.findViewById(R.id.rolling_view_product_price);
        deliveryBadgeImage = rootView.findViewById(R.id.delivery_badge);
        // Horizontal scrolling keeps the title on one line instead of wrapping it.
        titleText.setHorizontallyScrolling(true);
    }

    public void bind(ViewGroup viewGroup, MixedProductGroupEntity productGroup, final int position) {
        int width = RollingImagePagerAdapter.getGroupWidth(productGroup, getContext());
        int height = RollingImagePagerAdapter.getGroupHeight(productGroup, getContext());

        // The container's LayoutParams object is reused and set on this view, so the container and
        // the page share one size: the group width, and the group height plus the info strip.
        ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int) (height + getContext().getResources().getDimension(R.dimen.category_home_rolling_view_info_height));
        setLayoutParams(layoutParams);

        ViewGroup.LayoutParams thumbnailParams = thumbnailImage.getLayoutParams();
        // The thumbnail gets only the scaled group height, which leaves the info-height dimension
        // for the title and price area below it.
        thumbnailParams.height = height;
        thumbnailImage.setLayoutParams(thumbnailParams);

        List<ListItemEntity> productEntities = productGroup.getProductEntities();
        // Sizing happens before this check, so an out-of-range position still yields a correctly
        // sized page, but one with no content and no click handlers.
        if (CollectionUtil.isInvalidIndex(productEntities, position)) {
            return;
        }

        bindProduct(productEntities.get(position), thumbnailImage, titleText, priceText, deliveryBadgeImage);

        // The position is captured in the click handlers, so both the image and the info area
        // report the page's own index rather than the pager's current item.
        thumbnailImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchClick(position, view);
            }
        });
        bodyInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchClick(position, view);
            }
        });
    }

    private void dispatchClick(final int position, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, v);
        }
    }

    private void bindProduct(ListItemEntity entity, ImageView productImage, TextView productTitle, TextView productPrice, ImageView productDeliveryBadge) {
        // The product and resource data are read from the entity by the utility. Either may be
        // null, and each null skips its part of the binding.
        ProductVO item = ListItemEntityUtil.getProductVO(entity);
        ResourceVO resourceVO = ListItemEntityUtil.getResourceVO(entity);

        if (item != null) {
            // A null title leaves the previous text and content description in place.
            if (item.getTitle() != null) {
                productTitle.setText(item.getTitle());
                productImage.setContentDescription(item.getTitle());
            }

            StringBuilder priceStringBuilder = new StringBuilder();
            // The sale price is formatted with the "#,###" grouping pattern and followed by one of
            // two suffix strings, depending on the deal type.
            String priceString = NumberUtil.format(item.getSalesPrice(), "#,###");
            if (item.getDealType() == DealType.PRODUCT_VITAMIN) {
                if (StringUtil.isNotEmpty(item.getSalesPricePrefix())) {
                    priceStringBuilder.append(item.getSalesPricePrefix());
                }
                priceString += getContext().getString(com.telvilia.mobile.commonui.R.string.coupang_list_text03);
            } else {
                // Outside vitamin deals, a discount name wins over the rate. A rate of 15 with no
                // name gives the prefix "15" followed by the percent string, and a rate of 0 or
                // below gives no prefix.
                if (StringUtil.isNotEmpty(item.getDiscountName())) {
                    priceStringBuilder.append(item.getDiscountName());
                } else if (item.getDiscountRate() > 0) {
                    priceStringBuilder.append(item.getDiscountRate()).append(getContext().getString(com.telvilia.mobile.commonui.R.string.str_percent));
                }
                priceString += getContext().getString(com.telvilia.mobile.commonui.R.string.coupang_list_text02);
            }
            // The separating space is added only after a non-empty prefix, so an unprefixed price
            // has no leading space.
            if (priceStringBuilder.length() > 0) {
                priceStringBuilder.append(" ");
            }
            // Only the prefix is drawn in the highlight colour, and the formatted price follows it
            // as plain text.
            productPrice.setText(SpannedUtil.concat(SpannedUtil.coloredText(priceStringBuilder.toString(), "#FC4D52"), SpannedUtil.text(priceString)));

            if (resourceVO != null) {
                // The panorama thumbnail is preferred and stretched with FIT_XY to fill the
                // fixed-height box. The square one falls back to FIT_CENTER so it keeps its
                // proportions, and with neither the image is hidden.
                if (StringUtil.isNotEmpty(resourceVO.getThumbnailPanorama())) {
                    ImageLoader.getInstance().loadImage(resourceVO.getThumbnailPanorama(), productImage, 0, true, LatencyManager.getInstance().getImageLoadListener(resourceVO.getThumbnailPanorama(), productImage));
                    productImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    productImage.setVisibility(View.VISIBLE);
                } else if (StringUtil.isNotEmpty(resourceVO.getThumbnailSquare())) {
                    ImageLoader.getInstance().loadImage(resourceVO.getThumbnailSquare(), productImage, 0, true, LatencyManager.getInstance().getImageLoadListener(resourceVO.getThumbnailSquare(), productImage));
                    productImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    productImage.setVisibility(View.VISIBLE);
                } else {
                    productImage.setVisibility(View.GONE);
                }

                // The badge is bound only when resource data exists. Otherwise it keeps whatever
                // visibility it had before.
                bindDeliveryBadge(getContext(), resourceVO.getDeliveryBadge(), productDeliveryBadge);
            }
        }
    }

    private void bindDeliveryBadge(final Context context, final ImageVO deliveryBadge, final ImageView ivBadge) {
        // Hiding the badge first means an early return for a missing badge leaves it hidden.
        ivBadge.setVisibility(GONE);

        if (deliveryBadge == null) {
            return;
        }

        final String iconUrl = deliveryBadge.getIconUrl();
        if (StringUtil.isNotEmpty(iconUrl)) {
            // The badge becomes visible as soon as loading starts, without waiting for the image
            // to arrive.
            AdapterHelper.loadBadgeImage(context, iconUrl, ivBadge, 0);
            ivBadge.setVisibility(VISIBLE);
        } else {
            ivBadge.setVisibility(GONE);
        }
    }
}
