/*
 * Constants for the size conversion chart: a URL scheme and a key name for the chart object.
 */
package com.telvilia.mobile.domain.sdp.sizeconversion

object SizeConversionConstants {
    const val URL_SCHEME = "coupang://sdpSizeConversionChart"
    const val CHART_VO_KEY = "CHART_VO_KEY"
}
