/*
 * Ties a selection to its parent dropdown, and neither may be null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class SubDropdownSelection(
    val parentDropdown: Dropdown,
    val parentSelection: Selection,
)
