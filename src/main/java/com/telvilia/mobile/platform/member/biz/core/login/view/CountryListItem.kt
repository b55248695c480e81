package com.telvilia.mobile.platform.member.biz.core.login.view

import com.telvilia.mobile.platform.member.dto.CountryInfo

/**
 * A row of the country list: a section title or a country.
 */
sealed class CountryListItem {
    data class Header(val title: String) : CountryListItem()

    data class Country(val country: CountryInfo) : CountryListItem()
}
