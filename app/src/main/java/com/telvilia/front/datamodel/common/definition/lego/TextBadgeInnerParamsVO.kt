/*
 * Text-badge inner params with a single optional, reassignable TextBadgeStyleParamsVO, which is
 * null unless supplied.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class TextBadgeInnerParamsVO(
    var style: TextBadgeStyleParamsVO? = null
): LegoInnerParamsVO(), Serializable
