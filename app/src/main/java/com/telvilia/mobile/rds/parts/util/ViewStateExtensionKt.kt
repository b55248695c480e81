/*
 * Exposes the platform checked and enabled state attributes for module-internal use.
 */
package com.telvilia.mobile.rds.parts.util

internal val stateChecked: Int = android.R.attr.state_checked

internal val stateEnabled: Int = android.R.attr.state_enabled
