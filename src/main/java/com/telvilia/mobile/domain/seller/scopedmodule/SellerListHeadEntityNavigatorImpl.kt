/*
 * Forwards taps on the seller list header to an injected lambda. A null header entity is ignored.
 */
package com.telvilia.mobile.domain.seller.scopedmodule

import android.view.View
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderEntity

internal class SellerListHeadEntityNavigatorImpl(
    private val handle: (SellerListHeaderEntity, View) -> Unit,
) : SellerListHeaderEntityNavigator {

    override fun landing(entity: SellerListHeaderEntity?, view: View) {
        entity ?: return

        handle(entity, view)
    }
}
