/*
 * Autocomplete item holding only an expanded flag, built through AutoCompleteVO's no-argument
 * constructor.
 */
package com.telvilia.mobile.domain.search.dto

import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO

data class RecentKeywordChipHandle(val isExpanded: Boolean) : AutoCompleteVO()
