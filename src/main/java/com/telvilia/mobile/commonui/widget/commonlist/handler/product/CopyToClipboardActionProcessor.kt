/*
 * Handles a copy-to-clipboard action typed directly as CopyToClipboardVO, so no cast is needed.
 * Null data ends the action. Otherwise the proxy copies the data and the VO's own logging is
 * click-tracked.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.CopyToClipboardVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class CopyToClipboardActionProcessor(
    private val loggingServiceLazy: Lazy<LegoLoggingService>,
    private val legoActionProxyLazy: Lazy<LegoActionProxy?>,
) : CommonActionProcessor<CopyToClipboardVO>() {
    override fun handleAction(context: Context?, data: CopyToClipboardVO?) {
        val copyData = data ?: return
        // When the proxy Lazy yields null, nothing is copied but the click is still tracked.
        legoActionProxyLazy.value?.copyToClipboard(copyData)
        loggingServiceLazy.value.doClickTracking(copyData.logging)
    }
}
