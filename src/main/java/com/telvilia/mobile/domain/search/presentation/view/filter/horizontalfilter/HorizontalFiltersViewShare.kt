/*
 * Binds the generic ViewShare to HorizontalExposedFilterView, with the usual view constructors
 * generated by JvmOverloads for XML inflation.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.util.AttributeSet

import com.telvilia.mobile.domain.search.presentation.view.filter.exposedfilter.ViewShare
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport

@IgnoreInGeneratedCoverageReport
class HorizontalFiltersViewShare @JvmOverloads constructor(
	context: Context,
	attr: AttributeSet? = null, defStyle: Int = 0
) : ViewShare<HorizontalExposedFilterView>(context, attr, defStyle)
