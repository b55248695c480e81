/*
 * Sends the chosen client language to the remote repository, but only when DeviceUser reports a
 * login. Otherwise it yields a failed Completable and never touches the repository.
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.domain.mycoupang.common.domain.usecase.UpdateSelectedLanguageUseCase
import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepository

import io.reactivex.rxjava3.core.Completable

class UpdateSelectedLanguageUseCaseImpl(
    private val repository: SelectedLanguageRemoteRepository,
    private val deviceUser: DeviceUser
) : UpdateSelectedLanguageUseCase {

    override fun invoke(params: String): Completable {
        return if (deviceUser.isCoupangLogin()) {
            // The language string is passed on unchanged as the only entry, under the key
            // clientLanguage.
            val requestParams = mapOf(PARAM_CLIENT_LANGUAGE to params)
            repository.updateSelectedLanguage(REQUEST_URL, requestParams)
        } else {
            // The exception is not thrown here; it is carried inside the Completable and reaches
            // the subscriber's error path.
            Completable.error(IllegalStateException("User is not logged in"))
        }
    }

    companion object {
        const val PARAM_CLIENT_LANGUAGE = "clientLanguage"

        const val REQUEST_URL = "/v4/locale/modify"
    }
}
