/*
 * Pager adapter that creates one zoomable image view per item, binds it, and removes it when the
 * pager drops the page. Items may be a Uri or a String: a Uri loads untransformed with a latency
 * listener, and a String loads with fitCenter and an optional thumbnail URL. Loading goes through
 * the injected requester when the lazy yields one; otherwise it uses a new ImageLoader requester.
 * An A/B flag can add a decode format and fitCenter on both paths. The page the pager marks as
 * primary is kept for getPrimaryView.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.image.loader.ImageLoadBaseOptionKt;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class ImageViewPagerAdapter extends PagerAdapter {
    private int backgroundRes;
    private List items;
    private DetailProductImageView primaryView;
    private List thumbnailUrls;
    private final Lazy imageLoaderLazy;

    public static class DetailProductImageView extends TouchImageView {
        public DetailProductImageView(Context context) {
            super(context);
        }

        public DetailProductImageView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void bindImage(int position, Object image, String thumbnailUrl, Lazy imageLoaderLazy) {
            if (image instanceof Uri) {
                String imgUrl = image.toString();
                ImageOption imageOption = getRequester(imageLoaderLazy).load(imgUrl).from("extended").dontTransform();
                // This is applied after dontTransform, so under the A/B flag the Uri path also
                // gets fitCenter.
                ImageViewPagerAdapter.applyOptions(imageOption);
                imageOption.into(this, LatencyManager.create().wrapListenerWithoutPage(imgUrl, this));
            } else if (image instanceof String) {
                // thumbnailUrl is null when the adapter dropped a mismatched thumbnail list.
                ImageOption imageOption2 = getRequester(imageLoaderLazy).load((String) image).from("extended").thumbnailUrl(thumbnailUrl).fitCenter();
                ImageViewPagerAdapter.applyOptions(imageOption2);
                imageOption2.into(this, null);
            }
            // Items of other types load nothing, but zoom is still reset and the listener is still
            // set.
            resetZoom();
            // Each zoom records this page index with the time-spent logger.
            setZoomListener(() -> logZoomTimeSpent(position));
        }

        private static void logZoomTimeSpent(int index) {
            SdpImageTimeSpentLogger.INSTANCE.addExpandedImageIndex(index);
        }

        private ImageLoadRequester getRequester(Lazy imageLoaderLazy) {
            // The one-argument adapter constructor passes lazyOf(null), which ends up here on a
            // fresh requester.
            return imageLoaderLazy.getValue() == null ? ImageLoader.newRequester() : (ImageLoadRequester) imageLoaderLazy.getValue();
        }
    }

    public ImageViewPagerAdapter(List imgList) {
        // No thumbnails and no injected loader.
        this(imgList, null, LazyKt.lazyOf(null));
    }

    public ImageViewPagerAdapter(List imgList, List thumbnailUrls, Lazy imageLoaderLazy) {
        this.imageLoaderLazy = imageLoaderLazy;
        // A null list leaves items null, so getCount returns 0 and backgroundRes stays 0.
        if (imgList == null) {
            return;
        }
        // Copies the list so later changes by the caller do not alter the pages.
        this.items = new ArrayList(imgList);
        // Thumbnails are kept only when there is one per image, so thumbnailUrls.get(position)
        // stays in range; for example, 5 images with 4 thumbnails drops all of the thumbnails.
        if (CollectionUtil.isNotEmpty(thumbnailUrls) && thumbnailUrls.size() == imgList.size()) {
            this.thumbnailUrls = thumbnailUrls;
        }
        this.backgroundRes = R.color.rds_white;
    }

    public TouchImageView getPrimaryView() {
        return this.primaryView;
    }

    public void setBackgroundRes(int backGroundRes) {
        this.backgroundRes = backGroundRes;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    public int getCount() {
        return CollectionUtil.isEmpty(this.items) ? 0 : this.items.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        DetailProductImageView imgView = new DetailProductImageView(container.getContext());
        imgView.setForceDelegateTouchEventToParent(true);
        imgView.setBackgroundResource(this.backgroundRes);
        imgView.bindImage(position, this.items.get(position), this.thumbnailUrls != null ? (String) this.thumbnailUrls.get(position) : null, imageLoaderLazy);
        // -1, -1 is MATCH_PARENT for both sides, so each page fills the pager.
        container.addView(imgView, new ViewGroup.LayoutParams(-1, -1));
        // The view itself is the page key that isViewFromObject compares against.
        return imgView;
    }

    public boolean isViewFromObject(View view, Object object) {
        return ObjectUtils.equals(view, object);
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Tracks the page currently shown so callers can reach it through getPrimaryView.
        if (object instanceof DetailProductImageView) {
            this.primaryView = (DetailProductImageView) object;
        }
    }

    private static void applyFormatOption(ImageOption option) {
        // Does nothing unless the A/B flag is on; when it is on, low-memory devices decode in
        // RGB_565.
        if (CommonABTestMap.isFixSDPThumbnailImage()) {
            if (DeviceInfoSharedPref.isLowMemoryDevice()) {
                option.format(ImageLoadBaseOptionKt.DecodeFormat.RGB_565.getValue());
            } else {
                option.format(ImageLoadBaseOptionKt.DecodeFormat.ARGB_8888.getValue());
            }
            option.fitCenter();
        }
    }

    private static void applyOptions(ImageOption option) {
        applyFormatOption(option);
    }
}
