/*
 * Measures image load timing for TTI by wrapping image download listeners and by scanning view
 * trees for images that carry a profile. The wrap methods get a Profile.Image from
 * ListViewSupportUtil, stamp its start time and return a callback. On completion, that callback
 * closes the profile's range when its content type is in the view's tracked-tag list, and
 * otherwise marks the profile loaded. collectVisibleImages gathers profiled ImageViews into the
 * logger, and excludeInvisibleImages takes that list and drops the ones not on screen. Two view
 * tags carry the shared state: one holds the profile, the other the tracked-tag list.
 */
package com.telvilia.mobile.common.tti;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.DownLoadListenerWrapper;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageDownLoadListener2;
import com.telvilia.mobile.image.util.ImageMetricsOption;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LatencyManager implements DownLoadListenerWrapper {
    public static final String PARAMS_DO_ANIMATE = "doAnimate";

    /**
     * Walks the tree depth-first in child order. It recurses into every ViewGroup and hands each
     * plain ImageView to collectTaggedImage. The tags and trackingImages lists are filled in
     * place, and a group with no children returns at once.
     */
    private void collectImages(TtiLogger ttiLogger, ViewGroup root, List<String> tags, List<ImageView> trackingImages, View firstImageHost) {
        int subCount = root.getChildCount();
        if (subCount < 1) {
            return;
        }
        // Only the first page of a ViewPager is tracked
        if (subCount > 1 && (root instanceof ViewPager)) {
            subCount = 1;
        }
        for (int i = 0; i < subCount; i++) {
            View v = root.getChildAt(i);
            if (v instanceof ViewGroup) {
                collectImages(ttiLogger, (ViewGroup) v, tags, trackingImages, firstImageHost);
            } else if (v instanceof ImageView) {
                collectTaggedImage(ttiLogger, (ImageView) v, tags, trackingImages, firstImageHost);
            }
        }
    }

    private void collectTaggedImage(TtiLogger ttiLogger, ImageView iv, List<String> tags, List<ImageView> trackingImages, View firstImageHost) {
        // Tag 67108864 holds the image profile, tag 33554432 the list of tracked tags
        Object profile = iv.getTag(67108864);
        // Views without a Profile.Image in the profile tag are skipped. The same tags instance is
        // stored on every matched view, so each tracked view ends up seeing every content type
        // gathered during the walk, which the completion callbacks later test with contains.
        if (profile instanceof Profile.Image) {
            Profile.Image image = (Profile.Image) profile;
            trackingImages.add(iv);
            ttiLogger.addImage(image);
            tags.add(image.getContentType());
            iv.setTag(33554432, tags);
        }
    }

    /**
     * Resolves the host to an ImageView. A group yields its first descendant ImageView, an
     * ImageView yields itself, and any other view, or null, yields null.
     */
    private ImageView findImageView(View imageHost) {
        if (imageHost instanceof ViewGroup) {
            return findFirstImageView((ViewGroup) imageHost);
        }
        if (imageHost instanceof ImageView) {
            return (ImageView) imageHost;
        }
        return null;
    }

    /**
     * Fully explores each child group before moving to the next sibling. For children [group
     * holding ImageView A, ImageView B] it returns A. It returns null when no ImageView exists
     * under target.
     */
    private ImageView findFirstImageView(ViewGroup target) {
        int subCount = target.getChildCount();
        for (int i = 0; i < subCount; i++) {
            View v = target.getChildAt(i);
            ImageView iv = null;
            if (v instanceof ViewGroup) {
                iv = findFirstImageView((ViewGroup) v);
            } else if (v instanceof ImageView) {
                iv = (ImageView) v;
            }
            if (iv != null) {
                return iv;
            }
        }
        return null;
    }

    public static LatencyManager create() {
        return new LatencyManager();
    }

    /**
     * Returns the fraction of the view's height that is on screen. The result is 0 when the view
     * is not shown, has no global visible rect, or has zero height.
     */
    private float computeVisibleRatio(View view, View root, int marginBottom) {
        if (!view.isShown()) {
            return 0;
        }
        Rect rect = new Rect();
        if (view.getGlobalVisibleRect(rect)) {
            // Clip the view at marginBottom above the bottom edge of the root
            if (marginBottom > 0) {
                Rect rootRect = new Rect();
                if (!root.getGlobalVisibleRect(rootRect)) {
                    return 0;
                }
                // Example: a root bottom of 2000 and marginBottom of 200 give bottomLimit 1800. A
                // 200-pixel view spanning 1700 to 1900 keeps 100 pixels, a ratio of 0.5. A view
                // starting below 1800 gets a negative height, which is clamped to 0.
                int bottomLimit = rootRect.bottom - marginBottom;
                if (rect.bottom > bottomLimit) {
                    int visibleHeight = bottomLimit - rect.top;
                    int visibleHeight2 = Math.max(0, visibleHeight);
                    float viewHeight = view.getHeight();
                    return viewHeight > 0 ? visibleHeight2 / viewHeight : 0;
                }
            }
            float viewHeight = view.getHeight();
            float ratio = viewHeight > 0 ? ((float) rect.height()) / viewHeight : 0;
            return ratio;
        }
        return 0;
    }

    /**
     * Clears the view's profile tag, gets a profile from ListViewSupportUtil and stamps its start
     * time. It then returns a CallbackWrapper2, which looks the profile up again from the view's
     * tag on completion. Any exception, including one from a null profile, yields null instead of
     * a listener.
     */
    private ImageDownLoadListener startTracking(String tabName, String url, ImageView view, ImageDownLoadListener listener) {
        try {
            long startTime = SystemClock.elapsedRealtime();
            view.setTag(67108864, null);
            Profile.Image tti = ListViewSupportUtil.getImageProfile(tabName, url, view);
            tti.initStartTime(startTime);
            return new CallbackWrapper2(view, listener);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Copies each params entry into the profile's headers. A null profile or an empty map does
     * nothing, and params itself must not be null because size() is called on it.
     */
    public void addProfileParams(String key, String image, ImageView iv, Map<String, String> params) {
        Profile.Image p = ListViewSupportUtil.getImageProfile(key, image, iv);
        if (p != null && params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                p.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Returns null when the logger or root is missing or root has no children. Otherwise it
     * returns a list, possibly empty, of every profiled ImageView under root, each also added to
     * the logger. Visibility is not checked here; excludeInvisibleImages does that with the
     * returned list.
     */
    public List<ImageView> collectVisibleImages(TtiLogger ttiLogger, ViewGroup root) {
        if (ttiLogger == null || root == null || root.getChildCount() < 1) {
            return null;
        }
        List<ImageView> trackingImages = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        collectImages(ttiLogger, root, tags, trackingImages, root);
        return trackingImages;
    }

    public ImageDownLoadListener wrapListenerWithoutPage(String image, ImageView iv) {
        return wrapListener("", image, iv, null);
    }

    /**
     * Passes null on to wrapListener when view holds no ImageView.
     */
    public ImageDownLoadListener wrapListenerForView(String key, String image, View view) {
        ImageView iv = findImageView(view);
        return wrapListener(key, image, iv, null);
    }

    public ImageDownLoadListener wrapListenerForImage(String key, String image, ImageView iv) {
        return wrapListener(key, image, iv, null);
    }

    /**
     * Unlike wrapListenerForView, this returns null when view holds no ImageView. When the view
     * has no tag list yet, it seeds one with the image argument so the completion callback finds a
     * non-empty list; an existing list is left unchanged.
     */
    public ImageDownLoadListener wrapListenerAndRegister(String key, String image, View view) {
        ImageView iv = findImageView(view);
        if (iv == null) {
            return null;
        }
        if (iv.getTag(33554432) == null) {
            List<String> tags = new ArrayList<>();
            tags.add(image);
            iv.setTag(33554432, tags);
        }
        return wrapListener(key, image, iv, null);
    }

    /**
     * The only path through startTracking, so the returned CallbackWrapper2 reads the profile from
     * the view's tag at completion and then forwards to callback.
     */
    public ImageDownLoadListener wrapListenerWithCallback(String key, String image, ImageView iv, ImageDownLoadListener callback) {
        return startTracking(key, image, iv, callback);
    }

    /**
     * Scores each tracked image with computeVisibleRatio against container. Visible images get a
     * visible_ratio header. Images with a zero ratio are removed from the logger's image metrics
     * and listed, with their position in images, as JSON under the excludedInvisibleImages extra.
     * Views without a profile are only logged, and when nothing is invisible no extra is written.
     */
    public void excludeInvisibleImages(TtiLogger ttiLogger, List<ImageView> images, View container, int marginBottom) {
        Map<Integer, Profile.Image> invisibleImages = null;
        for (int i = 0; i < images.size(); i++) {
            ImageView imageView = images.get(i);
            Profile.Image image = (Profile.Image) imageView.getTag(67108864);
            if (image != null) {
                float visibleRatio = computeVisibleRatio(imageView, container, marginBottom);
                if (visibleRatio > 0) {
                    image.addHeader("visible_ratio", String.valueOf(visibleRatio));
                } else {
                    if (invisibleImages == null) {
                        invisibleImages = new HashMap<>();
                    }
                    invisibleImages.put(i, image);
                }
            } else {
                L.log("LatencyManager", "Invisible imageView without profile " + imageView.getClass().getSimpleName());
            }
        }
        if (invisibleImages == null || invisibleImages.isEmpty()) {
            return;
        }
        JsonArray array = new JsonArray();
        for (Integer in : invisibleImages.keySet()) {
            Profile.Image image = invisibleImages.get(in);
            if (image != null) {
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("key", image.getUrl());
                jsonObject.addProperty("index", in);
                jsonObject.addProperty("url", image.getContentType());
                array.add(jsonObject);
            }
            ttiLogger.getImageMetrics().remove(image);
        }
        ttiLogger.putExtra("excludedInvisibleImages", array.toString());
    }

    /**
     * Captures the start time, gets the view's profile and returns a CallbackWrapper bound to that
     * profile instance. Any exception, including a null profile from the lookup, makes this return
     * null, so callers must handle a missing listener.
     */
    @Override
    public ImageDownLoadListener wrapListener(String key, String image, ImageView iv, ImageDownLoadListener leafListener) {
        try {
            long startTime = SystemClock.elapsedRealtime();
            Profile.Image p = ListViewSupportUtil.getImageProfile(key, image, iv);
            p.initStartTime(startTime);
            return new CallbackWrapper(iv, p, leafListener);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Completion callback bound to the profile fetched at wrap time. The ImageView is held weakly,
     * so a pending download does not keep the view alive. Once the view is collected, every
     * callback does nothing and the leaf listener is not called either.
     */
    @VisibleForTesting
    public static class CallbackWrapper implements ImageDownLoadListener2 {
        private Profile.Image profile;
        private ImageDownLoadListener listener;
        private WeakReference viewRef;

        public CallbackWrapper(ImageView imageView, Profile.Image profile, ImageDownLoadListener listener) {
            this.viewRef = new WeakReference<>(imageView);
            this.profile = profile;
            this.listener = listener;
        }

        /**
         * Closes the profile only once. This happens when the view's tag list is non-empty, the
         * content type is non-empty and no range is set yet. A listed content type then records
         * cacheType, the cached flag and a range from the stamped start to now, while an unlisted
         * one is only marked loaded. A later completion after the range is set changes nothing
         * here.
         */
        private void handleDownloadResult(boolean success, DataSource dataSource) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null && this.profile != null) {
                List<String> tags = (List) imageView.getTag(33554432);
                if (CollectionUtil.isNotEmpty(tags) && StringUtil.isNotEmpty(this.profile.getContentType()) && this.profile.getRange() == null) {
                    if (tags.contains(this.profile.getContentType())) {
                        if (dataSource != null) {
                            this.profile.addHeader("cacheType", dataSource.name());
                        }
                        this.profile.setCached(success);
                        this.profile.setRange(this.profile.getStartTime(), SystemClock.elapsedRealtime());
                    } else {
                        this.profile.markLoaded();
                    }
                } else if (tags == null && this.profile.getCacheKey() == null) {
                    this.profile.setCacheKey(String.valueOf(SystemClock.elapsedRealtime()));
                }
                // The leaf listener always receives a null data source, whichever overload fired.
                if (this.listener != null) {
                    this.listener.onDownloadCompleted(success, null);
                }
            }
        }

        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource) {
            handleDownloadResult(complete, dataSource);
        }

        /**
         * Adds image_size whenever the content type is tracked, even if the range is already set,
         * then runs the shared completion logic.
         */
        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource, long imageSize) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null && this.profile != null) {
                List<String> tags = (List) imageView.getTag(33554432);
                if (CollectionUtil.isNotEmpty(tags)
                        && StringUtil.isNotEmpty(this.profile.getContentType())
                        && tags.contains(this.profile.getContentType())) {
                    this.profile.addHeader("image_size", Long.toString(imageSize));
                }
                handleDownloadResult(complete, dataSource);
            }
        }

        /**
         * Metrics tags are added only while the range is unset. This check has to run before
         * handleDownloadResult, because that call sets the range and would then block the tags.
         */
        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource, ImageMetricsOption imageMetricsOption) {
            ImageView imageView = (ImageView) this.viewRef.get();
            if (imageView != null && this.profile != null) {
                List<String> tags = (List) imageView.getTag(33554432);
                if (CollectionUtil.isNotEmpty(tags) && StringUtil.isNotEmpty(this.profile.getContentType()) && tags.contains(this.profile.getContentType())
                        && this.profile.getRange() == null) {
                    TtiUtils.addMetricsTags(this.profile, imageMetricsOption);
                }
                handleDownloadResult(complete, dataSource);
            }
        }
    }

    /**
     * Completion callback used by startTracking that keeps no profile of its own. Each callback
     * reads the profile and tag list from the view's tags at that moment. It has no cache-key
     * branch, and it notifies the leaf listener whenever the view is still alive, even when no
     * profile is found.
     */
    @VisibleForTesting
    public static class CallbackWrapper2 implements ImageDownLoadListener2 {
        private final WeakReference viewRef;
        private final ImageDownLoadListener listener;

        public CallbackWrapper2(ImageView imageView, ImageDownLoadListener listener) {
            this.viewRef = new WeakReference<>(imageView);
            this.listener = listener;
        }

        private void handleDownloadResult(boolean success, DataSource dataSource) {
            if (viewRef == null) return;
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView == null) return;
            List<String> tags = (List) imageView.getTag(33554432);
            Profile.Image profile = (Profile.Image) imageView.getTag(67108864);

            if (profile != null && CollectionUtil.isNotEmpty(tags) && StringUtil.isNotEmpty(profile.getContentType()) && profile.getRange() == null) {
                if (tags.contains(profile.getContentType())) {
                    if (dataSource != null) {
                        profile.addHeader("cacheType", dataSource.name());
                    }
                    profile.setCached(success);
                    profile.setRange(profile.getStartTime(), SystemClock.elapsedRealtime());
                } else {
                    profile.markLoaded();
                }
            }
            if (this.listener != null) {
                this.listener.onDownloadCompleted(success, null);
            }
        }

        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource) {
            handleDownloadResult(complete, dataSource);
        }

        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource, long imageSize) {
            if (viewRef == null) return;
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView == null) return;
            List<String> tags = (List) imageView.getTag(33554432);
            Profile.Image profile = (Profile.Image) imageView.getTag(67108864);
            if (profile != null && CollectionUtil.isNotEmpty(tags) && StringUtil.isNotEmpty(profile.getContentType()) && tags.contains(profile.getContentType())) {
                profile.addHeader("image_size", Long.toString(imageSize));
            }
            handleDownloadResult(complete, dataSource);
        }

        @Override
        public void onDownloadCompleted(boolean complete, DataSource dataSource, ImageMetricsOption imageMetricsOption) {
            if (viewRef == null) return;
            ImageView imageView = (ImageView) viewRef.get();
            if (imageView == null) return;
            List<String> tags = (List) imageView.getTag(33554432);
            Profile.Image profile = (Profile.Image) imageView.getTag(67108864);

            if (profile != null && CollectionUtil.isNotEmpty(tags) && StringUtil.isNotEmpty(profile.getContentType()) && tags.contains(profile.getContentType()) && profile.getRange() == null) {
                TtiUtils.addMetricsTags(profile, imageMetricsOption);
            }
            handleDownloadResult(complete, dataSource);
        }
    }
}
