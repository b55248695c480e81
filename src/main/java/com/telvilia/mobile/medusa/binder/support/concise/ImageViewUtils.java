/*
 * Sets an ImageView's image from a drawable looked up by name in the app's own package; any other
 * view type, or null, is ignored.
 */
package com.telvilia.mobile.medusa.binder.support.concise;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

public class ImageViewUtils {
    @ServerDrivenApi
    public static void imageResource(@Nullable View view, @Nullable String imageResourceName) {
        if (!(view instanceof ImageView)) {
            return;
        }
        Context context = view.getContext();
        Resources resources = context.getResources();

        // Any exception from the lookup or from setting the image is caught and dropped, so a bad
        // resource name never reaches the caller.
        try {
            int resourceId = resources.getIdentifier(imageResourceName, "drawable", context.getPackageName());
            ((ImageView) view).setImageResource(resourceId);
        } catch (Exception exception) {
        }
    }
}
