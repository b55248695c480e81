/*
 * Mutable state shared by the processors of one product row, filled in before processing. The
 * lateinit fields throw UninitializedPropertyAccessException if read before they are assigned.
 * Binding appears in no field; it only ties this data to a processor's binding type.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor

import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.domain.cart.dto.CartPddItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.presentation.view.util.CartActionListener
import com.telvilia.mobile.domain.cart.util.CartLoggerHelper
import com.telvilia.mobile.platform.rds.theme.Theme

class CartProductVHData<Binding>(
        var payload: Any?
) {

    var actionListener: CartActionListener? = null

    lateinit var section: ProductSection
    /**
     * Processors that do not set a theme see COUPANG.
     */
    var theme: Theme = Theme.COUPANG
    lateinit var drawableHolder: ShapeDrawableHolder
    lateinit var cartLoggerHelper: CartLoggerHelper
    lateinit var model: ICartListAdapterRepository
    lateinit var lazyLogger: Lazy<*>
    lateinit var lazyTrackingLogger: Lazy<*>

    // item
    lateinit var cartItem: CartProductItem
    /**
     * Like cartItem, it must be assigned before any processor reads it.
     */
    lateinit var pddItem: CartPddItem

    var timestamp : Long = 0L
    var index: Int = 0
    var quantity: Int = 0
    var isExpand : Boolean = false
    /**
     * Null until assigned, so readers must check for null.
     */
    var chronometer: Chronometer? = null
}
