/*
 * Loads a dynamic template banner from a URL the caller supplies. The body is parsed as
 * JsonDynamicTemplate, and ApiDataHandler emits a DynamicTemplateEntity or fails with an ApiError.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.banner

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler

import io.reactivex.rxjava3.core.Single

class DcoSearchHomeBannerDataSourceImpl(
    private val network: CoupangNetwork,
): DcoSearchHomeBannerDataSource {

    override fun invoke(
        searchHomeBannerUrl: String,
    ): Single<DynamicTemplateEntity> {
        // checkJsonSuccess is false, so the response's success flag is ignored. The call fails
        // with DataNotAvailable only when the data is missing or has the wrong type.
        return network.get(
            url = searchHomeBannerUrl,
            type = JsonDynamicTemplate::class.java,
        )
            .execute()
            .L0()
            .compose(ApiDataHandler<DynamicTemplateEntity>(checkJsonSuccess = false, type = DynamicTemplateEntity::class))
    }
}
