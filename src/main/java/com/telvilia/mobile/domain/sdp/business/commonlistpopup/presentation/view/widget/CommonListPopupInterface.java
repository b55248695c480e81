/*
 * View contract for the list popup in the MVP pattern: a presenter drives it through cart messages
 * and snackbars, the loading indicator, theme, list content, cart navigation, scheme redirects and
 * dismissal. The cart-message methods pass an isRds flag straight through to the view.
 * showCartMessageAboveDialog has two overloads, one taking a prepared SnackbarVO and one taking
 * plain text with a drawable resource id.
 */
package com.telvilia.mobile.domain.sdp.business.commonlistpopup.presentation.view.widget;

import androidx.annotation.DrawableRes;

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerInfo;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.PacBehaviorVO;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.rds.theme.Theme;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CommonListPopupInterface extends MvpView {
    void showCartMessageWithAction(@Nullable String message, @DrawableRes int res, @Nullable String actionText, @Nullable LoggingVO loggingVO, boolean isRds, @Nullable String actionUrl);

    void showCartErrorMessage(@Nullable String message, boolean isRds);

    void showCartMessage(@Nullable String message, boolean isRds);

    void showCartMessageAboveDialog(@Nullable SnackbarVO snackbar);

    void showCartMessageAboveDialog(@Nullable String message, @DrawableRes int iconResId);

    void dismiss();

    void showLoading(boolean show);

    void updateView();

    void updateFreshThresholdProgress();

    void updateTheme(@Nullable Theme theme);

    /**
     * Replaces one carousel item at the given position, unlike updateEntityList, which swaps the
     * whole list.
     */
    void updateCarouselSingleItemView(int position, @NotNull CommonListEntity commonListEntity);

    void updateEntityList(@Nullable List<? extends CommonListEntity> entityList);

    /**
     * Fills the popup in one call with banner, link, main and flex-box entity lists, price and
     * flags; every reference argument is nullable, so an implementation has to cope with a missing
     * banner or list.
     */
    void displayContent(@Nullable BannerInfo bannerInfo, @Nullable LinkVO linkVO, @Nullable List<? extends CommonListEntity> entityList, @Nullable List<? extends CommonListEntity> flexBoxEntityList, @Nullable String coupangUUID, @Nullable Double price, boolean isAdult, @Nullable PacBehaviorVO pacBehavior, @Nullable Boolean doBuyKeep, boolean isStore);

    void moveToCart();

    void showRequestError(@Nullable HttpNetworkError error);

    void redirectToScheme(@NotNull String scheme);

    void showPACFlexboxSnackbar(@Nullable FlexBoxVO flexBoxVO, @Nullable PacBehaviorVO pacBehavior);

    void showPACSnackBar(@Nullable SnackbarVO snackbar, @Nullable PacBehaviorVO pacBehavior);

    final class DefaultImpls {}
}
