/*
 * ViewAnimationVO fixed to a TranslationYAnimationDataVO payload, with type and data forwarded
 * unchanged to the superclass constructor.
 */
package com.telvilia.front.datamodel.common.definition.rds.animation.view

import java.io.Serializable

open class TranslationYAnimationVO(
    type: String? = null,
    data: TranslationYAnimationDataVO? = null
) : ViewAnimationVO<TranslationYAnimationDataVO>(type, data), Serializable
