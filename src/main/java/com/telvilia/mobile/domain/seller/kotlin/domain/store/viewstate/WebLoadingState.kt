/*
 * Reports a web load outcome: success carrying its URL, or failure without data.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate

sealed class WebLoadingState {
  data class  LoadSuccess(val url :String) : WebLoadingState()
    object LoadFailed : WebLoadingState()
}
