/*
 * Connects a rich-text link to the footer button. When the span is shown, a button click reports
 * the scheme and the link's logging through the footer's onLinkClicked and logs an implicit click
 * tagged FOOTER.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget

import android.view.View

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.implicitlogging.logImplicitClick

class FooterLinkSpanListener(
    private val footer: CommonListPopupFooter,
    private val link: LinkVO
) : ClickableSpanListener {

    override fun showClickableSpan(scheme: String) {
        val button = CommonListPopupFooter.buttonOf(footer)
        ClickHookDispatcher.setOnClickListener(button) { v ->
            notifyLinkClicked(footer, scheme, link, v)
        }
    }

    override fun clickClickableSpan(scheme: String) {
    }

    /**
     * The callback runs before the implicit click log; a null callback leaves only the log.
     */
    private fun notifyLinkClicked(footer: CommonListPopupFooter, scheme: String, link: LinkVO, v: View) {
        footer.onLinkClicked?.invoke(scheme, link.loggingVO)
        v.logImplicitClick(arrayOf(), "FOOTER")
    }
}
