/*
 * Immutable snapshot of the country picker screen: full and filtered lists, current pick, search
 * text and last error message.
 */
package com.telvilia.mobile.platform.member.biz.core.login.view

import com.telvilia.mobile.platform.member.dto.CountryInfo

data class CountrySelectUiState(
    val allCountries: List<CountryInfo> = emptyList(),
    val filteredCountries: List<CountryInfo> = emptyList(),
    val selectedCountry: CountryInfo? = null,
    val query: String = "",
    val error: String? = null
)
