/*
 * Describes a holder of a WishStatusLayout. Implementers supply the layout and setWishData, and
 * get default hide and click wiring.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.widget.list.item.WishStatusLayout

interface WishStatusLayoutContainer {

    fun getWishStatusLayout(): WishStatusLayout

    fun hideWishLayout() {
        getWishStatusLayout().setVisibility(View.GONE)
    }

    fun setWishData(alreadyWished: Boolean, isClickedWished: Boolean)

    fun setWishStatusClickListener(clickListener: View.OnClickListener) {
        // Routes the listener through ClickHookDispatcher instead of setting it on the view
        // directly.
        ClickHookDispatcher.setOnClickListener(getWishStatusLayout(), clickListener)
    }
}
