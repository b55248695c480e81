/*
 * Fixes ViewShare's type to ExposedFilterView, so getView and setViewById work with that view.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter

import android.content.Context
import android.util.AttributeSet

class ExposedFilterViewShare @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewShare<ExposedFilterView>(context, attrs, defStyleAttr)
