/*
 * Defines an error that signals a search home entity is empty.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.model

sealed class SearchHomeError(message: String?) : Throwable(message) {

    class EmptyError : SearchHomeError("Entity is empty")
}
