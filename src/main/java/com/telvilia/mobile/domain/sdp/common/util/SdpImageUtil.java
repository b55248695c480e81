/*
 * Applies a style's background color to a shape and loads remote images into ImageViews through
 * the shared ImageLoader. The loadImage variants chain into loadSizedImage. That method hides the
 * view for an empty URL and otherwise sizes, dims, loads and shows it. loadImageFromVo takes URL,
 * quality and size from an ImageVO and leaves visibility and alpha as they are.
 */
package com.telvilia.mobile.domain.sdp.common.util;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;

public class SdpImageUtil {
    private static float dimmedAlpha = 0.4f;

    public static void applyBackgroundColor(@Nullable ShapeDrawable shapeDrawable,
                                            @Nullable StyleVO styleVO) {
        if (shapeDrawable == null || styleVO == null) {
            return;
        }
        final String backgroundHexColor = styleVO.getBackground();

        if (StringUtil.isEmpty(backgroundHexColor)) {
            return;
        }

        // Color.GRAY is passed to WidgetUtil.parseColor as its default value.
        final int color = WidgetUtil.parseColor(backgroundHexColor, Color.GRAY);

        if (shapeDrawable.getPaint() != null) {
            shapeDrawable.getPaint().setColor(color);
        }
    }

    public static void loadImage(@NonNull ImageView imageView, @Nullable String url, int width, int height, boolean useDimmedEffected) {
        loadImageWithListener(imageView, url, width, height, useDimmedEffected, null);
    }

    public static void loadImageWithListener(@NonNull ImageView imageView, @Nullable String url, int width, int height, boolean useDimmedEffected, @Nullable ImageDownLoadListener listener) {
        loadSizedImage(imageView, url, width, height, useDimmedEffected, false, listener);
    }

    public static void loadSizedImage(@NonNull ImageView imageView, @Nullable String url, int width, int height, boolean useDimmedEffected, boolean useRawSize, @Nullable ImageDownLoadListener listener) {
        if (StringUtil.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
            return;
        }

        // Size changes only when both dimensions are positive and the view already has layout
        // params. Without useRawSize the values are dp and are converted to pixels.
        if (width > 0 && height > 0) {
            final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();

            if (layoutParams != null) {
                if (useRawSize) {
                    layoutParams.width = width;
                    layoutParams.height = height;
                } else {
                    layoutParams.width = WidgetUtil.dpToPx(width);
                    layoutParams.height = WidgetUtil.dpToPx(height);
                }
                imageView.setLayoutParams(layoutParams);
            }
        }
        // Alpha is set in both cases, so a view that was dimmed before returns to full opacity.
        imageView.setAlpha(useDimmedEffected ? dimmedAlpha : 1.0f);
        ImageLoader.getInstance().load(url).into(imageView, listener);
        // Shown after the load starts, which undoes the GONE set earlier for an empty URL.
        imageView.setVisibility(View.VISIBLE);
    }

    public static void loadImageFromVo(@NonNull ImageVO imageVO, @NonNull ImageView imageView, @Nullable ImageDownLoadListener listener) {
        ImageLoader.getInstance().loadWithQuality(imageVO.getUrl(), imageVO.isHighQuality())
                .resize(imageVO.getWidth(), imageVO.getHeight())
                .apply()
                .into(imageView, listener);
    }
}
