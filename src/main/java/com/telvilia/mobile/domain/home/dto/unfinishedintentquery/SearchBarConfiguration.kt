/*
 * Holds a search bar style switch that is false unless set.
 */
package com.telvilia.mobile.domain.home.dto.unfinishedintentquery

import com.telvilia.mobile.foundation.dto.VO

data class SearchBarConfiguration(
    val changeGwSearchBarStyle: Boolean = false
): VO
