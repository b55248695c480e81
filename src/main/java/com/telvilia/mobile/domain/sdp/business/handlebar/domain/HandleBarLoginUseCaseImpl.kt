/*
 * Reports the user's login state as a Single that reads the device user each time it is
 * subscribed.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.common.account.DeviceUser

import io.reactivex.rxjava3.core.Single

class HandleBarLoginUseCaseImpl(
        private val deviceUser: DeviceUser
) : HandleBarLoginUseCase {
    override fun invoke(): Single<Boolean> {
        return Single.create {
            // The flag is read when the Single is subscribed, not when invoke is called.
            it.onSuccess(deviceUser.isCoupangLogin)
        }
    }
}
