/*
 * Log interactor for the dialog that reads its tracking referrer from the injected store; entity
 * logging does nothing here and no schema builder is supplied.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.referrer.ReferrerStore
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder

class ReviewBottomDialogTrackingLogger(
    private val referrerStore: ReferrerStore
) : BaseLogInteractor() {
    override fun trackingReferrer(): String {
        // Read on each call, so it follows later changes in the store.
        return referrerStore.trackingReferrer
    }

    override fun logEntity(entity: CommonListEntity) {

    }

    override fun createSchemaModelBuilder(logData: LumberJackLogData?, target: String?): SchemaModelBuilder? {
        return null
    }
}
