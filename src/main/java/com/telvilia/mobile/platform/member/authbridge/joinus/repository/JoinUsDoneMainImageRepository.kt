/*
 * Supplies SignUpVO for the sign-up completion screen as a Single, keyed by five string arguments.
 */
package com.telvilia.mobile.platform.member.authbridge.joinus.repository

import com.telvilia.mobile.platform.member.authbridge.joinus.model.dto.SignUpVO

import io.reactivex.rxjava3.core.Single

interface JoinUsDoneMainImageRepository {

    fun get(
            accountType: String,
            fraud: String,
            language: String,
            agreeCollect: String,
            agreeMarketing: String
    ): Single<SignUpVO>

    /**
     * Ignores every argument and emits at once without any network access.
     */
    object DummyImpl : JoinUsDoneMainImageRepository {

        override fun get(
                accountType: String,
                fraud: String,
                language: String,
                agreeCollect: String,
                agreeMarketing: String
        ): Single<SignUpVO> {
            // Emits an instance whose fields are all defaults: null, or false for showCloseButton.
            return Single.just(SignUpVO())
        }
    }
}
