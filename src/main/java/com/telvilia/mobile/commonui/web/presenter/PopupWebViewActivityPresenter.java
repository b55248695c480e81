/*
 * Drives a popup web view from a PopupWebViewModel holding its size, margins and height limits.
 * The constructor fills the model, and bindView configures the bound view once, choosing scroll
 * and height settings by display mode. setMargins and setClampedHeight change only the model,
 * while updateMargins, showWithDelay and updateContentHeight push model values to the view.
 * shouldOverrideUrl handles app-scheme links itself and leaves all other URLs to a callback.
 */
package com.telvilia.mobile.commonui.web.presenter;

import android.net.Uri;
import android.webkit.WebView;

import com.telvilia.mobile.common.application.CommonABTest;
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType;
import com.telvilia.mobile.common.event.webevent.WebEventManager;
import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.commonui.web.model.PopupWebViewModel;
import com.telvilia.mobile.commonui.web.view.PopupWebView;
import com.telvilia.mobile.commonui.web.view.ShouldOverrideCallback;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;

public class PopupWebViewActivityPresenter extends MvpBasePresenterModel<PopupWebViewModel, PopupWebView> {
    private static final String TAG = PopupWebViewActivityPresenter.class.getSimpleName();

    public PopupWebViewActivityPresenter(final String url, final int width, final int height, boolean isFullScreen, boolean isBottomSheet, boolean fixedHeight) {
        model().setUrl(url);
        model().setWidth(width);
        model().setHeight(height);
        // The margins are given in dp and converted to pixels here, in the left, top, right,
        // bottom order that setMargins expects.
        model().setMargins(
                WidgetUtil.dpToPx(28),
                WidgetUtil.dpToPx(103),
                WidgetUtil.dpToPx(28),
                WidgetUtil.dpToPx(102)
        );
        model().setFullScreen(isFullScreen);
        model().setBottomSheet(isBottomSheet);
        // setClampedHeight later keeps the content height between 30% and 80% of the popup height.
        model().setHeightRatios(0.8, 0.3);
        model().setFixedHeight(fixedHeight);
    }

    @Override
    public void bindView(PopupWebView webViewActivity) {
        super.bindView(webViewActivity);

        view().showProgress();

        if (model().isFixedHeight()) {
            view().setSelection(model().getWidth(), model().getHeight());
            view().setScrollPosition(model().getInnerWidth(), 0);
        }

        view().setRefreshEnabled(false);

        // Full screen is checked first, so it wins when both full screen and bottom sheet are set.
        // In the other two modes, -1 is passed when the height is not fixed.
        if (model().isFullScreen()) {
            view().setScrollEnabled(true);
        } else if (model().isBottomSheet()) {
            view().setScrollEnabled(false);
            if (model().isFixedHeight()) {
                view().setProgressValue(model().getInnerHeight());
            } else {
                view().setProgressValue(-1);
            }
        } else {
            view().setScrollEnabled(false);
            if (model().isFixedHeight()) {
                view().setTopOffset(model().getInnerHeight());
            } else {
                view().setTopOffset(-1);
            }
        }

        view().showMessage(model().getUrl());
    }

    @Override
    protected PopupWebViewModel createModel() {
        return new PopupWebViewModel();
    }

    /**
     * Returns true only when the URL passes the app-scheme check and handleScheme finishes. If
     * either throws, the error is logged and the callback decides.
     */
    public boolean shouldOverrideUrl(String url, Uri uri, ShouldOverrideCallback shouldOverrideCallback, WebView view) {
        try {
            if (SchemeUtil.isCoupangScheme(url)) {
                handleScheme(url, uri);
                return true;
            }

        } catch (Exception e) {
            L.e(TAG, e);
        }

        return shouldOverrideCallback.callback(view, url);
    }

    private void handleScheme(String url, Uri uri) {

        // Destinations are tested in order. Any app-scheme URL that is neither a close request nor
        // a login request goes to loadTitle with the full URL.
        if (SchemeUtil.hasDestination(uri, "closeWebPage")) {
            view().hideProgress();

        } else if (SchemeUtil.hasDestination(uri, "login")) {
            view().showDialog(uri.getQueryParameter("rUrl"),
                    uri.getQueryParameter("cUrl"));

            String message = uri.getQueryParameter("message");

            view().showAlert("FINISH_ANIMATION", false, message);
        } else {
            view().loadTitle(url);
        }
    }

    public void onCloseClicked() {
        logCloseWithoutSignUp();
        view().hideProgress();
    }

    /**
     * Both branches turn scrolling off; isNegative only picks whether the model's margins are
     * applied as view margins or as padding.
     */
    public void updateMargins(boolean isNegative) {
        if (isNegative) {
            view().setScrollEnabled(false);
            view().setMargins(
                    model().getLeftMargin(),
                    model().getTopMargin(),
                    model().getRightMargin(),
                    model().getBottomMargin()
            );
        } else {
            view().setScrollEnabled(false);
            view().setPadding(
                    model().getLeftMargin(),
                    model().getTopMargin(),
                    model().getRightMargin(),
                    model().getBottomMargin()
            );
        }
    }

    @Override
    protected void updateView() {

    }

    /**
     * Sends nothing unless the loyalty close logging test flag is on.
     */
    public void logCloseWithoutSignUp() {
        // close_without_sign_up 로깅
        if (! CommonABTest.isLoyaltyCloseLoggingEnabled()) {
            return;
        }

        final WebEvent webEvent = new WebEvent(LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.getValue(), null, 0L);
        WebEventManager.getInstance().send(webEvent);
    }

    /**
     * Takes a height in dp, clamps its pixel value to the model's minimum and maximum heights, and
     * recenters the popup. With a popup height of 2000 px the bounds are 600 and 1600, so a
     * request that converts to 400 px is raised to 600 and both vertical margins become 700.
     */
    public void setClampedHeight(int height) {
        int heightPixel = WidgetUtil.dpToPx(height);
        if (heightPixel < model().getMinHeight()) {
            model().centerVertically(model().getMinHeight());
        } else if (heightPixel > model().getMaxHeight()) {
            model().centerVertically(model().getMaxHeight());
        } else {
            model().centerVertically(heightPixel);
        }
    }

    public void updateContentHeight(boolean isFixedHeight) {
        if (isFixedHeight) {
            view().setScrollEnabled(false);
            view().setProgressValue(model().getInnerHeight());
        } else {
            view().setScrollEnabled(false);
            view().setTopOffset(model().getInnerHeight());
        }
    }

    /**
     * The values are cast to int, truncating toward zero (12.9 becomes 12), and only the model
     * changes; the view picks them up on the next updateMargins call.
     */
    public void setMargins(double leftMargin, double topMargin, double rightMargin, double bottomMargin) {
        model().setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
    }

    public void showWithDelay(boolean isNegative, double delaySeconds) {
        // The cast applies before the multiplication, so 1.5 seconds becomes 1 and then 1000 ms;
        // the same holds in hideWithDelay.
        view().setDelay((long) delaySeconds * 1000);
        updateMargins(isNegative);
    }

    public void hideWithDelay(boolean isNegative, double delaySeconds) {
        view().setVisibleAnimated(isNegative, (long) delaySeconds * 1000);
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            view().refresh();
        } else {
            view().dismiss();
        }
    }
}
