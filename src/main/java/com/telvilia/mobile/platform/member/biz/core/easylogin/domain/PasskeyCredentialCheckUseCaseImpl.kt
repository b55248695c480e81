/*
 * Checks whether a passkey credential exists by querying the repository on the IO scheduler and
 * delivering the result on the Android main thread; a response with null data is treated as true.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.platform.member.passkey.PasskeyCredentialCheckRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PasskeyCredentialCheckUseCaseImpl(
    private val passkeyCredentialCheckRepository: PasskeyCredentialCheckRepository,
) : PasskeyCredentialCheckUseCase {
    override fun isPasskeyCredentialExists(): Single<Boolean> =
        passkeyCredentialCheckRepository.get()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data ?: true }
}
