/*
 * Defines the UI operations an add-to-cart flow can drive: start, cancel and complete the cart
 * animation, show snackbars and confirmation or limit dialogs, move on through moveToPac, handle
 * popup and scheme actions, and show a recommendation list. Two nested static helpers substitute
 * defaults chosen by a bit mask before they forward to the real interface methods. Both reject a
 * non-null marker.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util.addcart;

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.cart.common.widget.CartAnimationDialog;
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse;
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddCartUiInterface {
    /**
     * Direction may be null here, unlike AddCartAnimation.startAnimation, which requires a
     * non-null direction.
     */
    void startAnimation(@Nullable final CartAnimationDialog.AtcAnimationDirection direction);
    void cancelAnimation();

    void completeAnimation(@Nullable final String pageName,
                           @Nullable final Add2CartResponse response, boolean isUnmatchedAnimation, boolean isExternalAtc);

    void showCompleteMessage(@Nullable final SnackbarVO snackbar, @Nullable final ImplicitLogDataProvider logDataProvider);

    void showSnackBar(@Nullable final SnackbarVO snackbar, @Nullable final ImplicitLogDataProvider logDataProvider);

    /**
     * Title and description must be non-null. Contents and both log values may be null.
     */
    void showOverwriteConfirmDialog(@NotNull final String title,
                                    @NotNull final String description,
                                    @Nullable final Map<String, Object> contents,
                                    @Nullable final LoggingVO positiveLog,
                                    @Nullable final LoggingVO negativeLog);

    void moveToPac(@Nullable final String pageName,
                   @Nullable final Add2CartResponse response, boolean isUnmatchedAnimation);

    void handlePopUpAction(@NotNull final PopupTemplateVO parsedAction);

    void processNextNativePage(@NotNull final String scheme);
    void showRecommendList(@Nullable final String pageName,
                           @Nullable final String pageKey,
                           @Nullable final Object marker,
                           @Nullable final ImplicitLogDataProvider logDataProvider,
                           boolean retry);
    void showAddWowHomeFittingCartMemberDialog(@Nullable final String message);
    void showBundleSizeOverLimitDialog(@Nullable final String message);

    final class DefaultImpls {
        // Bit 2 of the mask selects the default for isUnmatchedAnimation.
        public static void moveToPacDefault(AddCartUiInterface ui, String pageName, Add2CartResponse response,
                                            boolean isUnmatchedAnimation, int mask, Object marker) {
            // A non-null marker throws UnsupportedOperationException, so moveToPac is reached only
            // when marker is null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveToPac");
            }
            // Only bit 2 is tested: mask 4 forces isUnmatchedAnimation to false, while mask 3
            // forwards it as passed. pageName and response are forwarded unchanged in every case.
            ui.moveToPac(pageName, response, (mask & 4) != 0 ? false : isUnmatchedAnimation);
        }

        // Bits 0 and 1 of the mask select the defaults for snackbar and logDataProvider.
        public static void showCompleteMessageDefault(AddCartUiInterface ui, SnackbarVO snackbar,
                                                      ImplicitLogDataProvider logDataProvider, int mask, Object marker) {
            // Applies the same marker rule as moveToPacDefault before anything is shown.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showCompleteMessage");
            }
            // Example: mask 2 keeps snackbar but passes a null logDataProvider, mask 3 nulls both,
            // and mask 0 forwards both as given.
            ui.showCompleteMessage((mask & 1) != 0 ? null : snackbar, (mask & 2) != 0 ? null : logDataProvider);
        }
    }
}
