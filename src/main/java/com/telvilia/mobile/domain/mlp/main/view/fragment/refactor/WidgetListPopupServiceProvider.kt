/*
 * Gives the popup fragment's injected services to the view model factory through the
 * MlpFragmentServiceProvider interface. Each property copies the matching field of the fragment
 * once, when the provider is constructed. The fragment creates it lazily, so later reassignment of
 * a fragment field is not reflected here.
 */
package com.telvilia.mobile.domain.mlp.main.view.fragment.refactor

import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository
import com.telvilia.mobile.domain.mlp.main.view.common.MlpFragmentServiceProvider
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource

/**
 * Construction reads lateinit fields, so it throws UninitializedPropertyAccessException if it runs
 * before the fragment has been injected.
 */
class WidgetListPopupServiceProvider(fragment: DefaultWidgetListPopupFragment) :
    MlpFragmentServiceProvider {
    /**
     * The fragment exposes this service as _viewableImpressionLogManager; here it is published
     * under the interface's name, viewableImpressionLogManager.
     */
    override val viewableImpressionLogManager: ViewableImpressionLogManager = fragment._viewableImpressionLogManager
    override val cartModelProvider: CartModelProvider = fragment.cartModelProvider
    override val plpModelProvider: PlpModelProvider = fragment.plpModelProvider
    override val qATCUseCaseProvider: QATCUseCaseProvider = fragment.qATCUseCaseProvider
    override val cartService: ICartService = fragment.cartService
    override val checkoutRemoteIntentBuilder: CheckoutRemoteIntentBuilder =
        fragment.checkoutRemoteIntentBuilder
    override val commonListPopupBuilder: CommonListPopupBuilder = fragment.commonListPopupBuilder
    override val multiAccountsLocalDataSource: MultiAccountsLocalDataSource =
        fragment.multiAccountsLocalDataSource
    override val simpleLoginRepository: SimpleLoginRepository =
        fragment.simpleLoginRepository
}
