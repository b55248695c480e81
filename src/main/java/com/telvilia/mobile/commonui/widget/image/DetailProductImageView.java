/*
 * Image view built on TouchImageView that chooses how to load by the source's runtime type. A Uri
 * goes through ImageUtil as its string form, and a String goes to the shared ImageLoader along
 * with its description. Any other value, null included, loads nothing, and zoom is reset after
 * every call.
 */
package com.telvilia.mobile.commonui.widget.image;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.telvilia.mobile.commonui.widget.ImageUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

public class DetailProductImageView extends TouchImageView {

    public DetailProductImageView(Context context) {
        super(context);
    }

    public DetailProductImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(Object url, String description) {

        if (url instanceof Uri) {
            ImageUtil.loadImage(getContext(), url.toString(), this);
        } else if (url instanceof String) {
            ImageLoader.getInstance().loadImage((String) url, description, this, null);
        }
        resetZoom();
    }
}
