/*
 * Models a list view as either loading or normal, where normal carries an error message and the
 * ids of lists in error.
 */
package com.telvilia.mobile.common.dto.uwidget

import java.io.Serializable

sealed interface ListViewState : Serializable {
    data object Loading : ListViewState
    data class Normal(
        val errorMessage: String,
        val errorListIds: Set<String>
    ) : ListViewState
    companion object {
        private val emptyState = Normal(
            errorMessage = "",
            errorListIds = setOf()
        )
        fun getEmptyState() = emptyState
    }
}
