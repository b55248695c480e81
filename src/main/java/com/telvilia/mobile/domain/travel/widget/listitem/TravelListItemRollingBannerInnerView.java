/*
 * Renders one rolling-banner image whose height is scaled from the screen width. bind accepts any
 * TravelListItemWrapper but acts only on a TravelRollingBannerListItem. It sizes the image first
 * and then loads it, so the layout height is set before the load starts. All three constructors
 * inflate the same binding into this layout.
 */
package com.telvilia.mobile.domain.travel.widget.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.data.listitem.TravelListItemWrapper;
import com.telvilia.mobile.domain.travel.data.listitem.TravelRollingBannerListItem;
import com.telvilia.mobile.domain.travel.databinding.TravelListItemTypeRollingBannerLayoutBinding;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

public class TravelListItemRollingBannerInnerView extends RelativeLayout {
    private TravelListItemTypeRollingBannerLayoutBinding binding;

    public TravelListItemRollingBannerInnerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // Attaches the inflated layout to this view, so itemImage is reachable through binding
        // afterwards.
        this.binding = TravelListItemTypeRollingBannerLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void bindImage(TravelRollingBannerListItem item, int position, SimpleLatencyLogger simpleLatencyLogger) {
        if(item.getImagePath() != null) {
            // Only the banner at position 0 reports download timing, and only when a logger is
            // given; other positions pass a null listener.
            ImageLoader.newRequester()
                    .load(item.getImagePath())
                    .placeholder(R.drawable.travel_blank_img_hc)
                    .dontTransform()
                    .into(binding.itemImage, (position == 0 && simpleLatencyLogger != null) ? simpleLatencyLogger.getImageDownLoadListener(position) : null);
        } else {
            // With no image path, no load is made and the blank drawable is set as the background
            // instead.
            binding.itemImage.setBackgroundResource(R.drawable.travel_blank_img_hc);
        }
    }

    private void setItemImageHeight(TravelRollingBannerListItem item) {
        // Small banners use the smaller ratio and a 32 dp margin; others use the larger ratio and
        // 30 dp. Example: on a 1080 px screen where 30 dp is 90 px, width is 990 and height is 990
        // × 0.6272727… = 621. A small banner with 32 dp as 96 px gives 984 × 0.4878… = 480.
        double ratio = (item.isSmallSize()) ? 0.4878048780487805 : 0.6272727272727273;
        double marginInPx = Dp.convertToPixels(getContext(), item.isSmallSize() ? 32 : 30);
        double imageWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) - marginInPx;
        double imageHeight = imageWidth * ratio;
        // The cast drops any fraction of a pixel.
        WidgetUtil.setLayoutHeight(binding.itemImage, (int) imageHeight);
    }

    public void bind(TravelListItemWrapper itemWrapper, int position, SimpleLatencyLogger simpleLatencyLogger) {
        if(itemWrapper instanceof TravelRollingBannerListItem) {
            TravelRollingBannerListItem item = (TravelRollingBannerListItem) itemWrapper;
            setItemImageHeight(item);
            bindImage(item, position, simpleLatencyLogger);
        }
    }

    public TravelListItemRollingBannerInnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TravelListItemRollingBannerInnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

}
