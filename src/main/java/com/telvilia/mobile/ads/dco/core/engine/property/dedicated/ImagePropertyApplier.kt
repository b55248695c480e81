/*
 * Adapts the generic view-property applier contract to DcoImageView, selecting only those views
 * and forwarding each one, with its item, to the shared ImageViewProcessor.
 */
package com.telvilia.mobile.ads.dco.core.engine.property.dedicated

import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.property.ViewPropertyApplier
import com.telvilia.mobile.ads.dco.core.engine.property.processor.ImageViewProcessor
import com.telvilia.mobile.ads.dco.core.model.DcoItem
import com.telvilia.mobile.ads.dco.ui.component.DcoImageView

/**
 * **ImagePropertyApplier (이미지 전용 체계)**
 *
 * DcoImageView 의 속성 적용을 ImageViewProcessor 에 위임합니다.
 */
class ImagePropertyApplier(
    private val imageProcessor: ImageViewProcessor,
) : ViewPropertyApplier<DcoImageView> {

    override fun canHandle(view: View): Boolean = view is DcoImageView

    override fun applyProperties(
        view: DcoImageView,
        dcoItem: DcoItem,
        parent: View?
    ) {
        // The parent view is not consulted; all image styling and binding happens in the
        // processor.
        imageProcessor.applyImage(view, dcoItem)
    }
}
