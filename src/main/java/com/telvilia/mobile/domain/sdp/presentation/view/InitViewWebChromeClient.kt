/*
 * Web chrome client that paints the fragment's top web divider gray once page loading passes 60
 * percent.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.content.Context
import android.webkit.WebView
import com.telvilia.mobile.domain.sdp.interfaces.R
import com.telvilia.mobile.domain.webview.common.rebuild.client.EcommerceWebChromeClient
import com.telvilia.mobile.rds.parts.util.getColorSafely

class InitViewWebChromeClient(
    private val context: Context,
    private val fragment: QuickViewFragment
) : EcommerceWebChromeClient(context) {
    override fun onProgressChanged(
        view: WebView?,
        progress: Int
    ) {
        super.onProgressChanged(view, progress)
        // The check is strictly above 60, so progress 60 does nothing and 61 sets the color.
        if (progress > 60) {
            // Skipped when the binding or the divider is null.
            fragment.binding?.webDividerTop?.setBackgroundColor(getColorSafely(context, R.color.rds_gray_300))
        }
    }
}
