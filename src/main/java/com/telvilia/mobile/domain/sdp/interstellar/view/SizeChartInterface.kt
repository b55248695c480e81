/*
 * Marker view contract for the size chart, adding nothing to SdpView.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.view.SdpView

interface SizeChartInterface: SdpView {
}
