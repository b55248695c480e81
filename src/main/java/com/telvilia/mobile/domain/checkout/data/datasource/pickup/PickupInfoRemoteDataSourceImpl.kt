/*
 * Sends pickup receiver details to the checkout backend, either to validate them before landing or
 * to save them. Each public call builds a request body from a PickupIntentDTO through a private
 * builder that reads the address snapshot experiment flag. It then posts that body with a
 * "CHECKOUT" exception-collecting interceptor and a 10000 timeout, and composes the result with
 * CheckoutApiDataHandler for the expected response class. The flag is read on every call, so a
 * change applies to the next request.
 */
package com.telvilia.mobile.domain.checkout.data.datasource.pickup

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.domain.checkout.data.CheckoutApiDataHandler
import com.telvilia.mobile.domain.checkout.dto.JsonCheckoutPageDTO
import com.telvilia.mobile.domain.checkout.dto.pickup.PickupIntentDTO
import io.reactivex.rxjava3.core.Single

class PickupInfoRemoteDataSourceImpl(private val network: CoupangNetwork) : PickupInfoRemoteDataSource {
    /**
     * The snapshot id is null when the flag is off. Arguments are positional, so customerAddressId
     * comes before checkoutId here to match SaveRequestBody.
     */
    private fun buildSaveRequestBody(dto: PickupIntentDTO): SaveRequestBody {
        // The address snapshot id is only sent while the experiment is on
        return if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
            SaveRequestBody(dto.name, dto.phone, dto.customerAddressId, dto.checkoutId, dto.addressSnapshotId)
        } else {
            SaveRequestBody(dto.name, dto.phone, dto.customerAddressId, dto.checkoutId, null)
        }
    }

    /**
     * Follows the same flag rule as the save builder, but checkoutId comes before
     * customerAddressId to match ValidateRequestBody's declared order.
     */
    private fun buildValidateRequestBody(dto: PickupIntentDTO): ValidateRequestBody {
        return if (CommonABTest.isCheckoutAddressSnapshotEnabled()) {
            ValidateRequestBody(dto.name, dto.phone, dto.checkoutId, dto.customerAddressId, dto.addressSnapshotId)
        } else {
            ValidateRequestBody(dto.name, dto.phone, dto.checkoutId, dto.customerAddressId, null)
        }
    }

    override fun requestLanding(intentDTO: PickupIntentDTO): Single<*> {
        val url: String
        val requestBody: ValidateRequestBody
        // The reset CVS flow validates against a separate endpoint
        if (intentDTO.checkoutResetCvsFlow == true) {
            url = "/modular/v1/endpoints/12743/api/app/v1/address/user-pickup-validate-info"
            requestBody = buildValidateRequestBody(intentDTO)
            // This branch returns early. Its chain is the same as the shared one below, so both
            // endpoints return page DTO singles.
            return network.post(url, JsonCheckoutPageDTO::class.java)
                    .addInterceptor(CSPNetworkExceptionCollector("CHECKOUT"))
                    .timeout(10000)
                    .requestBody<Any>(requestBody)
                    .build()
                    .toSingle()
                    .compose(CheckoutApiDataHandler(false, JsonCheckoutPageDTO::class))
        } else {
            url = "/modular/v1/endpoints/12682/address/cvs-pickup-validate-info"
            requestBody = buildValidateRequestBody(intentDTO)
        }

        // Reached only on the standard path, with url and requestBody assigned in the else branch.
        return network.post(url, JsonCheckoutPageDTO::class.java)
                .addInterceptor(CSPNetworkExceptionCollector("CHECKOUT"))
                .timeout(10000)
                .requestBody<Any>(requestBody)
                .build()
                .toSingle()
                .compose(CheckoutApiDataHandler(false, JsonCheckoutPageDTO::class))
    }

    override fun savePickupInfo(intentDTO: PickupIntentDTO): Single<*> {
        val url = "/modular/v1/endpoints/12683/address/update-cvs-pickup"
        val requestBody = buildSaveRequestBody(intentDTO)

        // The save response is parsed as JsonSavePickupInfo, not the page DTO, and the handler is
        // typed to match.
        return network.post(url, JsonSavePickupInfo::class.java)
                .addInterceptor(CSPNetworkExceptionCollector("CHECKOUT"))
                .timeout(10000)
                .requestBody<Any>(requestBody)
                .build()
                .toSingle()
                .compose(CheckoutApiDataHandler(false, JsonSavePickupInfo::class))
    }
}
