/*
 * Deprecated Serializable button description whose fields all default to null: view type, styling
 * component, title, image, end icon, logging data, and an action type with a scheme URI.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

@Deprecated(message="This is not official data model", replaceWith = ReplaceWith(expression = "com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO"))
data class RdsButtonVO(
    val viewType:String? = null,
    val rdsComponent:RdsComponentVO? = null,
    val title: TextAttributeVO? = null,
    val image:ImageVO? = null,
    val endIcon:ImageVO? = null,
    val logging: LoggingVO? = null,
    val actionType:String? = null,
    val schemeUri:String? = null

):VO, Serializable
