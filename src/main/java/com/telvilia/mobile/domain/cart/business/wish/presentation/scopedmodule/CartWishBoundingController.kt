/*
 * Registers each bound list row's view and entity with the ad logger through a single delegating
 * call.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.domain.advertising.logger.AdUELogger

class CartWishBoundingController : BoundController {
    /**
     * Read only in boundHandle, and as a lateinit property it must be assigned before the first
     * bind, or the access throws.
     */
    private lateinit var adLogger: AdUELogger

    override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
        adLogger.registerView(srcView, entity)
    }
}
