/*
 * Holds a width-to-height ratio for sizing a view; zero by default.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.extra

open class LegoExtraLayoutParams(
    var ratio: Float = 0f
)
