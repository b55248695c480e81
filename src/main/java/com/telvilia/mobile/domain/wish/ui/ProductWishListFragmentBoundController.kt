/*
 * When boundHandle is called, passes the bound source view and its item, which may be null, to the
 * fragment's adUELogger via registerView; pos is ignored.
 */
package com.telvilia.mobile.domain.wish.ui

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController

class ProductWishListFragmentBoundController(
    private val fragment: ProductWishListFragment
) : BoundController {
    override fun boundHandle(
        srcView: View,
        pos: Int,
        item: CommonListEntity?
    ) {
        fragment.adUELogger.registerView(srcView, item)
    }
}
