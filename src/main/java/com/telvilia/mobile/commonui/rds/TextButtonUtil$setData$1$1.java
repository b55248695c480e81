/*
 * Image download callback that sets a downloaded bitmap as its TextButton's start icon. It clears
 * the start icon when the bitmap is null. The drawable is built with the resources of the button's
 * context, or with none when the context is null.
 */
package com.telvilia.mobile.commonui.rds;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.rds.parts.TextButton;

public final class TextButtonUtil$setData$1$1 implements ImageDownLoadBitmapListener {
    TextButton button;

    @Override
    public void onDownloadCompleted(Bitmap bitmap) {
        if (bitmap == null) {
            this.button.setStartIcon(null);
            return;
        }
        TextButton textButton = this.button;
        Context context = textButton.getContext();
        textButton.setStartIcon(new BitmapDrawable(context != null ? context.getResources() : null, bitmap));
    }
}
