package com.telvilia.mobile.domain.review.presentation.scopedmodule

/**
 * Forwards the bottom-button visibility calls of MediaViewerProxy to a MediaViewerHandler, so the
 * owning screen decides how the buttons are shown or hidden.
 */
class MediaViewerProxyImpl(private val mediaViewerHandler: MediaViewerHandler) : MediaViewerProxy {
    interface MediaViewerHandler {

        fun invisibleBottomButtons()

        fun visibleBottomButtons()
    }

    override fun invisibleBottomButtons() {
        mediaViewerHandler.invisibleBottomButtons()
    }

    override fun visibleBottomButtons() {
        mediaViewerHandler.visibleBottomButtons()
    }
}
