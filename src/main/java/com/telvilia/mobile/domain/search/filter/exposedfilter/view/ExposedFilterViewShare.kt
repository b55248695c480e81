/*
 * Fixes the generic ViewShare to ExposedFilterView as a concrete view class, which the container
 * looks up in its layout.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.view

import android.content.Context
import android.util.AttributeSet

class ExposedFilterViewShare @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewShare<ExposedFilterView>(context, attrs, defStyleAttr)
