/*
 * Extension helpers that turn a page-name string and an optional data map into header text and
 * header and divider flags. ProductDetailHandleBarConfig uses them. The "showDivider" entry in the
 * map decides whether the fashion option picker counts as the cart variant, and that choice
 * changes both the header text and whether the header is hidden.
 */
@file:JvmName("ProductDetailHandleBarConfigKt")

package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import android.content.Context
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.duplo.ModuleManager

/**
 * Handlebar pages get an empty title. Other pages load a string resource through the application
 * context from ModuleManager. For example, "PAGE_FASHION_OPTION_PICKER" with showDivider set to
 * false gets the cart header, while with no map it gets the default header.
 */
fun String?.headerText(map: Map<String, Any?>? = null): String {
return if (isHandleBarPage()) {
""
} else {
when {
isCartOptionPicker(map) -> (ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context).getString(R.string.fashion_option_header_for_cart)
else -> (ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT) as Context).getString(R.string.fashion_option_header)
}
}
}

/**
 * This is true for the bottom sheet page and for the cart option picker.
 */
internal fun String.isHeaderHide(map: Map<String, Any?>?): Boolean {
return this == "PAGE_BOTTOM_SHEET_HANDLEBAR" || isCartOptionPicker(map)
}

/**
 * A null name gives false. Any name containing "HANDLEBAR" as a substring counts.
 */
fun String?.isHandleBarPage(): Boolean = this?.contains("HANDLEBAR") == true

private fun String?.isCartOptionPicker(map: Map<String, Any?>?): Boolean {
// The picker is the cart variant only when the divider is off. Since the divider defaults to on
// for this page, an explicit false is required.
return this == "PAGE_FASHION_OPTION_PICKER" && !readShowDivider(map)
}

// An explicit "showDivider" entry wins; otherwise only the fashion option picker shows the divider.
private fun String?.readShowDivider(map: Map<String, Any?>?): Boolean {
return (map?.get("showDivider") as? Boolean) ?: (this == "PAGE_FASHION_OPTION_PICKER")
}

internal fun String.isDividerShown(map: Map<String, Any?>?): Boolean = readShowDivider(map)
