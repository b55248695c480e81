/*
 * Holds a tire fit widget's state: the API response, an info item and a vehicle detail. Each
 * property is public to read but changes only through its setter. All are nullable and start as
 * null, meaning not loaded yet.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.tirefit

import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FindingVehicleDetailVO
import com.telvilia.mobile.domain.sdp.common.model.dto.TireFitInfoVO
import com.telvilia.mobile.domain.sdp.redesign.dto.TireFitInfoItemDTO

class TireFitModel {
    // 타이어 적합여부 API 응답값
    var tireFitInfo: TireFitInfoVO? = null
        private set

    /**
     * Separate from the API response and replaced only through setInfoItem.
     */
    var infoItem: TireFitInfoItemDTO? = null
        private set

    /**
     * Vehicle detail comes from the vehicle search model, not from the tire fit response.
     */
    var vehicleDetail: FindingVehicleDetailVO? = null
        private set

    fun setTireFitInfo(tireFitInfo: TireFitInfoVO?) {
        this.tireFitInfo = tireFitInfo
    }

    fun setInfoItem(infoItem: TireFitInfoItemDTO?) {
        this.infoItem = infoItem
    }

    fun setVehicleDetail(vehicleDetail: FindingVehicleDetailVO?) {
        this.vehicleDetail = vehicleDetail
    }
}
