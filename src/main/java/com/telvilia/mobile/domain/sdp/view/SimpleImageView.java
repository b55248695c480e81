/*
 * Variant of the top image pager that shows images centered without cropping, in a pager shorter
 * than the device width and with a top margin. It reuses SdpImageView's loading and indicator
 * logic but turns off height adjustment and collapsing, and supports every entity type except
 * BRAND_IMAGE_LIST.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.image.ImageInfoAdapter;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import io.reactivex.functions.Consumer;

public class SimpleImageView extends SdpImageView {

    public SimpleImageView(Context context) {
        super(context);

        // This private initView runs after SdpImageView's own, which already bound the views and
        // set the click consumer that is cleared here.
        initView();
    }

    public SimpleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SimpleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    @Override
    public void updateThumbnailLayout(ImageVO thumbnail) {
        // At a density of 3 on a 1080 px wide device, 1080 - 360 gives a 720 px pager.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfoSharedPref.getDeviceWidth() - WidgetUtil.dpToPx(120));
        viewPager.setLayoutParams(params);

        thumbnailImageView.setScaleType(ImageView.ScaleType.CENTER);
        // Casts this view's own layout params, so it needs a parent that gives margin params and
        // must run after the view has params.
        ViewGroup.MarginLayoutParams thumbnailPadding = (ViewGroup.MarginLayoutParams) getLayoutParams();
        thumbnailPadding.topMargin = WidgetUtil.dpToPx(30);

        requestLayout();

        // Loaded without a listener, so this thumbnail is neither profiled nor faded out by that
        // load.
        if (thumbnail != null && StringUtil.isNotEmpty(thumbnail.getUrl())) {
            thumbnailImageView.setVisibility(VISIBLE);

            ImageLoader.getInstance().loadImage(new ImageInfoAdapter(thumbnail), thumbnailImageView, null);

        }
    }

    private void initView() {
        imageAdapter.setScaleType(ImageView.ScaleType.CENTER);
        imageAdapter.setClickConsumer((Consumer)null);
    }

    @Override
    public boolean isSupportedType(ProductDetailEntityType type) {
        // Accepts every type except BRAND_IMAGE_LIST.
        return type != ProductDetailEntityType.BRAND_IMAGE_LIST;
    }

    /**
     * Both size changes are no-ops, so the pager keeps the height set in updateThumbnailLayout.
     */
    @Override
    public void adjustHeight(int condensedHeight ) {

        // 이미지에 대해서는 보정하지 않는다

    }

    @Override
    public void collapseImageList() {

        // 이미지에 대해서는 보정하지 않는다

    }
}
