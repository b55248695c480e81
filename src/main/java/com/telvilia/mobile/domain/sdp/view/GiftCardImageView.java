/*
 * Fits the SdpImageView image pager to gift card art. Each constructor ends in initView, which
 * sizes the pager from the stored device width and pads the pager and thumbnail so the card is
 * inset and scaled to fit. Height adjustment and list collapsing are overridden with empty bodies,
 * so the height set at construction stays fixed.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

public class GiftCardImageView extends SdpImageView {
    public GiftCardImageView(Context context) {
        super(context);
        initView();
    }

    public GiftCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftCardImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        final int padding = WidgetUtil.dpToPx(60);
        // Example: if the device width is 1080 px and dpToPx(60) yields 180 px, remainWidth is
        // 900, 900 / 1.59 truncates to 566, and imageHeight becomes 746.
        final double remainWidth = (DeviceInfoSharedPref.getDeviceWidth() - padding);
        // height follows the gift card's 1.59 width-to-height ratio
        imageHeight = (int)(remainWidth / 1.59) + padding;

        FrameLayout.LayoutParams viewPagerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
        // Half the padding goes on each side, so the vertical padding removes exactly what was
        // added to imageHeight and leaves the card area at remainWidth / 1.59.
        final int innerPadding = padding / 2;
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin uses the same inner padding to space this view from the content above it.
        layoutParams.topMargin = innerPadding;
        setLayoutParams(layoutParams);

        // FIT_CENTER shows the whole card image at its own aspect ratio inside the padded pager.
        imageAdapter.setScaleType(ImageView.ScaleType.FIT_CENTER);

        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final int imgPadding = WidgetUtil.dpToPx(30);
        // The thumbnail fills the frame but is inset by 30 dp on every side.
        thumbnailImageView.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        thumbnailImageView.setLayoutParams(imgParams);
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType entityType) {
        return (entityType != ProductDetailEntityType.GIFT_CARD_IMAGE_LIST);
    }

    /**
     * Left empty so that scrolling never changes the fixed card height.
     */
    @Override
    public void adjustHeight(int distanceY) {

    }

    @Override
    public void collapseImageList() {
    }
}
