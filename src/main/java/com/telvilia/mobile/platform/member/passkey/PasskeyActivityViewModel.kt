/*
 * Runs the passkey URL lookup and exposes its result: getRegisterPasskeyUrl subscribes to the use
 * case and posts the result into a private live data read through passkeyUrlResult, while
 * logSchema forwards schema models to the log interactor.
 */
package com.telvilia.mobile.platform.member.passkey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.postEvent
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PasskeyActivityViewModel(
    private val getRegisterPasskeyUrlUseCase: GetRegisterPasskeyUrlUseCase,
    private val logInteractor: ILogInteractor
) : AutoDisposeViewModel() {
    private val mutablePasskeyUrlResult = MutableLiveData<GetRegisterPasskeyUrlUseCase.Result>()
    /**
     * Exposed as LiveData so only this view model can write results.
     */
    val passkeyUrlResult: LiveData<GetRegisterPasskeyUrlUseCase.Result>
        get() = mutablePasskeyUrlResult

    fun getRegisterPasskeyUrl(
        registerPasskey: Boolean,
        pageName: String,
        serviceType: String,
    ) {
        // The subscription is bound to lifecycleScopeProvider, so AutoDispose disposes it when
        // that scope ends.
        getRegisterPasskeyUrlUseCase(GetRegisterPasskeyUrlUseCase.Param(registerPasskey, pageName, serviceType))
            .`as`(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe(mutablePasskeyUrlResult::postEvent)
    }

    fun logSchema(model: SchemaModel?) {
       model?.let { logInteractor.log(it) }
    }
}
