/*
 * Callback that receives the position of a newly selected label.
 */
package com.telvilia.mobile.domain.search.commonviewtype.item

interface LabelSelectionListener {
    fun onLabelSelected(position: Int)
}
