/*
 * Base for popup windows that present horizontal chip filters, leaving showing and closing to
 * subclasses.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.widget.PopupWindow
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel

abstract class BaseHorizontalChipFilterWindow(context: Context) : PopupWindow(context) {
    /**
     * All arguments except position are nullable, so implementations must handle their absence.
     */
    abstract fun show(filterView: HorizontalExposedFilterView?, mViewModel: HorizontalFilterBottomSheetViewModel?, keyword: String?, position: Int)
    abstract fun close()
}
