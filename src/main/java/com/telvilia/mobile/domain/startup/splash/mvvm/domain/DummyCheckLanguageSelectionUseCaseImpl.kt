/*
 * This language check never shows the popup or saves a language; it always emits
 * MoveToMainActivity immediately.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class DummyCheckLanguageSelectionUseCaseImpl : CheckLanguageSelectionUseCase {
    override fun invoke(params: VoidRequest): Single<Result> {
        return Single.just(Result.MoveToMainActivity)
    }
}
