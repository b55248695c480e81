/*
 * Holds one option's label, whether it is shown as selected, and the value handed back when it is
 * tapped.
 */
package com.telvilia.mobile.commonui.widget.dialog

data class SimpleSingSelectData<T>(val name: String,
                                   val isSelected: Boolean,
                                   val returnData: Any?) {

}
