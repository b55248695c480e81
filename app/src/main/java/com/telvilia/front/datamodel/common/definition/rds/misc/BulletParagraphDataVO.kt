/*
 * Holds a bullet paragraph's content as rich-text items, with bullet color, radius, paddings, type
 * and an optional rich-text bullet expression.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class BulletParagraphDataVO(
    var paragraphData: List<RichTextItemVO<*>>? = null,
    var bulletColor: String? = null,
    var bulletRadius: Float = 0.0f,
    var bulletStartPadding: Float = -1f,
    var bulletEndPadding: Float = -1f,
    var bulletType: String? = null,
    var bulletExpression: List<RichTextItemVO<*>>? = null
) : Serializable
