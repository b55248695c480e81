/*
 * MVP view contract for the handle bar, extending MvpView and SdpDialogHelperInterface.
 * Implementations receive three groups of calls: list updates for the top, bottom and main widget
 * areas; navigation requests through login, processUrl and processAction; and user feedback
 * through snackbars, toasts and the e-gift quantity notice. Dismissal is offered with or without
 * state loss.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.widget;

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo;
import com.telvilia.mobile.domain.sdp.interfaces.util.SdpDialogHelperInterface;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarView extends MvpView, SdpDialogHelperInterface {
    void dismiss();

    void dismissAllowingStateLoss();

    void empty();

    void hideBottomButton();

    void login(@Nullable String str);

    void onBottomWidgetsUpdate(@NotNull List<? extends CommonListEntity> list);

    void onEntityListUpdate(@NotNull List<? extends CommonListEntity> list);

    void onTopWidgetsUpdate(@NotNull List<? extends CommonListEntity> list);

    void processAction(@NotNull ActionInfo actionInfo);

    void processUrl(@NotNull String str, @NotNull LoggingVO loggingVO);

    void showOverEGiftQuantity(int i);

    /**
     * Every parameter is nullable, so implementations must accept a call with any of type,
     * message, link, dismiss action or logging data absent.
     */
    void showRDSSnackBar(@Nullable Integer type, @Nullable String message, @Nullable String url, @Nullable Function0<Unit> onDismissAction, @Nullable LoggingVO loggingVO);

    void showSnackBar(@Nullable SnackbarVO snackbar);

    void showToast(@NotNull String message);
}
