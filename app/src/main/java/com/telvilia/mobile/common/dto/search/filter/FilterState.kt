/*
 * Holds optional styling values for one filter appearance; every field defaults to null except
 * textSize, which defaults to 0, and the generated data-class equality compares all eight fields.
 */
package com.telvilia.mobile.common.dto.search.filter

import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.foundation.dto.VO

data class FilterState (
        val textColor: String? = null,
        val backgroundColor: String? = null,
        val borderColor: String? = null,
        val imageTintColor: String? = null,
        val imageAlpha: Float? = null,
        val imageBorder: BorderVO? = null,
        val textStyle: String? = null,
        val textSize: Int = 0
) : VO
