/*
 * Renders a product banner in the simple layout: the constructor inflates that layout and caches
 * its button views, and each bind wraps the entity's display item, fills the inherited title,
 * image and call-to-action views, then styles the button by the entity's view type. bind relies on
 * the constructor having run, since the button views it changes are looked up there.
 */
package com.telvilia.mobile.domain.search.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;

public class ProductBannerSimpleView extends ProductBanner implements IViewHolder<ProductBannerEntity> {

    private View buttonTextLayout;
    private ImageView buttonRightIcon;

    public ProductBannerSimpleView(final Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view first, so that bindViews and the two lookups below
        // can find its children.
        inflate(getContext(), R.layout.item_product_banner_simple, this);
        bindViews();
        buttonTextLayout = findViewById(R.id.button_text_layout);
        buttonRightIcon = (ImageView) findViewById(R.id.button_right_icon);
    }

    @Override
    public void bind(final ProductBannerEntity entity, final ViewEventSender sender) {
        displayItem = new DisplayItemData(entity.getDisplayItem());

        // adTitle is checked for null before use, so a layout without it still binds; productTitle
        // below is used with no such check.
        if (adTitle != null) {
            adTitle.setText(SpannedUtil.a(entity.getTitleAttr()));
        }

        setProductImage(displayItem);

        productTitle.setText(displayItem.a());

        setCallToAction(displayItem);
        setButtonBackgroundByViewType(entity);

        setAdClickListener(adBadge, displayItem);
    }

    private void setButtonBackgroundByViewType(final ProductBannerEntity entity) {
        // Comparing from the string constant keeps a null view type from throwing; an unmatched or
        // null type leaves the button background and icon as they already are, and only SIMPLE_3
        // also replaces the right-hand icon.
        if ("SIMPLE_1".equals(entity.getViewType())) {
            buttonTextLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_blue_btn);
        } else if ("SIMPLE_2".equals(entity.getViewType())) {
            buttonTextLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_orange_btn);
        } else if ("SIMPLE_3".equals(entity.getViewType())) {
            buttonTextLayout.setBackgroundResource(R.drawable.search_bg_mid_banner_white_btn);
            buttonRightIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), com.telvilia.mobile.design.R.drawable.dc_btn_arrow_right_blue));
        }
    }

    @Override
    public void unbind(final ProductBannerEntity entity) {
        // Unused in this class
    }
}
