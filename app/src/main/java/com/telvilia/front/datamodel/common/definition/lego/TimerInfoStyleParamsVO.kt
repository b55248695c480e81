/*
 * Holds how a timer's output values are shown: grid row and column counts, min and max counts,
 * item size, spacing, font size and colours, each kept as a mutable property. Background, alpha
 * and ripple go straight to the LegoStyleParamsVO parent constructor. Every argument has a
 * default, so a no-argument instance can be built.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RippleVO
import java.io.Serializable

/**
 *  타이머의 출력되는 값들이 어떻게 보여질것인지를 정의
 */
open class TimerInfoStyleParamsVO(

    rowCount: Int = 0,

    columnCount: Int = 0,


    minCount: Int = 0,

    maxCount: Int = 0,

    width: Int = 0,

    height: Int = 0,

    topSpace: Int = 0,

    bottomSpace: Int = 0,

    leftSpace: Int = 0,

    rightSpace: Int = 0,

    fontSize: Int = 0,

    backgroundColor: String? = null,

    borderColor: String? = null,

    borderWidth: Float = -1F,

    cornerRadius: Float = -1F,

    background: BackgroundVO? = null,

    alpha: Float = 1F,

    ripple: RippleVO? = null

) : LegoStyleParamsVO(background, alpha, ripple), Serializable {

    /**
     * Each property is seeded once from the constructor argument of the same name and can be
     * reassigned later.
     */
    var rowCount: Int = rowCount
    var columnCount: Int = columnCount

    var minCount:Int = minCount
    var maxCount: Int = maxCount

    /**
     * 타이머 뷰의 아이템 하나의 넓이
     */
    var width:Int = width
    var height:Int = height

    /**
     * 아이템 하나앞에 들어갈 간격
     */
    var topSpace:Int = topSpace
    /**
     * 아이템 뒤로 쌓일 간격
     */
    var bottomSpace:Int = bottomSpace
    /**
     * 양 옆으로 들어갈 간격
     */
    var leftSpace:Int = leftSpace
    var rightSpace:Int = rightSpace
    var fontSize:Int = fontSize

    var backgroundColor:String? = backgroundColor
    var borderColor:String? = borderColor
    /**
     * borderWidth and cornerRadius default to -1F rather than 0F, unlike the Int fields, which
     * default to 0.
     */
    var borderWidth:Float = borderWidth
    var cornerRadius:Float = cornerRadius
}
