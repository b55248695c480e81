/*
 * Builds the newer intent for ServiceSelectionActivity. It carries a new-selection flag, the
 * region already chosen and the origin. Unlike the other builders, it adds no contribution
 * provider.
 */
package com.telvilia.mobile.domain.mycoupang.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.domain.mycoupang.common.deeplink.ServiceSelectionRemoteIntentNewBuilder
import com.telvilia.mobile.domain.mycoupang.ui.view.ServiceSelectionActivity

internal class ServiceSelectionRemoteIntentNewBuilderImpl : BaseRemoteIntentBuilder<ServiceSelectionRemoteIntentNewBuilder>(ServiceSelectionActivity::class.java), ServiceSelectionRemoteIntentNewBuilder {
    private var selectedRegion : String? = null
    private var from : String? = null
    /**
     * Starts false and only isNew() sets it, so the extra is false unless that call was made.
     */
    private var isNew : Boolean = false

    /**
     * Writes all three extras on every call, including null ones.
     */
    override fun configureIntent(intent: Intent) {
        intent.putExtra("isNew", isNew)
        intent.putExtra("selectedRegion", selectedRegion)
        intent.putExtra("from", from)
    }

    override fun from(from: String?): ServiceSelectionRemoteIntentNewBuilder = apply {
        this.from = from
    }

    override fun isNew(): ServiceSelectionRemoteIntentNewBuilder = apply {
        // 새로 선택(ServiceSelectionActivity)한 케이스
        isNew = true
    }

    /**
     * A null region is written as a null extra.
     */
    override fun selectedRegion(region: String?): ServiceSelectionRemoteIntentNewBuilder = apply {
        // 이미 선택된 상태
        selectedRegion = region
    }
}
