package com.telvilia.mobile.domain.cart.business.wish.presentation.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 생성에 사용할 [CreationExtras] 를 결정한다.
 *
 * extrasProducer 가 값을 주면 그 값을, 아니면 owner 의 기본 extras 를,
 * 그마저 없으면 [CreationExtras.Empty] 를 반환한다.
 *
 * @param extrasProducer 호출 사이트가 주입하는 custom extras.
 * @param ownerDelegate owner 를 lazy 로 평가하는 delegate.
 */
class DefaultViewModelExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A producer, when given, always takes precedence, and the lazy owner is then never
        // resolved.
        extrasProducer?.invoke()?.let { return it }
        // Owners without a default factory fall back to Empty instead of failing.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
