/*
 * Lets callers reach a title bar's logo ImageView without its concrete type.
 */
package com.telvilia.mobile.domain.brandshop.widget.titlebar;

import android.widget.ImageView;

public interface BrandImageListener {
    ImageView getLogImageView();
}
