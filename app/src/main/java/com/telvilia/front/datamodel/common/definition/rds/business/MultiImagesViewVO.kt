/*
 * Holds a serializable set of mutable properties for a multi-image view: a nullable image list,
 * ratio string, action, logging payload, indicator, tint and nested button item, plus a
 * swipe-logging flag. An instance is either made empty and filled field by field, or built with
 * the full constructor, which sets all eight fields at once.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import java.io.Serializable

open class MultiImagesViewVO: Serializable {

    var images: List<ImageVO>? = null
    var widthHeightRatio: String? = null
    var action: ActionVO<*>? = null
    var logging: Any? = null
    /**
     * The only non-null field; it stays false when the no-argument constructor is used.
     */
    var sendLogForEachSwipe: Boolean = false
    var indicator: MultiImagesIndicatorVO? = null
    var backgroundTint: String? = null
    var qatcButton: QatcViewItemVO? = null

    constructor() {}

    constructor(images: List<ImageVO>?, widthHeightRatio: String?, action: ActionVO<*>?, logging: Any?, sendLogForEachSwipe: Boolean, indicator: MultiImagesIndicatorVO?, backgroundTint: String?, qatcButton: QatcViewItemVO?) {
        this.images = images
        this.widthHeightRatio = widthHeightRatio
        this.action = action
        this.logging = logging
        this.sendLogForEachSwipe = sendLogForEachSwipe
        this.indicator = indicator
        this.backgroundTint = backgroundTint
        this.qatcButton = qatcButton
    }
}
