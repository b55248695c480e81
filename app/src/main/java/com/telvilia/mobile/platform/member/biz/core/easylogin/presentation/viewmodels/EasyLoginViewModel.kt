/*
 * Turns UI requests into observable events for a screen. The page-decision use case runs on the IO
 * scheduler, and its result is delivered on the main thread before being published to
 * pageLiveEvent. The other three methods publish their argument, or Unit for refresh, straight to
 * their own streams. The subscription is tied to lifecycleScopeProvider.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import android.os.Bundle
import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DecideEasyLoginPageUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.EasyLoginPageParams
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.EasyLoginPage
import com.telvilia.mobile.platform.member.dto.LoginConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EasyLoginViewModel @Inject constructor(
    private val decideEasyLoginPageUseCase: DecideEasyLoginPageUseCase
) : AutoDisposeViewModel() {

    private val _pageLiveEvent = MutableLiveEvent<EasyLoginPage>()
    val pageLiveEvent: LiveEvent<EasyLoginPage> = _pageLiveEvent

    /**
     * The payload is nullable, so callers can pass an absent config through to observers.
     */
    private val _loginConfigLiveEvent = MutableLiveEvent<LoginConfig?>()
    val loginConfigLiveEvent: LiveEvent<LoginConfig?> = _loginConfigLiveEvent

    private val _dataLiveEvent = MutableLiveEvent<Bundle>()
    val dataLiveEvent: LiveEvent<Bundle> = _dataLiveEvent

    private val _refreshEvent = MutableLiveEvent<Unit>()
    val refreshLiveEvent: LiveEvent<Unit> = _refreshEvent

    fun refresh() {
        _refreshEvent.setEvent(Unit)
    }

    fun postLoginConfig(loginConfig: LoginConfig?) {
        _loginConfigLiveEvent.setEvent(loginConfig)
    }

    @Suppress("CheckResult")
    fun decideEasyLoginPage(easyLoginPageParams: EasyLoginPageParams) {
        // The use case is called with the params wrapped in a Request, and AutoDispose ends the
        // subscription with the view model's scope.
        decideEasyLoginPageUseCase(DecideEasyLoginPageUseCase.Request(easyLoginPageParams))
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
            .subscribe { result ->
                when (result) {
                    is DecideEasyLoginPageUseCase.Result.Show -> _pageLiveEvent.setEvent(result.page)
                }
            }
    }

    /**
     * With the default empty Bundle, a call with no data still emits a non-null event.
     */
    fun postData(data: Bundle = Bundle()) {
        _dataLiveEvent.setEvent(data)
    }
}
