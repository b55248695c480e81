/*
 * Forwards opt-in banner clicks to whichever listener is currently set. Clicks that arrive while
 * the listener is null are dropped.
 */
package com.telvilia.mobile.domain.notification.handler

import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.domain.notification.interfaces.handler.OptInClickProxy

class OptInClickProxyImpl : OptInClickProxy {
    override var listener: ((BannerEntity) -> Unit)? = null

    override fun clickOptIn(entity: BannerEntity) {
        listener?.invoke(entity)
    }
}
