package com.telvilia.mobile.image.loader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.AnimRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Priority;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Fluent builder: configuring methods return ImageOption or BitmapOption for chaining. The void
 * into, preload and start methods, and get and getCacheFile, end the chain. asBitmap and
 * notifyWithLoadingData switch to BitmapOption, and format(1) selects RGB_565 while any other
 * value selects ARGB_8888.
 */
public interface ImageOption {
    /**
     * set cdn thumbnail filter source.
     */
    @NotNull
    ImageOption thumbnailUrl(@Nullable String url);

    /**
     * set cdn thumbnail filter source.
     *
     * @param fixPreload fix preload url
     */
    @NotNull
    ImageOption thumbnailUrl(@Nullable String url, boolean fixPreload);

    /**
     * set key text for disk caching
     */
    @NotNull
    ImageOption key(@Nullable String key);

    /**
     * set image source. It should be use with {@link ImageLoadRequester#load(int)}.
     */
    @NotNull
    ImageOption from(@Nullable String url);

    /**
     * show image. disk caching will work. if you need to status of data, use {@link #downloadListener(ImageDownLoadListener)}
     * @param imageView view which is shown image
     */
    void into(@Nullable ImageView imageView);

    /**
     * show image. disk caching will work. if you need to status of data, use {@link #downloadListener(ImageDownLoadListener)}
     * @param imageView view which is shown image
     * @param listener listener for status of data.
     */
    void into(@Nullable ImageView imageView, @Nullable ImageDownLoadListener listener);

    /**
     * load image in advance.
     * if you need disk only caching, use {@link #downloadListener(ImageDownLoadListener)}
     */
    void preload();

    /**
     * load image in advance for supported memory caching.
     */
    void preload(int width, int height);

    /**
     * replacement for  {{@link #into(ImageView)}}. it works after set imageview size.
     * if you need disk caching, use {{@link #preload()}
     */
    void start(@Nullable ImageDrawableLoadListener listener);

    /**
     * replacement for  {{@link #into(ImageView, ImageDownLoadListener)}. it works after set imageview size.
     * if you need disk caching, use {{@link #preload()}.
     * @param downloadListener listener for status of data
     */
    void start(@Nullable ImageDrawableLoadListener listener, @Nullable ImageDownLoadListener downloadListener);

    /**
     * listener for failed the request.
     */
    @NotNull
    ImageOption failedListener(@Nullable ImageDownLoadFailedListener listener);

    /**
     * keep the download success status until the next loading.
     */
    @NotNull
    ImageOption downloadListener(@Nullable ImageDownLoadListener listener);

    /**
     * necessary for CDN trimming. it is automatically canceled if the source is not trimmed image or not supported trimming.
     *
     * @param allow allow if true, else forbid.
     */
    @NotNull
    ImageOption allowOriginalSize(boolean allow);

    /**
     * It ignore to make original image size
     *
     * @param allow allow if true, else forbid.
     */
    @NotNull
    ImageOption forceOriginalSize(boolean allow);

    /**
     * set loading priority.
     */
    @NotNull
    ImageOption priority(@Nullable Priority priority);

    /**
     * necessary for CDN trimming. look at the target imageview size for trimming.
     */
    @NotNull
    ImageOption size(@Nullable ImageView imageView);

    /**
     * necessary for CDN trimming. if the size of ImageView to show image cannot be calculated,
     * use this method directly. it is order to the size of imageview.
     */
    @NotNull
    ImageOption size(int width, int height);

    /**
     * reaplce of {{@link #thumbnailUrl(String)} for CDN trimming.
     */
    @NotNull
    ImageOption thumbnailSize(int width, int height);

    /**
     * try to refull with smaller image for emergency fall down from small size to large size.
     * not required trimming. so move smaller trimming size.
     */
    @NotNull
    ImageOption fixPreload();

    /**
     * set image format that will use to decode the image.
     *
     * @param format return RGB_565 if it eq 1, else if it eq Non 1 return ARGB_8888.
     * @return the same ImageOption.
     */
    @NotNull
    ImageOption format(int format);

    /**
     * do animation image which is wrapped animation drawable.
     */
    @NotNull
    ImageOption doAnimate();

    /**
     * do animation image which is wrapped animation drawable.
     */
    @NotNull
    ImageOption doAnimate(@AnimRes int animator);

    /**
     * do not animation image
     */
    @NotNull
    ImageOption dontAnimate();

    /**
     * set placeholder image.
     */
    @NotNull
    ImageOption placeholder(@DrawableRes int placeholder);

    /**
     * center crop
     */
    @NotNull
    ImageOption centerCrop();

    /**
     * fit the image to center of imageview
     */
    @NotNull
    ImageOption fitCenter();

    /**
     * remove transforming which are setted.
     */
    @NotNull
    ImageOption dontTransform();

    /**
     * include request view size for statistics calculations.
     */
    @NotNull
    ImageOption includeRequestSizeInImageMetrics();

    /**
     * Calculate statistics by referring to the Image metrics listener when this ImageView requests Load.
     */
    @NotNull
    ImageOption refillImageMetrics(boolean refill);

    /**
     * trace latency of image downloading.
     */
    @NotNull
    ImageOption isTrackingLatency(boolean isTrackingLatency);

    /**
     * Returns the bitmap directly rather than through a listener; the result may be null, so
     * callers must check it.
     */
    @Nullable
    Bitmap get(int width, int height);

    /**
     * act like Bitmap request.
     */
    @NotNull
    BitmapOption asBitmap();

    @WorkerThread
    @Nullable
    File getCacheFile(@Nullable Integer width, @Nullable Integer height);

    /**
     * request image that applied only listener ignoring other request. it should apply with {{@link #asBitmap()}
     */
    @NotNull
    BitmapOption notifyWithLoadingData(boolean isNotifyWithLoadingData);

    /**
     * @see ImageDownLoadBitmapListener
     */
    void into(@Nullable ImageDownLoadBitmapListener listener);

    /**
     * @see ImageDownLoadBitmapListener
     */
    void into(@Nullable ImageDownLoadBitmapListener listener, @Nullable ImageDownLoadListener downloadListener);

    /**
     * Static helper applying default arguments to getCacheFile before delegating to the given
     * ImageOption.
     */
    final class DefaultImpls {
        /**
         * handler must be null; any other value throws UnsupportedOperationException. Bit 1 of
         * DEFAULT_MASK replaces width with null and bit 2 replaces height; other bits are ignored.
         * Example: mask 3 calls getCacheFile(null, null), while mask 2 keeps width and passes a
         * null height.
         */
        public static File getCacheFile(ImageOption imageOption, Integer width, Integer height, int DEFAULT_MASK, Object handler) {
            if (handler != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCacheFile");
            if ((DEFAULT_MASK & 1) != 0)
                width = null;
            if ((DEFAULT_MASK & 2) != 0)
              height = null;
            return imageOption.getCacheFile(width, height);
        }
    }
}
