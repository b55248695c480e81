/*
 * Emits the given auto easy-login state as an Event only when the Boolean result is false, the
 * opposite of ShowEasyLoginCanSwitchConsumer. Because value is set directly, accept must run on
 * the main thread.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels

import androidx.lifecycle.MediatorLiveData
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository
import com.telvilia.mobile.foundation.arch.Event
import io.reactivex.rxjava3.functions.Consumer

internal class ShowAutoEasyLoginCancelledSnackBarConsumer(
    private val data: MediatorLiveData<Event<HomeAutoEasyLoginRepository.AutoEasyLoginState>>,
    private val state: HomeAutoEasyLoginRepository.AutoEasyLoginState
) : Consumer<Boolean> {
    override fun accept(it: Boolean) {
        // 스위칭이 불가능함을 확인했을 때 스낵바를 전시하도록 지시하는 이벤트를 방출한다.
        if (!it) data.value = Event(state)
    }
}
