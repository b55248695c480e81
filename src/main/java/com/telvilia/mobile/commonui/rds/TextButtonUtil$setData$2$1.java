/*
 * Image download callback for a TextButton's end icon. A null bitmap clears the end icon.
 * Otherwise the bitmap is wrapped in a BitmapDrawable built with the resources of the button's
 * context and set as the end icon.
 */
package com.telvilia.mobile.commonui.rds;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.rds.parts.TextButton;

public final class TextButtonUtil$setData$2$1 implements ImageDownLoadBitmapListener {
    TextButton button;

    @Override
    public void onDownloadCompleted(Bitmap bitmap) {
        final BitmapDrawable bitmapDrawable = new BitmapDrawable(this.button.getResources(), bitmap);
        TextButton textButton = this.button;
        Resources resources = null;
        if (bitmap == null) {
            textButton.setEndIcon(null);
            return;
        }
        Context context = textButton.getContext();
        // resources stays null when the button has no context, and the drawable is then built
        // without resources.
        if (context != null) {
            resources = context.getResources();
        }
        // Wraps the downloaded bitmap using the context's resources, which may be null.
        textButton.setEndIcon(new BitmapDrawable(resources, bitmap));
    }
}
