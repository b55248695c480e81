/*
 * Creates RetailGuaranteeViewV2 instances for the list and times each constructor call: the start
 * time is read before construction and the range is closed right after it. That ViewCreateTime is
 * then stored on the view, so setData can attach it to the exposure logs.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.retailguarantee

import android.content.Context
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.domain.sdp.dto.RetailGuaranteeV2Entity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

class RetailGuaranteeViewV2Factory : ProductDetailViewHolderFactory<RetailGuaranteeV2Entity, RetailGuaranteeViewV2>(
    creator = { context: Context ->
        ViewCreateTime().let { createTime ->
            SystemClockProvider.currentTime().let { time ->
                RetailGuaranteeViewV2(context).apply {
                    viewCreateTime = createTime
                    createTime.setRange(time, SystemClockProvider.currentTime())
                }
            }
        }
    }
)
