/*
 * Function object that forwards each String, DynamicViewItemVO and View call unchanged to the
 * receiver PriceView's onPriceFlexItemCreated.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.price

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO

class PriceViewSetDataFlexItemCallback1(private val receiver: PriceView) : Function3<String, DynamicViewItemVO<*>, View, Unit> {
    override fun invoke(p1: String, p2: DynamicViewItemVO<*>, p3: View) {
        receiver.onPriceFlexItemCreated(p1, p2, p3)
    }
}
