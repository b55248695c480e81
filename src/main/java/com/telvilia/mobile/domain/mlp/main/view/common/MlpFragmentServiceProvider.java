/*
 * Service locator for the fragment: each getter hands out one dependency, such as the
 * multi-account local data source, the PLP and cart model providers, the cart service, the
 * checkout intent builder, the popup builder, the QATCUseCaseProvider and the impression log
 * manager. Seven getters are declared non-null, so callers may use them directly.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.mlp.interfaces.simplelogin.repository.SimpleLoginRepository;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.datasource.MultiAccountsLocalDataSource;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpFragmentServiceProvider {
    @NotNull
    MultiAccountsLocalDataSource getMultiAccountsLocalDataSource();

    @NotNull
    PlpModelProvider getPlpModelProvider();

    @NotNull
    CartModelProvider getCartModelProvider();

    @NotNull
    CommonListPopupBuilder getCommonListPopupBuilder();

    @NotNull
    ICartService getCartService();

    @NotNull
    CheckoutRemoteIntentBuilder getCheckoutRemoteIntentBuilder();

    /**
     * May be null, so callers must check before using simple login.
     */
    @Nullable
    SimpleLoginRepository getSimpleLoginRepository();

    @NotNull
    QATCUseCaseProvider getQATCUseCaseProvider();

    /**
     * Nullable as well; when absent, viewable impression logging has no manager to use.
     */
    @Nullable
    ViewableImpressionLogManager getViewableImpressionLogManager();

    final class DefaultImpls {
    }
}
