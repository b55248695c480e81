/*
 * Shows or hides a list row according to an exposure strategy. The presenter is fetched once per
 * checker from the application's Hilt entry point. applyExposure asks that presenter about the
 * given strategy, which may be null, and returns false when the row is collapsed and true when it
 * is shown.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import dagger.hilt.android.EntryPointAccessors

class ExposureViewChecker(private val context: Context) {

    private val exposurePresenter: ExposurePresenter = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getExposurePresenter()

    // Collapses the view to zero height when the strategy disallows exposure, otherwise restores wrap_content
    fun applyExposure(view: View, exposureStrategyVO: ExposureStrategyVO?): Boolean {
        val isAllow = exposurePresenter.evaluateVo(exposureStrategyVO)
        if (!isAllow) {
            if (view.layoutParams != null) {
                val params = view.layoutParams
                params.height = 0
                // Reassigning the params object, even the same one, makes the view request a new
                // layout.
                view.layoutParams = params
            } else {
                // A view with no params yet receives RecyclerView params of full width and zero
                // height.
                view.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0)
            }
            return false
        }
        // When exposure is allowed, the height returns to wrap_content only if params exist; a
        // view without params is left as it is.
        view.layoutParams?.let {
            it.height = RecyclerView.LayoutParams.WRAP_CONTENT
            view.layoutParams = it
        }
        return true
    }
}
