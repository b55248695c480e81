/*
 * Builds each AssuranceInfoView while timing its construction, and hands that timer to the new
 * view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.assurance

import android.content.Context
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.rds.renderengine.utils.ViewCreateTime
import com.telvilia.mobile.domain.sdp.dto.AssuranceInfoEntity
import com.telvilia.mobile.domain.sdp.presentation.view.widget.commonlist.viewholder.ProductDetailViewHolderFactory

class AssuranceInfoViewFactory : ProductDetailViewHolderFactory<AssuranceInfoEntity, AssuranceInfoView>(
    { context: Context ->
        // 뷰 생성 소요 시간 측정
        val viewCreateTime = ViewCreateTime()
        val startTime = SystemClockProvider.now()
        val view = AssuranceInfoView(context)
        /**
         * The same timer object is recorded right after this assignment, so the view sees the
         * measured time.
         */
        view.viewCreateTime = viewCreateTime
        viewCreateTime.record(startTime, SystemClockProvider.now())
        view
    }
)
