/*
 * Holds the category ad list from a response; the list may be null.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo

import com.telvilia.mobile.foundation.dto.VO

class C3AdsListVO(
    val categoryAdList: List<C3AdVO>?
) : VO
