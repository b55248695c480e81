package com.telvilia.mobile.commonui.widget.commonlist.template.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.modularwidget.LegoData

/**
 * Container of the pre-measure component. The holder keeps the component id and the Lego data it
 * was last bound with here, so the container's contents can be measured against that data.
 */
class MeasurableContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var componentId: String? = null

    var legoData: LegoData? = null
}
