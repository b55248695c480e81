/*
 * Shows an icon from an ImageVO when one is given and makes the view visible; without one it hands
 * the fallback URL and size to CartUtil's binding with no listener.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import android.widget.ImageView
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.ImageViewUtil

fun ImageView.bindIconImage(vo: ImageVO?, fallbackUrl: String?, fallbackWidth: Int, fallbackHeight: Int) {
    if (vo != null) {
        ImageViewUtil.loadImageWithDefaults(this, vo)
        setVisible(true)
    } else {
        CartUtil.bindImageWithListener(this, fallbackUrl, fallbackWidth, fallbackHeight, null)
    }
}
