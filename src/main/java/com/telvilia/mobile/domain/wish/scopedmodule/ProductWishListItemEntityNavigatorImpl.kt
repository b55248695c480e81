/*
 * Sends a tapped wish-list item to the presenter, which is asked for the product page URI of that
 * entity along with the value view.fromView() derives from the tapped view.
 */
package com.telvilia.mobile.domain.wish.scopedmodule

import android.view.View
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.domain.wish.interfaces.ProductWishListContract
import com.telvilia.mobile.domain.wish.interfaces.fromView

class ProductWishListItemEntityNavigatorImpl(
        private val presenter: ProductWishListContract.Presenter) : ListItemEntityNavigator {

    override fun landing(entity: ListItemEntity?, view: View) {
        // A null entity ends the call without a request.
        entity ?: return
        presenter.requestProductPageUri(entity, view.fromView())
    }
}
