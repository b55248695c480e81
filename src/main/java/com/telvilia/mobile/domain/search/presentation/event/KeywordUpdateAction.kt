/*
 * View state for a keyword update, where keyword may be null and notifyTextChange defaults to
 * false.
 */
package com.telvilia.mobile.domain.search.presentation.event

import com.telvilia.mobile.foundation.arch.ViewState

data class KeywordUpdateAction(val keyword: String?, val notifyTextChange: Boolean = false): ViewState
