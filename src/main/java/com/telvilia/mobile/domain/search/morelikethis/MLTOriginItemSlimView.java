/*
 * A compact header that shows the original product for the more-like-this screen: thumbnail, name,
 * price with a suffix, and an optional delivery badge. The constructors inflate the layout and
 * cache the child views. bind then fills them from a ProductAdapter and a ResourceAdapter.
 */
package com.telvilia.mobile.domain.search.morelikethis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class MLTOriginItemSlimView extends LinearLayout {
    private ImageView thumbnailView;
    private TextView titleView;
    private TextView priceView;
    private ImageView deliveryBadgeView;

    public MLTOriginItemSlimView(Context context) {
        super(context);
        initView();
    }

    public MLTOriginItemSlimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.mlt_header_item_view, this);
        thumbnailView = (ImageView) findViewById(R.id.img_item_thumbnail);
        titleView = (TextView) findViewById(R.id.item_title);
        priceView = (TextView) findViewById(R.id.item_price);
        deliveryBadgeView = (ImageView) findViewById(R.id.item_delivery_badge);
    }

    public void bind(ProductAdapter product, ResourceAdapter resource) {
        // If either adapter is null, nothing is bound and the views keep their inflated content.
        if (product == null || resource == null) {
            return;
        }
        titleView.setText(product.getName());
        setPriceInfo(product);
        setDeliveryBadge(getContext(), resource.getDeliveryBadge());
        loadThumbnail(resource.getThumbnailSquareImageUrl());
    }

    private void setPriceInfo(ProductAdapter product) {
        SpannedUtil.SpannableBuilder priceBuilder = new SpannedUtil.SpannableBuilder();
        // The sales price and the price suffix are both drawn in the red colour resource, as one
        // spanned string.
        priceBuilder.appendColorText(product.getSalesPrice(), getResources().getColor(com.telvilia.mobile.commonui.R.color.red_ae0000), true)
                .appendColorText(getResources().getString(com.telvilia.mobile.commonui.R.string.search_price_postfix), getResources().getColor(com.telvilia.mobile.commonui.R.color.red_ae0000), true);

        priceView.setText(priceBuilder.build());
    }

    private void setDeliveryBadge(Context context, ImageVO deliveryBadge) {

        // A missing badge and a badge with an empty icon URL both collapse the badge view.
        if (deliveryBadge == null) {
            deliveryBadgeView.setVisibility(View.GONE);
            return;
        }

        if (StringUtil.isNotEmpty(deliveryBadge.getIconUrl())) {
            AdapterHelper.loadBadgeImage(context, deliveryBadge.getIconUrl(), deliveryBadgeView, 0);
            deliveryBadgeView.setVisibility(View.VISIBLE);
        } else {
            deliveryBadgeView.setVisibility(View.GONE);
        }
    }

    private void loadThumbnail(String thumbnailSquareImageUrl) {
        // The loading drawable is shown while the square thumbnail loads.
        ImageLoader.getInstance().load(thumbnailSquareImageUrl, thumbnailView, com.telvilia.mobile.commonui.R.drawable.list_loadingimage);
    }
}
