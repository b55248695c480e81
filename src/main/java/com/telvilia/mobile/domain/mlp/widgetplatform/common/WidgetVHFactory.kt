/*
 * Builds widgets by calling the function given at construction, so one factory class can serve any
 * widget type. Each createWidget call invokes that function once with the parent.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpBaseVHFactory
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidget

class WidgetVHFactory<T : CommonListEntity>(
    private val widgetCreator: (parent: ViewGroup) -> MlpWidget
) : MlpBaseVHFactory<T>() {
    override fun createWidget(parent: ViewGroup): MlpWidget = widgetCreator.invoke(parent)
}
