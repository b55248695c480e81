/*
 * Routes widget selection and widget updates to a carousel entity given through setCarouselData;
 * both overrides delegate to that entity's extension functions and return null while no entity has
 * been set.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.common

import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.MlpWidgetContainer
import com.telvilia.mobile.domain.mlp.entity.local.MlpCarouseDataV2Entity
import com.telvilia.mobile.domain.mlp.extension.replaceOriginItem
import com.telvilia.mobile.domain.mlp.extension.updateCarouselWidget

/** carousel entity 기반 MlpWidgetContainer 구현 */
class CarouselWidgetContainerImpl : MlpWidgetContainer {
    private var carouselData: MlpCarouseDataV2Entity? = null

    fun setCarouselData(entity: MlpCarouseDataV2Entity) {
        this.carouselData = entity
    }

    override fun onSelectedItem(widget: CommonListEntity): CommonListEntity? {
        return carouselData?.let {
            it.updateCarouselWidget(widget)
        }
    }

    override fun updateWidget(widget: CommonListEntity, view: View): CommonListEntity? {
        // The view argument is not used; the result is whatever replaceOriginItem yields for the
        // stored entity.
        return carouselData?.replaceOriginItem(widget)
    }
}
