/*
 * Binds a Tag's start icon and visibility from an icon type string or an image URL. bindTagIcon
 * first tries three known type codes that map to bundled drawables, then falls back to loading the
 * ImageVO URL asynchronously, while bindTagImage uses only the URL. Both methods hide the tag when
 * there is nothing to bind. Downloaded bitmaps are wrapped in a BitmapDrawable built with the tag
 * context's resources when a context exists.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

public final class CartTagUtilKt {
    /**
     * Passes null resources to the BitmapDrawable when the tag has no context.
     */
    private static final void applyBitmapIcon(Tag tag, Bitmap bitmap) {
        Context context = tag.getContext();
        tag.setStartIcon(new BitmapDrawable(context != null ? context.getResources() : null, bitmap));
    }

    public static final void bindTagIcon(@Nullable Tag tag, @Nullable ImageVO imageVO, @Nullable String iconType) {
        // Because && binds tighter than ||, this hides a non-null tag only when both iconType and
        // imageVO are null; a null tag is simply skipped.
        if (tag == null || iconType == null && imageVO == null) {
            if (tag != null) {
                tag.setVisibility(8);
            }

        } else {
            // Known icon types use a bundled drawable; anything else falls back to the image URL
            if (iconType != null) {
                // Switching on hashCode and then calling equals matches the exact string, so a
                // hash collision with a different value breaks out to the URL fallback.
                switch(iconType.hashCode()) {
                    case -1214411197:
                        if (iconType.equals("REWARD_CASH")) {
                            tag.setStartIcon(ContextExtensionKt.getDrawableSafely(tag.getContext(), R.drawable.common_bg_iconbtn_cash));
                            tag.setVisibility(0);
                            return;
                        }
                        break;
                    case 1993722918:
                        if (iconType.equals("COUPON")) {
                            tag.setStartIcon(ContextExtensionKt.getDrawableSafely(tag.getContext(), R.drawable.common_bg_iconbtn_coupon_rds_lightblue_600));
                            tag.setVisibility(0);
                            return;
                        }
                        break;
                    case 2062715:
                        if (iconType.equals("CCID")) {
                            tag.setStartIcon(ContextExtensionKt.getDrawableSafely(tag.getContext(), R.drawable.common_bg_iconbtn_ccid));
                            tag.setVisibility(0);
                            return;
                        }
                }
            }

            CharSequence url;
            if (imageVO != null) {
                url = imageVO.getUrl();
            } else {
                url = null;
            }

            // A null or empty URL skips the download, but the tag is still made visible below.
            if (url != null && url.length() != 0) {
                ImageLoader.newRequester().load(imageVO.getUrl()).into(new ImageDownLoadBitmapListener() {
                    @Override
                    public void onDownloadCompleted(@Nullable Bitmap bmp) {
                        Context context = tag.getContext();
                        tag.setStartIcon(new BitmapDrawable(context != null ? context.getResources() : null, bmp));
                    }
                });
            }

            tag.setVisibility(0);
        }
    }

    public static final void bindTagImage(@Nullable Tag tag, @Nullable ImageVO imageVO) {
        CharSequence url;
        if (tag != null && imageVO != null) {
            url = imageVO.getUrl();
            // The tag is shown immediately while the bitmap loads, and the icon is applied later
            // in the download callback.
            if (!(url == null || url.length() == 0)) {
                ImageLoader.newRequester().load(imageVO.getUrl()).into(bitmap -> applyBitmapIcon(tag, bitmap));
                tag.setVisibility(0);
                return;
            }
        }

        if (tag != null) {
            tag.setVisibility(8);
        }

    }
}
