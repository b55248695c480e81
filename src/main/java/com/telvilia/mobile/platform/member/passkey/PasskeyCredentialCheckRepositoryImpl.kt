/*
 * Fetches the passkey credential check for the current member by sending Member.getUserUuid() as
 * the uuid query parameter.
 */
package com.telvilia.mobile.platform.member.passkey

import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.passkey.vo.PasskeyCredentialCheckVO
import io.reactivex.rxjava3.core.Single

class PasskeyCredentialCheckRepositoryImpl(
    private val passkeyApi: PasskeyApi
) : PasskeyCredentialCheckRepository {

    override fun get(): Single<PasskeyCredentialCheckVO> {
        // A response without rData fails the Single with the exception its
        // createBadResponseException builds.
        return passkeyApi.checkPasskeyCredentialExists(mapOf(QUERY_PARAM_UUID to Member.getUserUuid()))
            .map { it.rData ?: throw it.createBadResponseException() }
    }

    private companion object {
        private const val QUERY_PARAM_UUID = "uuid"
    }
}
