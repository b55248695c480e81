/*
 * Loads the theme category menu from the URL that categoryUrlProvider gives, as an RxJava Single
 * that sends the device user's invalid-token handler and unwraps the response into a DealListVO.
 */
package com.telvilia.mobile.domain.category.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.category.data.exception.ApiError
import io.reactivex.rxjava3.core.Single

class ThemeCategoryMenuRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val categoryUrlProvider: CategoryUrlProvider,
    private val deviceUser: DeviceUser,
) : ThemeCategoryMenuRemoteDataSource {

    /**
     * Only "RET0000" with non-null rdata yields a value; otherwise ApiError with the server
     * message fails the Single.
     */
    @Throws(ApiError::class)
    private fun extractDealList(list: JsonDealList): DealListVO =
        if (list.getrCode() == "RET0000" && list.rdata != null) {
            list.rdata as DealListVO
        } else {
            throw ApiError(list.getrMessage())
        }

    /**
     * A negative maxRetries, such as -1, leaves the request's retry setting as it is; 0 or more is
     * passed to setMaxRetries unchanged.
     */
    override fun loadThemeCategoryMenu(maxRetries: Int): Single<DealListVO> {
        return network.get(categoryUrlProvider.themeCategoryRequestUrl, JsonDealList::class.java)
            .interceptor(deviceUser.invalidTokenHandler)
            .apply {
                if (maxRetries >= 0) {
                    setMaxRetries(maxRetries)
                }
            }
            .observe()
            .L0()
            .map(::extractDealList)
    }

}
