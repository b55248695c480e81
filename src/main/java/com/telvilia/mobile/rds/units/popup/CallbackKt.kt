/*
 * Declares the click callback type, which receives the clicked view and the owning popup fragment.
 */
package com.telvilia.mobile.rds.units.popup

import android.view.View

typealias ButtonClickHandler = (View, RdsPopupFragment) -> Unit
