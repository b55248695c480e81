/*
 * A footer strip, inflated from its own layout, that shows one button for an optional link.
 * bindLink hides the whole footer when the link has no name text. Otherwise it passes the text to
 * SdpTextUtil, and the button's click listener is installed only when the onSchemeBound callback
 * supplies a scheme. Taps then go to onLinkClicked with that scheme and the link's logging data.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.domain.sdp.common.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil

class CommonListPopupFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Looked up on first use, which comes after init has inflated the layout that holds it.
     */
    private val button: Button by lazy {
        findViewById(R.id.list_footer_button)
    }

    var onLinkClicked: ((scheme: String, loggingVO: LoggingVO?) -> Unit)? = null

    init {
        inflate(context, R.layout.common_list_popup_footer, this)
    }

    fun bindLink(link: LinkVO?) {
        // A null link or empty name hides the entire footer, not just the button, so it takes no
        // space.
        if (link == null || link.nameAttr.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            button.visibility = View.VISIBLE
            SdpTextUtil.bindTextAttributes(button, link.nameAttr, object : ClickableSpanListener {
                // The whole button opens the link's scheme.
                override fun onSchemeBound(scheme: String) {
                    button.setOnClickListener {
                        onLinkClicked?.invoke(scheme, link.loggingVO)
                    }
                }

                override fun onSchemeClicked(scheme: String) {}
            }, false, false)
        }
    }

    /**
     * A view keeps one click listener, so this replaces the one bindLink installed, and a later
     * bindLink can replace this one.
     */
    fun setOnButtonClickListener(listener: View.OnClickListener) {
        button.setOnClickListener(listener)
    }
}
