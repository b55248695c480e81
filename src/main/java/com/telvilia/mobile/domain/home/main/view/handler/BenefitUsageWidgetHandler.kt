/*
 * Contract for a widget handler that is given the shared item list and adapter, with hooks for
 * cancel, retry count and reset.
 */
package com.telvilia.mobile.domain.home.main.view.handler

import com.telvilia.mobile.common.domainmodel.product.CoupangBaseAdapter
import com.telvilia.mobile.common.dto.CommonListEntity

interface BenefitUsageWidgetHandler {
    fun update(itemList: MutableList<CommonListEntity>, adapter: CoupangBaseAdapter?)

    fun onCancel()

    fun updateCount(count: Int)

    fun reset()
}
