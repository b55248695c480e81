/*
 * Navigation and UI contract for the product list screen. Callers use it to close the screen,
 * return to the first category tab, open login, web, detail, deal-list or scheme-handler targets,
 * and show the add-to-cart error snackbar, the share dialog or the handle bar. bind attaches a
 * ProductListAction whose three methods have the same names and signatures as three router
 * methods.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.commonui.share.ShareVO;
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductListRouter {
    void bind(@NotNull ProductListAction action);

    void finish();

    void backToFirstCategoryTab();

    void moveToSchemeHandler(@NotNull String url);

    void moveToLoginPage();

    /**
     * Overload of the no-argument form that also takes an Integer, which may be null.
     */
    void moveToLoginPage(@Nullable Integer integer);

    void moveToMobileWebPage();

    void moveToDetail(@NotNull ProductBannerEntity bannerEntity, @Nullable ExtraDTO dto);

    void moveToDealProductList(@NotNull CategoryVO categoryVO);

    void startPopupWebViewWithRequestCode(@Nullable String url);

    /**
     * message may be null. isNeedLogin and iconResType come from the add-to-cart result types,
     * next to the snackbar type.
     */
    void showAddCartErrorMessage(@NotNull AddToCartOnProductListUseCase.Result.SnackBarMessageType snackBarMessageType, @Nullable String message, boolean isNeedLogin, @NotNull AddToCartOnProductListUseCase.Result.IconResType iconResType);

    void showShareDialog(@NotNull ShareVO shareVO);

    /**
     * onClick takes the entity, a String, an Integer and a Double and returns Unit, which is
     * Kotlin's equivalent of void, so Java callers return Unit.INSTANCE.
     */
    void showHandleBar(@NotNull ProductVitaminEntity data, @NotNull Function4<? super ProductVitaminEntity, ? super String, ? super Integer, ? super Double, Unit> onClick, @NotNull HandleBar handleBar);

    interface ProductListAction {
        void backToFirstCategoryTab();

        void showAddCartErrorMessage(@NotNull AddToCartOnProductListUseCase.Result.SnackBarMessageType snackBarMessageType, @Nullable String message, boolean isNeedLogin, @NotNull AddToCartOnProductListUseCase.Result.IconResType iconResType);

        void showShareDialog(@NotNull ShareVO shareVO);
    }
}
