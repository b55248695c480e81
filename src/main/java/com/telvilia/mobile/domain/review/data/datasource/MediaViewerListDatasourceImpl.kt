/*
 * Fetches one page of media viewer review summary and list data, building the request URL from the
 * paging, sort, filter, date range, keyword, option and theme arguments through the URL provider.
 * A feature flag decides both a path rewrite on that URL and which JSON class parses the reply.
 * When the flag is on, the newer response shape is mapped back into ReviewSummaryWithUrlVO, so
 * callers get the same type either way. Each request carries the device user's invalid-token
 * handler followed by the caller's test headers.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListWithUrlNewVO
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListWithUrlVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlNewVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryWithUrlVO
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.util.url.ReviewUrlProvider
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.platform.rds.theme.Theme

import io.reactivex.rxjava3.core.Single

class MediaViewerListDatasourceImpl(
    private val network: CoupangNetwork,
    private val urlProvider: ReviewUrlProvider,
    private val deviceUser: DeviceUser,
) : MediaViewerListDatasource {
    /**
     * 후기 요약정보 & 후기목록을 얻어온다.
     */
    override fun loadMediaViewerList(
        page: Int,
        productId: String?,
        vendorItemId: String?,
        market: String?,
        sortType: String?,
        filterType: String?,
        fromTimestamp: Long?,
        toTimestamp: Long?,
        keyword: String?,
        sizeOption: String?,
        colorOption: String?,
        theme: Theme?,
        withAd: Boolean,
        nextPageKey: String?,
        repImgLp: String?,
        testRequestHeaders: List<Interceptor<*>>,
    ): Single<ReviewSummaryWithUrlVO> {
        // Declared as var because the flag branch below may replace the path; nothing is sent yet.
        var requestUrl: String = urlProvider.getMediaViewerListUrl(
            page,
            productId,
            vendorItemId,
            market,
            sortType,
            filterType,
            fromTimestamp,
            toTimestamp,
            keyword,
            sizeOption,
            colorOption,
            theme,
            withAd,
            nextPageKey,
            repImgLp
        )
        if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            // String.replace swaps every occurrence and leaves the URL unchanged if the segment is
            // absent, so ".../modular/v1/pages/49/rlp/landing?page=1" becomes
            // ".../modular/v1/pages/10103/rlp/landing?page=1".
            requestUrl = requestUrl.replace(
                "/modular/v1/pages/49/rlp/landing",
                "/modular/v1/pages/10103/rlp/landing"
            )
        }

        // Reads the same flag as above, because the rewritten path and the newer response class go
        // together; both checks must agree.
        return if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
            network.get(
                requestUrl,
                JsonReviewListWithUrlNewVO::class.java
            )
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptors(testRequestHeaders)
                .setOption(true)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewSummaryWithUrlNewVO::class))
                .map {
                    // Copies the five fields the legacy type takes, in its constructor order. Any
                    // other field on the newer response is dropped here.
                    ReviewSummaryWithUrlVO(
                        it.productReviewListV2,
                        it.rlpLanding,
                        it.bottomButtonList,
                        it.nextPageKey,
                        it.filterOptionsSDUI,
                    )
                }
        } else {
            network.get(
                requestUrl,
                JsonReviewListWithUrlVO::class.java
            )
                .addInterceptor(deviceUser.invalidTokenHandler)
                .addInterceptors(testRequestHeaders)
                .setOption(true)
                .build()
                .L0()
                .compose(ReviewApiDataHandler(ReviewSummaryWithUrlVO::class))
        }
    }
}
