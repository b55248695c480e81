/*
 * Declares what WarrantyViewPresenter can drive on the warranty widget: binding its content,
 * showing or resetting bundle-option rows, and toggling the whole view or its insurance block.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import com.telvilia.mobile.domain.sdp.common.model.dto.BundleOptionVO
import com.telvilia.mobile.domain.sdp.common.model.dto.WarrantyWidgetVO
import com.telvilia.mobile.domain.sdp.view.SdpView

interface WarrantyViewInterface : SdpView {
    fun bindWidget(warrantyWidget: WarrantyWidgetVO)
    fun showBundleOptions(bundleOption: BundleOptionVO)
    fun resetBundleOptionChecks()
    fun setInsuranceContainerVisible(visible: Boolean)
    fun setVisible(visible: Boolean)
}
