/*
 * A fixed-size brand-shop title banner built on BaseTitleBanner that shows a large main title,
 * claim text and the share/wish buttons, and hides the logo, subtitle and image claim text.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;

/**
 * Component - 고정 높이 브랜드샵 공통 텍스트
 */
public class SimpleTitleTextView extends BaseTitleBanner implements IViewHolder<BannerEntity> {

    public SimpleTitleTextView(Context context) {
        super(context);
    }

    public SimpleTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setData(@Nullable BannerEntity banner) {
        if (banner == null) {
            return;
        }

        // The share/wish layout binds from the same banner before the title fields are set.
        shareWishButtonLayout.setData(banner);

        mainTitleLayout.setVisibility(VISIBLE);
        bottomLine.setVisibility(VISIBLE);

        logoImage.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the main image's space in the layout while hiding it.
        mainImage.setVisibility(INVISIBLE);

        // The single-float setTextSize uses scaled pixels (sp), so 28 follows the user's font
        // scale.
        mainTitle.setTextSize(28f);
        mainTitle.setText(banner.getTitle());
        subTitle.setVisibility(GONE);

        bindTextAttribute(mainTitleClaimText, banner.getClaimText());
        mainImageClaimText.setVisibility(GONE);
    }

    @Override
    public void adjustStyle(BannerEntity banner) {
        // Styling is left to the shared applyBannerStyle in the base class.
        applyBannerStyle(banner);
    }

    @Override
    protected int getItemWidth() {
        // The base class reads this width and the height below as the item's fixed size; their
        // units are defined there.
        return 360;
    }

    @Override
    protected int getItemHeight() {
        return 96;
    }

}
