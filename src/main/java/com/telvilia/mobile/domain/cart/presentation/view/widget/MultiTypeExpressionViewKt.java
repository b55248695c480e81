/*
 * Shows or hides an ImageView based on an optional image value. A null value, or a null or empty
 * URL, hides the view. Otherwise the view is made visible, tinted when a tint string is present,
 * and given the URL through the image loader.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.util.ColorUtilKt;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.util.ViewExtensionKt;

public final class MultiTypeExpressionViewKt {
    public static final void bindExpressionImage(ImageView ivExpression, ImageVO ivo) {
        applyExpressionImage(ivExpression, ivo);
    }

    private static final void applyExpressionImage(ImageView imageView, ImageVO ivo) {
        CharSequence url;
        if (ivo != null) {
            // Null and empty URLs are both treated as no image, so the view is hidden instead of
            // being asked to load nothing.
            if (ivo.getUrl() == null || ((CharSequence) ivo.getUrl()).length() == 0) {
                ViewExtensionKt.gone(imageView);
                return;
            }

            ViewExtensionKt.visible(imageView);
            url = (CharSequence) ivo.getTintColor();
            // The tint list is set only when a tint string exists; without one, the view keeps
            // whatever tint list it already had.
            if (url != null) {
                imageView.setImageTintList(ColorStateList.valueOf(ColorUtilKt.parseColorOrDefault((String) url, null, 2, null)));
            }

            ImageLoader.requesterFromContext(imageView.getContext())
                    .load((String) ivo.getUrl())
                    .into(imageView);
        } else {
            ViewExtensionKt.gone(imageView);
        }
    }
}
