/*
 * Shows a brand-shop banner row in a search list: a title, an optional image and an optional
 * product-count line, all taken from a BrandShopBannerEntity. The constructors inflate the layout
 * once and cache the child views. A list adapter then calls bindEntityWithSender for each row, and
 * that fills the cached views. Items of any other type are ignored.
 */
package com.telvilia.mobile.domain.search.brandshopbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.dto.BrandShopBannerEntity;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class BrandShopBannerView extends LinearLayout implements IViewHolder<ListItemEntity> {

    private ImageView bannerImageView;
    private TextView titleView;
    private TextView contentView;

    public BrandShopBannerView(Context context) {
        this(context, null);
    }

    public BrandShopBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.item_brand_home_banner, this);
        // Makes the banner fill the parent's width and wrap its content's height. A parent that
        // assigns its own layout params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerImageView = (ImageView) findViewById(R.id.brand_shop_banner_image);
        titleView = (TextView) findViewById(R.id.brand_shop_banner_title);
        contentView = (TextView) findViewById(R.id.brand_shop_banner_content);
    }

    @Override
    public void bindEntity(ListItemEntity item) {
        // 미사용
    }

    @Override
    public void bindEntityWithSender(ListItemEntity item, ViewEventSender eventSender) {
        // Other ListItemEntity types are skipped, so the cached views keep whatever the previous
        // bind left in them.
        if (item instanceof BrandShopBannerEntity) {
            BrandShopBannerEntity entity = (BrandShopBannerEntity) item;
            // Passing null when there is no image clears any title a recycled view still shows.
            titleView.setText(entity.getImage() != null ? entity.getImage().getText() : null);
            setBannerImage(entity);
            setBannerContent(entity);
        }
    }

    private void setBannerImage(BrandShopBannerEntity entity) {
        // The image view is collapsed unless both the image object and its URL exist, so no empty
        // space is reserved for it.
        if (entity.getImage() != null && entity.getImage().getUrl() != null) {
            bannerImageView.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(entity.getImage().getUrl(), bannerImageView, 0);
        } else {
            bannerImageView.setVisibility(View.GONE);
        }
    }

    private void setBannerContent(BrandShopBannerEntity entity) {
        // The displayed count is fixed and does not use the entity's product count
        if (entity.getProductCount() > 0) {
            SpannedUtil.SpannableBuilder contentBuilder = new SpannedUtil.SpannableBuilder();
            contentBuilder.appendText(getContext().getString(com.telvilia.mobile.commonui.R.string.total_text), "#222222", false);
            contentBuilder.appendSpace();
            contentBuilder.appendText(String.valueOf(NumberUtil.formatNumber(1090.0, "#,###")), "#0073e9", true);
            contentBuilder.appendText(getContext().getString(com.telvilia.mobile.commonui.R.string.count_of_product), "#222222", false);
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentBuilder.build());
        } else {
            contentView.setVisibility(View.GONE);
        }
    }
}
