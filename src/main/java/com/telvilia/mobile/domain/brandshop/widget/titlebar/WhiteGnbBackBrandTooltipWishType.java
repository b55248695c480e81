/*
 * A white title bar with a back button, a brand logo and a tooltip in the center, and a wish
 * button on the right. Whether the tooltip may appear is held in tooltipVisible, which is seeded
 * from BrandWishStore during initSubclassViews. The wish button's tooltip callbacks then show or
 * hide the tooltip, and hiding it also writes false back to the store.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.domain.brandshop.widget.BrandShopWishButtonView;
import com.telvilia.mobile.domain.wish.common.WishEntryPoint;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.rds.parts.Tooltip;

import dagger.hilt.android.EntryPointAccessors;

public class WhiteGnbBackBrandTooltipWishType extends BaseTitleBar implements TitleBarWishListener, BrandImageListener {

    private BrandShopWishButtonView wishButton;
    private ImageView logoImage;
    private Tooltip tooltip;
    /**
     * Set true only by the store read in initSubclassViews; once a hide sets it false, this
     * instance never shows the tooltip again.
     */
    private boolean tooltipVisible;
    private WishModelProvider wishModelProvider;
    private BrandWishStore brandWishStore;

    public WhiteGnbBackBrandTooltipWishType(Context context) {
        super(context, TitleBarStyle.WHITE_GNB_BACK_BRAND_TOOLTIP_WISH);
    }

    /**
     * Acts only while the tooltip counts as visible, so repeated hides from clicks and wish
     * callbacks write to the store just once.
     */
    private void hideTooltip() {
        if (tooltipVisible) {
            tooltipVisible = false;
            brandWishStore.setBrandWishToolTipVisible(false);
            tooltip.setVisibility(View.GONE);
        }
    }

    // onclick invoked
    @SuppressWarnings("unused")
    private void onTooltipClick(View view) {
        hideTooltip();
    }

    @Override
    public ImageView getLogImageView() {
        return logoImage;
    }

    @Override
    public BrandShopWishButtonView getWishButton() {
        return wishButton;
    }

    /**
     * Shows the tooltip only if it has not been dismissed, and never changes tooltipVisible or the
     * store.
     */
    private void showTooltip() {
        if (tooltipVisible && tooltip != null) {
            tooltip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initSubclassViews() {
        inflateStub(R.id.layout_left, R.layout.white_titlebar_left_back);
        inflateStub(R.id.layout_center, com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_titlebar_brand_tooltip);
        inflateStub(R.id.layout_right, com.telvilia.mobile.domain.brandshop.R.layout.brandshop_view_titlebar_right_wish_white);
        wishButton = findViewById(com.telvilia.mobile.domain.brandshop.R.id.button_brand_wish);
        logoImage = findViewById(com.telvilia.mobile.domain.brandshop.R.id.logoImage);
        tooltip = (Tooltip) findViewById(com.telvilia.mobile.domain.brandshop.R.id.tooltip);
        // The text and click handler are set once here; a tooltip click hides it the same way the
        // wish button's hide callback does.
        tooltip.setText(getContext().getString(com.telvilia.mobile.domain.brandshop.R.string.brand_wish_tool_tip_text));
        ClickHookDispatcher.setOnClickListener(tooltip, this::onTooltipClick);
        // Zeroes the wish button's left margin on its existing params, so its parent must be a
        // RelativeLayout for this cast to succeed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) wishButton.getLayoutParams();
        layoutParams.leftMargin = 0;
        // Obtained through Hilt's application-level entry point; the store it hands out supplies
        // the tooltip's starting state.
        wishModelProvider = EntryPointAccessors.fromApplication(getContext(), WishEntryPoint.class).getWishModelProvider();
        brandWishStore = wishModelProvider.getBrandWishStore();
        tooltipVisible = brandWishStore.getBrandWishToolTipVisible();
        // The wish button decides when the tooltip should appear or disappear, and this bar
        // applies that decision subject to tooltipVisible.
        wishButton.setOnToolTipListener(new BrandShopWishButtonView.OnToolTipListener() {
            @Override
            public void inVisibleToolTip() {
                hideTooltip();
            }

            @Override
            public void visibleToolTip() {
                showTooltip();

            }
        });
    }

    @Override
    protected void onPreInit() {
        layoutResId = R.layout.common_view_titlebar_white;
    }
}
