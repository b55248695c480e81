/*
 * Pager adapter that turns a list of guide images into swipeable pages, inflating one
 * user_guide_item per entry. Each page's image is either stretched to fill the page or sized from
 * the guide's own pixel size, scaled from XHDPI to the device density, and then loaded by URL. A
 * tap on any page goes to the single OnGuideClickEventListener.
 */
package com.telvilia.mobile.domain.home.main.widget.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.dto.widget.UserGuideVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.device.Resolution;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class UserGuideAdapter extends PagerAdapter {

    private Context context;
    private List<UserGuideVO> guides;
    private OnGuideClickEventListener clickListener;
    /**
     * FULL_SCREEN forces every page to fill the pager, whatever the image size.
     */
    private UserGuide.GuideType guideType;

    public UserGuideAdapter(List<UserGuideVO> guides, Context context, UserGuide.GuideType guideType) {
        this.guides = guides;
        this.context = context;
        this.guideType = guideType;
    }

    private boolean isOversizedGuide(UserGuideVO userGuide) {
        if (userGuide == null) {
            return false;
        }
        // Example: on a 1080x1920 screen, a 1200x800 guide is oversized because 1200 exceeds the
        // first value, which is compared with width; an 800x600 guide is not.
        int[] wh = DeviceInfoUtil.getScreenSize(context);
        return guideType == UserGuide.GuideType.FULL_SCREEN || (userGuide.getWidth() > wh[0] || userGuide.getHeight() > wh[1]);
    }

    public void setOnGuideClickListener(OnGuideClickEventListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return CollectionUtil.isNotEmpty(guides) ? guides.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position is below getCount, so guides is non-null here; an individual entry may still be
        // null.
        UserGuideVO guide = guides.get(position);
        View guideView = LayoutInflater.from(context).inflate(R.layout.user_guide_item, container, false);

        ImageView imageView = guideView.findViewById(R.id.user_guide_item_image);
        if (isOversizedGuide(guide)) {
            // 화면보다 큰 이미지나 풀스크린 옵션인 이미지는 화면에 꽉 차게 표시한다.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // Width and height are given in XHDPI pixels and scaled to the device density; a null
            // entry falls back to 50 by 50 before scaling.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(
                    WidgetUtil.scaleSize(Resolution.XHDPI, DeviceInfoUtil.getDisplayDensity(context), guide != null ? guide.getWidth() : 50),
                    WidgetUtil.scaleSize(Resolution.XHDPI, DeviceInfoUtil.getDisplayDensity(context), guide != null ? guide.getHeight() : 50)));
        }
        if (guide != null) {
            ImageLoader.getInstance().loadUrl(guide.getImageUrl(), true).into(imageView);
        }
        // The listener is called without a null check, so setOnGuideClickListener must be called
        // before any page can be tapped.
        guideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onGuideClick();
            }
        });

        // The page view itself is returned as the key, which destroyItem casts back to remove and
        // isViewFromObject compares against.
        container.addView(guideView);

        return guideView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.isEqual(view, object);
    }

    public interface OnGuideClickEventListener {
        void onGuideClick();
    }

}
