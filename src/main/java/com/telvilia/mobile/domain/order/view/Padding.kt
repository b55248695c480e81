/*
 * Holds left, top, right and bottom padding values, each defaulting to zero.
 */
package com.telvilia.mobile.domain.order.view

data class Padding(val left: Int = 0,
                   val top: Int = 0,
                   val right: Int = 0,
                   val bottom: Int = 0)
