/*
 * Binds ImageVO data and thumbnail URLs to ImageViews through the image loader. Full image loads
 * start at loadImageWithLazy, which picks an injected requester or a new one, then pass to
 * loadImage, which chooses a bitmap target or a view target. Each of those branches on
 * CommonABTestMap.enhanceSdpImagePreloading(), choosing between the shared buildOption chain and
 * an inline chain. Thumbnail loads run through a series of overloads down to loadThumbnailSized,
 * which hides the view when there is no URL, resizes it, dims it while loading and starts the
 * load.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.image.loader.ImageOption;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

@Deprecated
public class SdpImageUtil {
    /**
     * Fallback size used by buildOption when the view model's width or height is not positive.
     * Both fields are public and non-final, so any caller can change them at run time.
     */
    public static int THUMBNAIL_PRELOAD_DEFAULT_WIDTH = 348;

    public static int THUMBNAIL_PRELOAD_DEFAULT_HEIGHT = 348;

    /**
     * Alpha for a thumbnail that is still loading. Otherwise full opacity is used.
     */
    private static float loadingAlpha = 0.4f;

    /**
     * Builds the request at immediate priority, with no animation and loading-data notification
     * on, and passes ignoreError to from(). scaleType is compared as a string, so only the
     * FIT_CENTER enum name turns on fitCenter, and a null scaleType throws.
     */
    public static ImageOption buildOption(ImageLoadRequester imageLoadRequester,
                                          ImageVO viewModel,
                                          String scaleType,
                                          String ignoreError) {
        ImageOption imageOption = imageLoadRequester
                .load(viewModel.getUrl(), viewModel.isHighQuality())
                .from(ignoreError)
                .priority(Priority.IMMEDIATE)
                .dontAnimate()
                .notifyWithLoadingData(true);

        if (scaleType.equals(ImageView.ScaleType.FIT_CENTER.toString())) {
            imageOption.fitCenter();
        }

        final int imageWidth = viewModel.getWidth();
        final int imageHeight = viewModel.getHeight();

        // Example: width 0 and height 500 fails this check, so the request is sized 348 by 348
        // instead.
        if (imageWidth > 0 && imageHeight > 0) {
            imageOption.size(imageWidth, imageHeight);
        } else {
            imageOption.size(THUMBNAIL_PRELOAD_DEFAULT_WIDTH, THUMBNAIL_PRELOAD_DEFAULT_HEIGHT);
        }

        return imageOption;
    }

    public static void applyBackgroundColor(ShapeDrawable sd, StyleVO background) {
        if (sd != null && background != null) {
            final String bgColorHexColor = background.getBackground();

            // When StringUtil.o gives true for the color string, the paint is left untouched.
            if (StringUtil.o(bgColorHexColor)) {
                return;
            }

            // Color.GRAY is passed to the parse helper as its default value.
            final int bgColor = WidgetUtil.parseColorOrDefault(bgColorHexColor, Color.GRAY);

            if (sd.getPaint() != null) {
                sd.getPaint().setColor(bgColor);
            }
        }
    }

    /**
     * Prefers the requester held by the injected proxy, and forces the lazy only when one is
     * given. A null proxy or a null requester falls through to fallback, which the one caller here
     * sets to ImageLoader::newRequester.
     */
    private static @NotNull ImageLoadRequester resolveRequester(@Nullable Lazy<InjectedImageLoadRequesterProxy> requesterProxyLazy,
                                                               @NotNull Function0<ImageLoadRequester> fallback) {
        if (requesterProxyLazy != null) {
            final InjectedImageLoadRequesterProxy proxy = requesterProxyLazy.getValue();
            final ImageLoadRequester injected = proxy == null ? null : proxy.getImageLoadRequester();
            if (injected != null) {
                return injected;
            }
        }

        return fallback.invoke();
    }

    /**
     * Follows the same two paths as loadImageView, but hands the result to setImageBitmap instead
     * of letting the loader bind the view.
     */
    private static void loadBitmapInto(ImageVO viewModel,
                                       ImageView image,
                                       ImageView.ScaleType scaleType,
                                       ImageDownLoadListener loadListener,
                                       String fromViewName,
                                       ImageLoadRequester imageLoadRequester) {
        if (CommonABTestMap.enhanceSdpImagePreloading()) {
            buildOption(imageLoadRequester, viewModel, scaleType.toString(), fromViewName)
                    .refillImageMetrics(true)
                    .into(image::setImageBitmap, loadListener);
        } else {
            // With the switch off, the raw width and height go to size() even when they are zero.
            // The 348 fallback applies only on the buildOption path.
            ImageOption imageOption = imageLoadRequester
                    .load(viewModel.getUrl(), viewModel.isHighQuality())
                    .from(fromViewName)
                    .size(viewModel.getWidth(), viewModel.getHeight())
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .notifyWithLoadingData(true);

            if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                imageOption.fitCenter();
            }

            imageOption.into(image::setImageBitmap, loadListener);
        }
    }

    /**
     * Only the URL and size are taken from the view model here, so its high-quality and bitmap
     * settings have no effect on this path.
     */
    public static void bindImage(ImageView image, ImageVO viewModel, boolean isLoading) {
        if (viewModel == null) {
            image.setVisibility(View.GONE);
            return;
        }

        loadThumbnail(image, viewModel.getUrl(), viewModel.getWidth(), viewModel.getHeight(), isLoading);
    }

    public static void loadThumbnail(ImageView image, String url, int width, int height, boolean isLoading) {
        loadThumbnailWithListener(image, url, width, height, isLoading, null);
    }

    public static void loadThumbnailWithListener(ImageView image, String url, int width, int height, boolean isLoading,
                                                 ImageDownLoadListener loadListener) {
        loadThumbnailSized(image, url, width, height, isLoading, false, loadListener);
    }

    public static void loadThumbnailSized(ImageView image, String url, int width, int height, boolean isLoading,
                                          boolean useDpSize, ImageDownLoadListener loadListener) {
        if (StringUtil.o(url)) {
            image.setVisibility(View.GONE);
            return;
        }

        // The layout size changes only when both dimensions are positive. Otherwise the view keeps
        // its current layout params.
        if (width > 0 && height > 0) {
            ViewGroup.LayoutParams layoutParam = image.getLayoutParams();
            if (layoutParam != null) {
                // With useDpSize the numbers are applied as given. Otherwise each goes through
                // WidgetUtil.pxToDp first. Every public overload above passes false.
                if (useDpSize) {
                    layoutParam.width = width;
                    layoutParam.height = height;
                } else {
                    layoutParam.width = WidgetUtil.pxToDp(width);
                    layoutParam.height = WidgetUtil.pxToDp(height);
                }

                image.setLayoutParams(layoutParam);
            }
        }

        // Example: isLoading true gives alpha 0.4, and false gives 1.
        image.setAlpha(isLoading ? loadingAlpha : 1);
        ImageLoader.newRequester().load(url).into(image, loadListener);
        // Set after the load starts, so a view hidden by an earlier empty URL becomes visible
        // again.
        image.setVisibility(View.VISIBLE);
    }

    private static void loadImage(ImageVO viewModel, ImageView image, ImageView.ScaleType scaleType,
                                  ImageDownLoadListener loadListener, String fromViewName,
                                  ImageLoadRequester imageLoadRequester) {
        // isUseBitmap decides whether the image reaches the view as a bitmap or through the
        // loader's own view target.
        if (viewModel.isUseBitmap()) {
            loadBitmapInto(viewModel, image, scaleType, loadListener, fromViewName, imageLoadRequester);
        } else {
            loadImageView(viewModel, image, scaleType, loadListener, fromViewName, imageLoadRequester);
        }
    }

    private static void loadImageView(ImageVO viewModel,
                                      ImageView image,
                                      ImageView.ScaleType scaleType,
                                      ImageDownLoadListener loadListener,
                                      String fromViewName,
                                      ImageLoadRequester imageLoadRequester) {
        if (CommonABTestMap.enhanceSdpImagePreloading()) {
            buildOption(imageLoadRequester, viewModel, scaleType.toString(), fromViewName)
                    .refillImageMetrics(true)
                    .into(image, loadListener);
        } else {
            ImageOption imageOption = imageLoadRequester
                    .load(viewModel.getUrl(), viewModel.isHighQuality())
                    .from(fromViewName)
                    .size(viewModel.getWidth(), viewModel.getHeight())
                    .priority(Priority.IMMEDIATE)
                    .dontAnimate()
                    .notifyWithLoadingData(true);

            if (scaleType == ImageView.ScaleType.FIT_CENTER) {
                imageOption.fitCenter();
            }

            imageOption.into(image, loadListener);
        }
    }

    public static void loadImageWithLazy(ImageVO viewModel, ImageView image, ImageView.ScaleType scaleType,
                                         ImageDownLoadListener loadListener, String fromViewName,
                                         @Nullable Lazy<InjectedImageLoadRequesterProxy> requesterProxyLazy) {
        // A null lazy, or a proxy with no requester, leads to a new ImageLoader requester on each
        // call.
        loadImage(viewModel, image, scaleType, loadListener, fromViewName, resolveRequester(requesterProxyLazy, ImageLoader::newRequester));
    }
}
