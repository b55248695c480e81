/*
 * Returns a new LiveData already holding the user info read once from the eng info provider; later
 * changes never reach it, and setting value directly needs the main thread.
 */
package com.telvilia.mobile.domain.search.domain.impl.engmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvilia.mobile.domain.eng.common.EngInfoProvider
import com.telvilia.mobile.domain.search.domain.contract.engmode.EngModeUseCase

class EngModeUseCaseImpl(
    private val engInfoProvider: EngInfoProvider
) : EngModeUseCase {
    override fun invoke(): LiveData<*> {
        return MutableLiveData<Any>().apply {
            value = engInfoProvider.getUserInfo()
        }
    }
}
