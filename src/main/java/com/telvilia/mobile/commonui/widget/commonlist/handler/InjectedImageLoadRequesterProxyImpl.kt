/*
 * Exposes an optional image load requester and a loader service that wraps it.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import com.telvilia.mobile.commonui.widget.commonlist.handler.product.InjectedImageLoaderHandleService
import com.telvilia.mobile.image.loader.ImageLoadRequester
import com.telvilia.mobile.rds.extension.service.RdsImageLoaderService

class InjectedImageLoadRequesterProxyImpl(
        override val imageLoadRequester: ImageLoadRequester? = null
) : InjectedImageLoadRequesterProxy {

    /**
     * Computed on each read, so every access wraps the requester in a new service object. It is
     * null when no requester was given.
     */
    override val imageLoaderHandleService: RdsImageLoaderService?
        get() = imageLoadRequester?.let { InjectedImageLoaderHandleService(it) }

    companion object {
        fun createDefault(): InjectedImageLoadRequesterProxyImpl {
            return InjectedImageLoadRequesterProxyImpl()
        }
    }
}
