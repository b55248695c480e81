/*
 * Passes a send-request action and the current product entity to the lazily resolved action proxy.
 * If the data, the entity or the proxy is null, nothing is sent.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.rds.action.SendRequestDataVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

class SendRequestProcessor constructor(
        private val lazyLegoActionProxy: Lazy<LegoActionProxy?>,
        private val entityProvider: () -> LegoProductEntity?
) : CommonActionProcessor<SendRequestDataVO>() {
    override fun handleAction(context: Context?, data: SendRequestDataVO?) {
        data?.let {
            // This return leaves handleAction itself. When no entity is available, the lazy proxy
            // is never even resolved.
            val entity = entityProvider() ?: return
            lazyLegoActionProxy.value?.sendRequest(it, entity)
        }
    }
}
