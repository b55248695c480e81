/*
 * Implements IRocketpayApi without any network call. The suspend coven request answers at once
 * with one fixed response object, whatever it is given. The fingerprint activation and failure
 * logging members declare Nothing as their return type, so a call to either never returns
 * normally.
 */
package com.telvilia.mobile.payment.internal.network.mock

import com.telvilia.mobile.payment.internal.network.IRocketpayApi
import com.telvilia.mobile.payment.vo.request.RocketpayFingerprintActivationReqVo
import com.telvilia.mobile.payment.vo.request.RocketpayLoggingForFailureCheckReqVo
import com.telvilia.mobile.payment.vo.request.RocketpayTheNefariousUnderworldCovenReqVO
import com.telvilia.mobile.payment.vo.response.RocketpayTheNefariousUnderworldCovenResVo

class FingerpringMockApi : IRocketpayApi {
    override fun requestPaymentFingerprintActivation(reqVo: RocketpayFingerprintActivationReqVo): Nothing =
        TODO("Not yet implemented")

    /**
     * Returns the same fixed result for any vo.
     */
    override suspend fun requestTheNefariousUnderworldCoven(vo: RocketpayTheNefariousUnderworldCovenReqVO) =
        RocketpayTheNefariousUnderworldCovenResVo(true, "")

    override fun requestloggingFailure(reqVo: RocketpayLoggingForFailureCheckReqVo): Nothing =
        TODO("Not yet implemented")
}
