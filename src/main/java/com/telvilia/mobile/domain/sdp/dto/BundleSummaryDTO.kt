/*
 * A bundle summary item that can be Java-serialized and hands its implicit-log data to logging
 * code.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundleSummaryVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.implicitlogging.ImplicitLogData
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider

import java.io.Serializable

/**
 * Callers must always pass action and enabled, even as null, because they have no defaults;
 * summary is the only property that can be reassigned.
 */
data class BundleSummaryDTO(
        var summary: BundleSummaryVO? = null,
        val action: ActionInfo?,
        val enabled: Boolean?,
        val bottomButtonList: List<RdsButtonWrapper>? = null) : BaseItemDTO(),
        Serializable, ImplicitLogDataProvider {

    /**
     * Returns the implicitLog held by this item as it stands, with no copy and no new data.
     */
    override fun provideImplicitLog(): ImplicitLogData? {
        return implicitLog
    }
}
