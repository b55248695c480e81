/*
 * Declares a marker type with no members, whose type parameter is covariant and limited to View
 * subtypes.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.view.View

interface OptionViewInterface<out T : View>
