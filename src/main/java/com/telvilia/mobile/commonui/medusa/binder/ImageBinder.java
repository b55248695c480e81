/*
 * Exposes static image helpers for server-driven layouts: loading images by URL into an ImageView
 * with a named drawable as placeholder, sizing views from the device width, and setting drawables
 * by resource name. Drawable names are turned into ids at runtime through Resources.getIdentifier,
 * which returns 0 when the name is not found. Several sizing helpers catch all exceptions and only
 * log them, so bad input leaves the view partly or wholly unchanged instead of throwing.
 */
package com.telvilia.mobile.commonui.medusa.binder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.AppInfoSharedPref;
import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.common.tti.touchdriven.TouchDrivenImageDownloadListenerBuilder;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterHelper;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.device.Resolution;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

public class ImageBinder {
    private final static String logTag = ImageBinder.class.getSimpleName();
    /**
     * Resource id 0, passed where no placeholder image is wanted.
     */
    public static final int NONE_RESOURCE = 0;

    @ServerDrivenApi
    public static void loadBadgeImageByUrl(Context context, ImageView ivBadge, String url) {
        // 빈 url이면 뱃지를 숨긴다.
        if (TextUtils.isEmpty(url)) {
            ivBadge.setVisibility(View.GONE);
        } else {
            ivBadge.setVisibility(View.VISIBLE);
            // Loads with no placeholder, so the badge stays empty until the image arrives.
            AdapterHelper.loadBadgeImage(context, url, ivBadge, NONE_RESOURCE);
        }
    }

    /**
     * @param resourceName drawable의 item name
     */
    @ServerDrivenApi
    public static void loadImageWithDefaultResName(Context context, ImageView targetView, String url, String resourceName) {
        // An unknown name gives 0, which loads the image with no placeholder.
        int resId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
        ImageLoader.getInstance().loadImage(url, targetView, resId, true,
                TouchDrivenImageDownloadListenerBuilder.build("", url, targetView));
    }

    @ServerDrivenApi
    public static void loadImageWithHighQuality(Context context, String imageUrl, ImageView imageView) {
        // Low-memory devices decode with RGB_565 at 2 bytes per pixel instead of ARGB_8888 at 4,
        // halving bitmap memory at the cost of alpha.
        Bitmap.Config decodeConf = DeviceInfoSharedPref.isLowMemoryDevice() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888;
        int imageResId = context.getResources().getIdentifier("list_loadingimage", "drawable", context.getPackageName());

        ImageLoader.getInstance().loadImageWithConfig(imageUrl, imageView, imageResId, decodeConf,
                LatencyManager.getInstance().createImageDownloadListener(imageUrl, imageView));
    }

    @ServerDrivenApi
    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        loadImageWithDefaultResName(context, imageView, url, "list_loadingimage");
    }

    @ServerDrivenApi
    public static void loadPanoramaImageWithScaleType(Context context, String url, ImageView imageView, String scaleType) {
        // The name must match a ScaleType constant exactly, such as "CENTER_CROP"; otherwise
        // valueOf throws before any sizing or loading.
        imageView.setScaleType(ImageView.ScaleType.valueOf(scaleType));
        loadPanoramaImage(context, url, imageView);
    }

    @ServerDrivenApi
    public static void loadPanoramaImage(Context context, String url, ImageView imageView) {
        // Sizing happens before the load request so the placeholder is drawn at panorama
        // proportions.
        setPanoramaLayoutSize(imageView);

        loadImageWithDefaultResName(context, imageView, url, "maindeal_loading");
    }

    /**
     * Changes the view's existing LayoutParams in place: width becomes the device width and height
     * keeps the thumbnail aspect ratio. For example, width 1080 with a 720x360 thumbnail gives
     * 1080 * 360 / 720 = 540. The multiply happens before the integer divide so less precision is
     * lost.
     */
    public static void setPanoramaLayoutSize(ImageView imageView) {
        try {
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = DeviceInfoSharedPref.getDeviceWidth();

            int imgWidth = AppInfoSharedPref.getImgWidthThumbnailPanorama();
            int imgHeight = AppInfoSharedPref.getImgHeightThumbnailPanorama();
            // A zero thumbnail width throws ArithmeticException, which is caught and logged,
            // leaving the width already set and the height unchanged.
            layoutParams.height = layoutParams.width * imgHeight / imgWidth;
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void setDoubleGridImageViewSize(ImageView imageView, int dpMargin) {
        try {
            int deviceWidth = DeviceInfoSharedPref.getDeviceWidth();
            int pxMargin = WidgetUtil.dpToPx(dpMargin);
            // Skipped when the margin is at least the device width, so the view keeps its old
            // params.
            if (deviceWidth - pxMargin > 0) {
                // Square side for two columns: with width 1080 and a margin that dpToPx turns into
                // 48px, each side is (1080 - 48) / 2 = 516.
                int imageWidth = (deviceWidth - pxMargin) / 2;
                // New params replace the old ones, so any earlier margins or layout rules on the
                // view are discarded.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageWidth);
                imageView.setLayoutParams(lp);
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void setConstraintDoubleGridImageViewSize(ImageView imageView, int dpMargin) {
        try {
            int deviceWidth = DeviceInfoSharedPref.getDeviceWidth();
            int pxMargin = WidgetUtil.dpToPx(dpMargin);
            if (deviceWidth - pxMargin > 0) {
                int imageWidth = (deviceWidth - pxMargin) / 2;
                // Same computation as the RelativeLayout variant, but the new ConstraintLayout
                // params carry none of the view's earlier constraints.
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(imageWidth, imageWidth);
                imageView.setLayoutParams(lp);
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void setDrawableInTextView(Context context, TextView tv, String directionStr, String drawableName) {
        try {
            Resources res = context.getResources();
            // An unknown drawable name gives id 0, and getDrawable then throws a not-found
            // exception, which the catch logs.
            Drawable drawable = res.getDrawable(res.getIdentifier(drawableName, "drawable", context.getPackageName()));

            if ("left".equals(directionStr)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else if ("top".equals(directionStr)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else if ("right".equals(directionStr)) {
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else { //bottom
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
            }
        } catch (Exception e) {
            L.e(logTag, e);
        }
    }

    @ServerDrivenApi
    public static void loadImageWithHeight(Context context, String url, ImageView imageView, int dpHeight, int ignoreDeviceWidth) {
        // Converts dpHeight from an XHDPI basis to the device's resolution, and the result is used
        // as the view height.
        int pxMargin = WidgetUtil.convertDpByResolution(Resolution.XHDPI, DeviceInfoUtil.getResolution(context), dpHeight);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = pxMargin;
        imageView.setLayoutParams(layoutParams);

        ImageLoader.getInstance().loadImage(url, imageView, NONE_RESOURCE, true,
                LatencyManager.getInstance().createImageDownloadListener(url, imageView));

        // FIT_XY stretches the image to fill the fixed height and the existing width.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @ServerDrivenApi
    public static void setImageResource(Context context, ImageView targetView, String resourceName) {
        // An unknown name yields id 0.
        int resId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());

        targetView.setImageResource(resId);
    }
}
