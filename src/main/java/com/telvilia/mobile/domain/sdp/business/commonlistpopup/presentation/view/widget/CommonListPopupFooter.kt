/*
 * Inflates its footer layout into itself and exposes that layout's button to
 * FooterLinkSpanListener, which reports link clicks through onLinkClicked.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.sdp.interfaces.R

class CommonListPopupFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so the lookup happens after init has inflated the layout.
     */
    private val button by lazy {
        findViewById<Button>(R.id.list_footer_button)
    }

    init {
        inflate(context, R.layout.common_list_popup_footer, this)
    }

    companion object {
        // Gives the link span listener access to the footer button
        @JvmStatic
        fun buttonOf(footer: CommonListPopupFooter): Button = footer.button
    }

    /**
     * Receives the link scheme and logging; the owner sets it, and while it is null clicks only
     * log.
     */
    var onLinkClicked: ((String, LoggingVO?) -> Unit)? = null
}
