/*
 * A title bar in the ADDRESS_WITH_DELIVERY_TIME style. It only selects its layout in onPreInit and
 * adds no subclass views. It has just a Context constructor, so it is built in code rather than
 * from XML, which the lint suppression covers.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.annotation.SuppressLint
import android.content.Context
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.plp.R

@SuppressLint("ViewConstructor")
class AddressWithDeliveryTimeType(context: Context) : BaseTitleBar(context, TitleBarStyle.ADDRESS_WITH_DELIVERY_TIME) {

    override fun onPreInit() {
        layoutResId = R.layout.titlebar_address_with_delivery_time
    }

    override fun initSubclassViews() = Unit
}
