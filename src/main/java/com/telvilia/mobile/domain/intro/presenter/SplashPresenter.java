/*
 * Drives the splash screen: it resets or logs out the session based on how the app was launched,
 * starts the intro fetch, and turns the result into either a move to the main screen or an update
 * prompt. IntroInteractor reports back through the IntroCallback methods and InspectionInteractor
 * through InspectionDialogCallback, and each outcome is forwarded to SplashView. Dialog button
 * clicks return through onErrorDialogClick and onUpdateDialogClick, which log the choice and then
 * retry, close or continue. The intro response also writes the execute type, expire time and
 * splash theme into IntroSharedDataStore. releaseResources cancels the interactors and resets the
 * push badge.
 */
package com.telvilia.mobile.domain.intro.presenter;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.serviceinfo.ServiceInfoVO;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.inspection.InspectionInteractor;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.internal.schema.AppInstallMarketInfo;
import com.telvilia.mobile.domain.intro.AppExecuteType;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.model.interactor.logger.IntroErrorLogger;
import com.telvilia.mobile.domain.intro.model.SplashModel;
import com.telvilia.mobile.domain.intro.model.interactor.IntroInteractor;
import com.telvilia.mobile.domain.intro.model.interactor.LogoutInteractor;
import com.telvilia.mobile.domain.intro.model.interactor.logger.LatencyLogger;
import com.telvilia.mobile.domain.intro.model.interactor.logger.SplashLogger;
import com.telvilia.mobile.domain.intro.model.source.IntroSharedDataStore;
import com.telvilia.mobile.domain.intro.view.SplashView;
import com.telvilia.mobile.domain.notification.common.module.IMessagingTokenUpdater;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SplashPresenter extends MvpBasePresenterModel<SplashView, SplashModel> implements IntroInteractor.IntroCallback, InspectionInteractor.InspectionDialogCallback {

    @NonNull
    private final LatencyLogger latencyLogger;
    /**
     * Holds the splash state this class writes: execute type, expire time, splash file name and
     * download key. applySplashTheme both writes and reads its file name.
     */
    @NonNull
    private final IntroSharedDataStore sharedDataStore;
    @NonNull
    private final LogoutInteractor logoutInteractor;
    @NonNull
    private final SplashLogger splashLogger;
    @NonNull
    private final InspectionInteractor inspectionInteractor;
    @NonNull
    private final IntroInteractor introInteractor;
    @NonNull
    private final PushBehavior pushBehavior;
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final IMessagingTokenUpdater messagingTokenUpdater;
    /**
     * Shared by onEmptyResponse, onInitError, onIntroFailed and onErrorDialogClick, so error
     * impressions and the clicks on the error dialog go to one logger.
     */
    @NonNull
    private final IntroErrorLogger errorLogger;

    public SplashPresenter(@NonNull final LatencyLogger latencyLogger,
                           @NonNull final IntroSharedDataStore sharedDataStore,
                           @NonNull final LogoutInteractor logoutInteractor,
                           @NonNull final SplashLogger splashLogger,
                           @NonNull final InspectionInteractor inspectionInteractor,
                           @NonNull final IntroInteractor introInteractor,
                           @NonNull final PushBehavior pushBehavior,
                           @NonNull final DeviceUser deviceUser,
                           @NonNull final IMessagingTokenUpdater messagingTokenUpdater,
                           @NonNull final IntroErrorLogger errorLogger) {
        this.latencyLogger = latencyLogger;
        this.sharedDataStore = sharedDataStore;
        this.logoutInteractor = logoutInteractor;
        this.splashLogger = splashLogger;
        this.inspectionInteractor = inspectionInteractor;
        this.introInteractor = introInteractor;
        this.pushBehavior = pushBehavior;
        this.deviceUser = deviceUser;
        this.messagingTokenUpdater = messagingTokenUpdater;
        this.errorLogger = errorLogger;
    }

    /**
     * Copies three launch flags from deviceUser into the model. handleLogoutFlow later reads them
     * back from the model instead of asking deviceUser again.
     */
    @Override
    protected SplashModel createModel() {
        return SplashModel.builder()
                .setFromPush(deviceUser.isFromPush())
                .setDeepLinkUrl(deviceUser.getDeepLinkUrl())
                .setSkipSplash(deviceUser.isSkipSplash())
                .build();
    }

    /**
     * Logs an error impression before asking the view to show a network error.
     */
    @Override
    public void onEmptyResponse() {
        errorLogger.logImpression();
        getView().showNetworkError();
    }

    /**
     * Only records failure details tagged "Intro". Unlike onEmptyResponse and onIntroFailed, it
     * shows nothing and logs no impression.
     */
    @Override
    public void onInitError(final String errorCode, final String errorMsg) {
        errorLogger.setFailureInfo("Intro", errorCode, errorMsg);
    }

    /**
     * Deletes the messaging token first, then hands the response and the execute type from
     * AppExecuteTypeReader to handleIntroResult.
     */
    @Override
    public void onIntroLoaded(final IntroVO introVO) {
        messagingTokenUpdater.deleteToken();
        handleIntroResult(introVO, AppExecuteTypeReader.read());
    }

    /**
     * Reached through InspectionDialogCallback after onRetryRequired requests inspection; the
     * dialog is passed straight to the view.
     */
    @Override
    public void showDialog(String title, String message, boolean isStart) {
        getView().showAlertDialog(title, message, isStart);
    }

    @Override
    public void onIntroFailed(String msg) {
        errorLogger.logImpression();
        getView().showErrorMessage(msg);
    }

    /**
     * The session is reset or logged out from the model's launch flags before any fetch starts.
     * initInteractor receives the TTI logger before startIntroFetch is given this class as
     * callback along with the same logger. Results arrive later through the IntroCallback methods.
     */
    public void startIntroFlow() {
        handleLogoutFlow();
        introInteractor.initInteractor(latencyLogger.getTtiLogger());
        introInteractor.startIntroFetch(this, latencyLogger.getTtiLogger());
        logInstallMarket();
    }

    public void startLatencyTimer() {
        latencyLogger.startTracking();
    }

    public void stopLatencyTimer() {
        latencyLogger.endTracking();
    }

    public void logDialogEvent(final SplashLogger.DialogEventSrc eventSrc, final String eventLabel, final String eventValue) {
        splashLogger.logUpdatePopupEvent(eventSrc, eventLabel, eventValue);
    }

    public void logSplashShown() {
        splashLogger.logIntroView();
    }

    /**
     * Only FORCED and OPTIONAL, compared case-insensitively, show a popup, and each logs a view
     * event first. Any other flag, including null, does nothing.
     */
    public void showUpdatePopup(String updateFlag, DialogInterface.OnClickListener clickListener) {
        final SplashLogger.DialogEventSrc eventSrc = SplashLogger.DialogEventSrc.VIEW_UPDATE_POPUP;
        if ("FORCED".equalsIgnoreCase(updateFlag)) {
            splashLogger.logUpdatePopupEvent(eventSrc, "force", "");
            getView().showForcedUpdatePopup(clickListener);
        } else if ("OPTIONAL".equalsIgnoreCase(updateFlag)) {
            splashLogger.logUpdatePopupEvent(eventSrc, "optional", "");
            getView().showOptionalUpdatePopup(clickListener);
        }
    }

    /**
     * which is a DialogInterface button constant. Positive logs a refresh click and restarts app
     * init with this class as callback. Negative finishes. Neutral shows a close notice and then
     * finishes. Other values are ignored.
     */
    public void onErrorDialogClick(final int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            errorLogger.logRefreshClick();
            introInteractor.startAppInit(this);
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            errorLogger.logDialogCloseClick();
            getView().onFinish();
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            errorLogger.logGoWebClick();
            getView().showCloseNotice();
            getView().onFinish();
        }
    }

    /**
     * Positive continues to main for any flag and logs "no" only for OPTIONAL. Negative logs "yes"
     * for FORCED or OPTIONAL and then dismisses. For example, which=BUTTON_NEGATIVE with
     * updateFlag="forced" logs (CLICK_UPDATE_POPUP, "force", "yes") and then calls
     * onUpdateDismissed.
     */
    public void onUpdateDialogClick(final int which, final String updateFlag) {
        final SplashLogger.DialogEventSrc src = SplashLogger.DialogEventSrc.CLICK_UPDATE_POPUP;
        if (DialogInterface.BUTTON_POSITIVE == which) {
            if ("OPTIONAL".equalsIgnoreCase(updateFlag)) {
                splashLogger.logUpdatePopupEvent(src, "optional", "no");
            }
            getView().proceedToMain();
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            if ("FORCED".equalsIgnoreCase(updateFlag)) {
                splashLogger.logUpdatePopupEvent(src, "force", "yes");
            } else if ("OPTIONAL".equalsIgnoreCase(updateFlag)) {
                splashLogger.logUpdatePopupEvent(src, "optional", "yes");
            }
            getView().onUpdateDismissed();
        }
    }

    public void saveSplashValue(final String uri) {
        sharedDataStore.setDownloadKey(uri);
    }

    /**
     * startLatencyTimer, stopLatencyTimer and reportLatency map to startTracking, endTracking and
     * stopTracking respectively, which are three separate calls on latencyLogger.
     */
    public void reportLatency() {
        latencyLogger.stopTracking();
    }

    /**
     * Cancels the inspection and logout interactors, disposes the intro interactor and resets the
     * push badge. It does not touch the view.
     */
    public void releaseResources() {
        inspectionInteractor.cancel();
        introInteractor.dispose();
        logoutInteractor.cancel();
        pushBehavior.resetBadge();
    }

    /**
     * Requests inspection again with this class as the dialog callback, which routes any resulting
     * dialog to showDialog.
     */
    @Override
    public void onRetryRequired() {
        inspectionInteractor.request(this);
    }

    /**
     * response must be a non-null IntroVO, because the cast and getServiceInfo run before the try.
     * Inside the try, any exception, such as one from a null service info, is only logged, and the
     * view is then neither moved on nor shown an update dialog.
     */
    private void handleIntroResult(Object response, AppExecuteType tts) {
        // The execute type is saved before the response is read, so it is stored even if the rest
        // of the handling fails.
        sharedDataStore.updateExecuteType(tts);
        IntroVO introVO = (IntroVO) response;
        ServiceInfoVO serviceInfoVO = introVO.getServiceInfo();
        try {
            applySplashTheme(introVO.getThemeInfo());
            sharedDataStore.setExpireTime(serviceInfoVO.getCurrentDate());

            // An empty or NONE flag, in any case, goes straight to main. For example, "none"
            // proceeds, while "OPTIONAL" shows the update dialog with that flag.
            if (StringUtil.isEmpty(serviceInfoVO.getUpdateFlag()) || "NONE".equalsIgnoreCase(serviceInfoVO.getUpdateFlag())) {
                getView().proceedToMain();
            } else {
                getView().showUpdateDialog(serviceInfoVO.getUpdateFlag());
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    /**
     * Without a theme or an image URL, the cached splash is cleared. Otherwise the background
     * colour, or "" when it is empty, is written as the file name, and the download is skipped
     * only when that string equals the decimal hashCode of the image URL.
     */
    private void applySplashTheme(ThemeInfoVO themeInfoVO) {
        if (themeInfoVO != null && !StringUtil.isEmpty(themeInfoVO.getSplashImageUrl())) {
            if (StringUtil.isEmpty(themeInfoVO.getSplashBackgroundColor())) {
                sharedDataStore.setFileName("");
            } else {
                sharedDataStore.setFileName(themeInfoVO.getSplashBackgroundColor());
            }

            // The stored value is the hash of the last downloaded image URL
            if (sharedDataStore.getFileName().equals(String.valueOf(themeInfoVO.getSplashImageUrl().hashCode()))) {
                return;
            }

            sharedDataStore.downloadSplash(themeInfoVO.getSplashImageUrl());
        } else {
            sharedDataStore.clearCache();
        }
    }

    /**
     * Sends one install-market record carrying the device's tracking code through the shared
     * logger instance.
     */
    private void logInstallMarket() {
        String trackingCode = deviceUser.getTrackingCode();
        final AppInstallMarketInfo loggingVO = AppInstallMarketInfo.builder()
                .setTrackingCode(trackingCode)
                .build();
        FluentLogger.getInstance().withData(loggingVO).log();
    }

    // Clears the login session depending on how the app was launched
    private void handleLogoutFlow() {
        // A push launch with skip-splash set logs out and resets the session only when no deep
        // link is present. Any other launch always resets the session and also logs out when it
        // came from push. For example, fromPush=true with skipSplash=false logs out and resets,
        // while fromPush=false only resets.
        if (getModel().isSkipSplash() && getModel().isFromPush()) {
            if (StringUtil.isEmpty(getModel().getDeepLinkUrl())) {
                logoutInteractor.logout();
                deviceUser.resetSession();
            }
        } else {
            if (getModel().isFromPush()) {
                logoutInteractor.logout();
            }
            deviceUser.resetSession();
        }
    }

    /**
     * Returns the stored file name that applySplashTheme compares against the image URL's hash.
     */
    public String getSplashImageHash() {
        return sharedDataStore.getFileName();
    }

    public String getSplashBackgroundColor() {
        return sharedDataStore.getUrl();
    }
}
