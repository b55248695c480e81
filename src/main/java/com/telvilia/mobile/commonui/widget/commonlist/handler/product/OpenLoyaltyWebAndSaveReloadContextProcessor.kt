/*
 * Passes loyalty web action data to the lazily resolved LegoActionProxy, which opens the page and
 * saves the reload context.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.action.OpenLoyaltyWebAndSaveReloadContextActionData
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class OpenLoyaltyWebAndSaveReloadContextProcessor(
    private val lazyLegoActionProxy: Lazy<LegoActionProxy?>
) : CommonActionProcessor<OpenLoyaltyWebAndSaveReloadContextActionData>() {

    override fun handleAction(context: Context?, data: OpenLoyaltyWebAndSaveReloadContextActionData?) {
        // Null data ends the action without resolving the proxy; a null proxy also makes the
        // action do nothing.
        data ?: return
        lazyLegoActionProxy.value?.openLoyaltyWebAndSaveReloadContext(data)
    }
}
