package com.telvilia.mobile.rds.list

/**
 * What a view holder inside a common list supports beyond binding: taking a width the list gives it.
 */
interface VHSupportCommonListFunction {
    fun overrideWidth(width: Int)
}
