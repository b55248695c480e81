/*
 * Payload combining an AddToCartVO, an OptionTableBottomSheetVO, logging data and a follow-up
 * ActionVO of any payload type, all nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class QatcAndOpenOptionTableBottomSheetVO(
    var addToCart: AddToCartVO? = null,
    var openBottomSheet: OptionTableBottomSheetVO? = null,
    var logging: Any? = null,
    var nextActionAfterAtc: ActionVO<*>? = null,
) : Serializable
