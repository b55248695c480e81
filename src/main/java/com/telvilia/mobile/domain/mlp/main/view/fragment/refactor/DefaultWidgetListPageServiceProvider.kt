/*
 * Exposes a fixed set of the fragment's injected dependencies through MlpFragmentServiceProvider.
 * Each property copies the fragment's field when the provider is constructed, so it has to be
 * built after injection. The fragment creates it lazily and only when its config flag is on.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider

class DefaultWidgetListPageServiceProvider(fragment: DefaultWidgetListPageFragment) : MlpFragmentServiceProvider {
    override val viewableImpressionLogManager = fragment._viewableImpressionLogManager
    override val cartModelProvider = fragment.cartModelProvider
    override val plpModelProvider = fragment.plpModelProvider
    override val qATCUseCaseProvider = fragment.qATCUseCaseProvider
    override val cartService = fragment.cartService
    override val checkoutRemoteIntentBuilder = fragment.checkoutRemoteIntentBuilder
    override val commonListPopupBuilder = fragment.commonListPopupBuilder
    override val multiAccountsLocalDataSource = fragment.multiAccountsLocalDataSource
    override val simpleLoginRepository = fragment.simpleLoginRepository
}
