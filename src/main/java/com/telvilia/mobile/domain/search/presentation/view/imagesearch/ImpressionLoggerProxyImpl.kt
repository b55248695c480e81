/*
 * Implements the impression proxy without recording anything: the event models are ignored, and
 * only the optional recycle callback runs, if given.
 */
package com.telvilia.mobile.domain.search.presentation.view.imagesearch

import com.telvilia.mobile.commonui.widget.commonlist.handler.product.ImpressionLoggerProxy

class ImpressionLoggerProxyImpl : ImpressionLoggerProxy {
    override fun recordExposureToFlushOnPageExit(eventModels: MutableList<out ProductEventLogModel>, recycleViewMap: (() -> Unit)?) {
        recycleViewMap?.invoke()
    }
}
