/*
 * Shows a size conversion chart through its view. When a view attaches, the presenter sends it the
 * chart and the position of the selected size within the fixed size list. It then checks a stored
 * preference flag. If the flag is not set and a coach mark exists, it shows the coach mark,
 * schedules it to hide and sets the flag.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

import com.telvilia.mobile.common.files.preference.BaseSharedPref
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSizeConversionChartVO
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter

class SizeConversionChartPresenter(private val chart: SdpSizeConversionChartVO? = null): MvpBasePresenter<SizeConversionChartView>() {
    companion object {
        const val GUIDE_IMAGE_SHOWED = "SDP_SIZE_CONVERSION_CHART_GUIDE_SHOWED"
        /**
         * Delay in milliseconds passed to hideGuideAfter, so the coach mark hides after five
         * seconds.
         */
        const val GUIDE_IMAGE_TIME = 5000L
    }
    private val sharedPref = SharedPref()

    override fun attachView(view: SizeConversionChartView) {
        super.attachView(view)
        // Binding runs after super.attachView, because bindChart reaches the view only through
        // getView().
        bindChart()
    }

    protected fun bindChart() {
        chart?.apply {
            // The index is null when nothing is selected or there is no fixed size list. indexOf
            // gives -1 when the selected value is not in sizeValues: selecting XL against values
            // [S, M, L] yields -1.
            getView().showChart(this, selectedSize?.let {
                fixedSize?.sizeValues?.indexOf(it)
            })
            // The flag is written only when a coach mark is present. A chart without one therefore
            // leaves the guide pending for a later chart that has one.
            if ( !sharedPref.readBoolean(GUIDE_IMAGE_SHOWED, false)) {
                coachMark?.let {
                    getView().showCoachMark(it)
                    getView().hideGuideAfter(GUIDE_IMAGE_TIME)
                    sharedPref.writeBoolean(GUIDE_IMAGE_SHOWED, true)
                }
            }
        }
    }

    /**
     * Thin wrapper that reads and writes booleans on the preference store obtained from
     * BaseSharedPref.
     */
    class SharedPref : BaseSharedPref() {
        fun readBoolean(key: String, defaultValue: Boolean): Boolean {
            return getSharedPref().getBoolean(key, defaultValue)
        }

        fun writeBoolean(key: String, value: Boolean) {
            getSharedPref().putBoolean( key, value)
        }
    }
}
