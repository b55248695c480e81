/*
 * Holds the home sections plus a height ratio read from a nested uiInfo map.
 */
package com.telvilia.mobile.paybox.ui.feature.main.model

data class PayboxHomeUiModel(
    val sections: List<SectionUiModel>,
    val heightRatio: Float
) {
    companion object {
        fun parseHeightRatio(uiInfo: Map<String, Any?>?): Float {
            // Only a Double under uiInfo.heightRatio counts. An Int, a missing key or a null map
            // gives 0.75f.
            return ((uiInfo?.get("uiInfo") as? Map<String, Any?>)?.get("heightRatio") as? Double)?.toFloat() ?: 0.75f
        }
    }
}
