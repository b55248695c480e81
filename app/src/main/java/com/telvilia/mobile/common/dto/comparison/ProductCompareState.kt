/*
 * Carries one vendor item's selected, disabled and visible comparison flags.
 */
package com.telvilia.mobile.common.dto.comparison

data class ProductCompareState(private val vendorItemId: String, val selected: Boolean, val disabled: Boolean, val visible: Boolean)
