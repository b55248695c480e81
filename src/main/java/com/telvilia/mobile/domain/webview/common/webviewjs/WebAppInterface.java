/*
 * Exposes native actions to page scripts through an Android WebView JavaScript bridge, with each
 * public annotated method callable from JavaScript under the name held in NAME. Bridge calls
 * arrive off the main thread, so most methods that touch the UI first resolve the hosting Activity
 * from the stored context and then post a private helper with runOnUiThread. Results go back in
 * one of four ways: as Activity results through setResult, sometimes followed by finish; through
 * listener callbacks supplied at construction; through Hilt entry-point singletons; or by
 * evaluating a JavaScript callback in the stored WebView. Each constructor fills a different
 * subset of the listener and WebView fields and leaves the rest null, and rdsDialogListener is
 * filled only by setRdsDialogListener.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler;
import com.telvilia.mobile.commonui.share.chooser.IntentChooser;
import com.telvilia.mobile.commonui.share.picker.ShareHelper;
import com.telvilia.mobile.commonui.share.picker.ShareHelperFactory;
import com.telvilia.mobile.commonui.share.receiver.SharingCallbackReceiver;
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint;
import com.telvilia.mobile.domain.notification.interfaces.nudging.NudgingDataStore;
import com.telvilia.mobile.domain.webview.common.OpenAppNotificationSettingsListener;
import com.telvilia.mobile.domain.webview.common.RequestAppNotificationSettingsListener;
import com.telvilia.mobile.domain.webview.common.ToggleReviewTranslateListener;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.rebuild.view.WebviewActivityResultObserver;
import com.telvilia.mobile.domain.webview.common.view.LingoBottomSheetListener;
import com.telvilia.mobile.domain.webview.common.view.OpenAppSettingsPopup;
import com.telvilia.mobile.domain.webview.common.view.RdsDialogListener;
import com.telvilia.mobile.domain.webview.common.view.SnackBarListener;
import com.telvilia.mobile.domain.webview.common.view.serviceSelect.ServiceSelectionDialog;
import com.telvilia.mobile.domain.webview.common.view.serviceSelect.ServiceSelectionDialogBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.google.gson.JsonSyntaxException;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.EntryPointAccessors;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppInterface {
    private final static String TAG = "WebAppInterface";

    public final static String NAME = "CoupangApp";
    /**
     * Used both to find the hosting Activity and to reach Hilt entry points; methods that require
     * a non-null Activity silently do nothing when none is found.
     */
    private Context context;
    /**
     * Target for evaluateJavascript callbacks; only the two constructors taking a WebView set it,
     * and the query methods skip their callback when it is null.
     */
    private WebView webView;
    private ServiceSelectionDialog.RegionSelectListener regionSelectListener;
    private ServiceSelectionDialog.LanguageSelectListener languageSelectListener;
    /**
     * These listeners stay null unless passed in, and every caller of them checks for null before
     * invoking.
     */
    private SnackBarListener snackBarListener;
    private OpenAppNotificationSettingsListener openAppNotificationSettingsListener;
    private RequestAppNotificationSettingsListener requestAppNotificationSettingsListener;
    private ToggleReviewTranslateListener toggleReviewTranslateListener;
    private LingoBottomSheetListener lingoBottomSheetListener;
    /**
     * Set only through setRdsDialogListener; showRdsDialog checks it for null before posting
     * showRdsPopup, which then calls it without a check.
     */
    private RdsDialogListener rdsDialogListener;

    /**
     * Minimal form with no WebView and no listeners, so JavaScript callbacks and listener-driven
     * actions are skipped for instances built this way.
     */
    public WebAppInterface(Context context) {
        this.context = context;
    }

    public WebAppInterface(Context context, ServiceSelectionDialog.RegionSelectListener regionSelectListener,
                           ServiceSelectionDialog.LanguageSelectListener languageSelectListener,
                           SnackBarListener snackBarListener,
                           OpenAppNotificationSettingsListener openAppNotificationSettingsListener,
                           RequestAppNotificationSettingsListener requestAppNotificationSettingsListener,
                           ToggleReviewTranslateListener toggleReviewTranslateListener,
                           LingoBottomSheetListener lingoBottomSheetListener) {
        // Delegates with a null WebView, so the query methods never invoke their JavaScript
        // callbacks for instances built this way.
        this(context, regionSelectListener, languageSelectListener, snackBarListener, openAppNotificationSettingsListener,
                requestAppNotificationSettingsListener, toggleReviewTranslateListener, lingoBottomSheetListener, null);
    }

    /**
     * Context plus WebView only: enough for the query-and-callback methods, but every listener
     * stays null.
     */
    public WebAppInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }

    public WebAppInterface(Context context, ServiceSelectionDialog.RegionSelectListener regionSelectListener,
                           ServiceSelectionDialog.LanguageSelectListener languageSelectListener,
                           SnackBarListener snackBarListener,
                           OpenAppNotificationSettingsListener openAppNotificationSettingsListener,
                           RequestAppNotificationSettingsListener requestAppNotificationSettingsListener,
                           ToggleReviewTranslateListener toggleReviewTranslateListener,
                           LingoBottomSheetListener lingoBottomSheetListener, WebView webView) {
        this.context = context;
        this.regionSelectListener = regionSelectListener;
        this.languageSelectListener = languageSelectListener;
        this.snackBarListener = snackBarListener;
        this.openAppNotificationSettingsListener = openAppNotificationSettingsListener;
        this.requestAppNotificationSettingsListener = requestAppNotificationSettingsListener;
        this.toggleReviewTranslateListener = toggleReviewTranslateListener;
        this.lingoBottomSheetListener = lingoBottomSheetListener;
        this.webView = webView;
    }

    /**
     * 설정 > 알림 설정으로 이동하는 콜백
     */
    private void invokeOpenAppNotificationSettings() {
        // Reached on the UI thread through openAppNotificationSettingsWithResult; without a
        // listener the request does nothing.
        if (openAppNotificationSettingsListener != null) {
            openAppNotificationSettingsListener.onOpenAppNotificationSettingsWithResult();
        }
    }

    private void showOpenAppSettingsPopup(String allowedMenu, String notAllowedParam) {
        // A new popup instance is created per call and shown with the context as given; it is
        // reached only through the UI-thread post in openAppSettingsPopup.
        new OpenAppSettingsPopup().show(context, allowedMenu, notAllowedParam);
    }

    private void showBottomSheetAction(String openBottomSheetActionVOString) {
        try {
            // Resolves the shared Gson through the Hilt application entry point on each call, then
            // parses the JSON into OpenBottomSheetActionVO.
            CommonUiModuleEntryPoint commonUiModuleEntryPoint = EntryPointAccessors.fromApplication(context,  CommonUiModuleEntryPoint.class);
            OpenBottomSheetActionVO vo = commonUiModuleEntryPoint.getCommonGsonProvider().getDefaultGson().fromJson(openBottomSheetActionVOString, OpenBottomSheetActionVO.class);
            // Gson returns null for a null or empty input string, so those cases show nothing
            // instead of throwing.
            if (vo != null) {
                CommonBottomSheetHandler.INSTANCE.showUWidgetBottomSheet(context, vo);
            }
        } catch (JsonSyntaxException | IllegalStateException e) {
            // Malformed JSON surfaces as JsonSyntaxException and a type mismatch can surface as
            // IllegalStateException; both are sent to the crash reporter instead of propagating
            // out of the posted runnable.
            CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
            commonModuleEntrypoint.getCrashlytics().logException(e);
        }
    }

    /**
     * 린고 위젯 콜백 청취
     *
     * @param widgetName
     */
    private void notifyLingoBottomSheet(String widgetName) {
        if (lingoBottomSheetListener != null) {
            lingoBottomSheetListener.onCalled(widgetName);
        }
    }

    // share
    private void showShareChooser(String dialogTitle, String message, String packageName, PendingIntent callback) {
        // Casts the stored context itself to Activity, so this path needs a context that is an
        // Activity, not merely one that wraps an Activity.
        IntentChooser.Builder builder = new IntentChooser.Builder((Activity) context);
        builder.setTitle(dialogTitle);
        builder.setText(message);
        builder.setPackageName(packageName);
        builder.setCallback(callback);
        builder.build().show();
    }

    // queryNativeKeyStringValue JS 함수 콜백 실행 함수
    private void invokeJsCallbackWithString(String callbackName, String data) {
        // JSONObject.quote escapes the data and wraps it in double quotes so it forms a JavaScript
        // string literal; for example, callbackName onValue with data abc evaluates
        // onValue("abc"). Callers post this to the UI thread, where evaluateJavascript must run.
        String json = JSONObject.quote(data);
        webView.evaluateJavascript(callbackName + "(" + json + ")", null);
    }

    // queryNativeKeyValue JS 함수 콜백 실행 함수
    private void invokeJsCallbackWithNumber(String callbackName, Long timestamp) {
        // The Long is concatenated directly, so a callback cb with 12345 evaluates cb(12345) and a
        // null timestamp evaluates cb(null).
        webView.evaluateJavascript(callbackName + "(" + timestamp + ")", null);
    }

    private void invokeRequestNotificationSettings() {
        if (requestAppNotificationSettingsListener != null) {
            requestAppNotificationSettingsListener.onRequestAppNotificationSettings();
        }
    }

    private void saveReviewAITag(String data) {
        // Writes through the web local data source taken from the Hilt entry point; setReviewAITag
        // posts this onto the UI thread.
        CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
        commonModuleEntrypoint.getWebLocalDataSource().setAiTagData(data);
    }

    /**
     * Receives the component chosen in showShareDialog and ignores it, so the choice has no
     * further effect here.
     */
    private static void handleShareComponent(ComponentName name) {
        // do nothing
    }

    private void notifyToggleReviewTranslate(boolean isTranslated) {
        if (toggleReviewTranslateListener != null) {
            toggleReviewTranslateListener.onToggleReviewTranslate(isTranslated);
        }
    }

    private void showRdsPopup(PopupTemplateVO vo) {
        rdsDialogListener.showDialog(vo);
    }

    /**
     * @param jsonData 이전 페이지로 넘길 결과 데이터 입니다.
     */
    @JavascriptInterface
    public void finishWebViewAndShowPopup(@Nullable String jsonData) {
        WebViewJavaScriptLogger.logCurrentMethod();

        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // Hands jsonData back under KEY_DATA with RESULT_OK before finishing; the result must
            // be set before finish for it to be delivered. Without an Activity, nothing happens.
            Intent intent = new Intent();
            intent.putExtra("KEY_DATA", jsonData);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void notifyWebEventResult(@Nullable String jsonData) {
        WebViewJavaScriptLogger.logCurrentMethod();

        // Null input does nothing, and any parse failure or missing key is swallowed by the empty
        // catch below.
        if (jsonData != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);

                // getString throws when either key is absent, so both keys must be present even
                // for events other than the one handled below.
                final String event = jsonObject.getString("event");
                final String rocketFreshResultCode = jsonObject.getString("rocketFreshAddress");

                // Example: event FRESH_ADDRESS_UPSERT with the second key equal to OK puts Y under
                // KEY_DATA; any other code puts N.
                if ("FRESH_ADDRESS_UPSERT".equals(event)) {
                    boolean success = "OK".equals(rocketFreshResultCode);
                    final Intent intent = new Intent();
                    intent.putExtra("KEY_DATA", success ? "Y" : "N");

                    Activity activity = ActivityUtil.findActivity(context);
                    if (activity != null) {
                        // Sets the result without finishing, so the Activity stays open; an
                        // observer Activity is then told the result is already handled.
                        activity.setResult(Activity.RESULT_OK, intent);

                        if (activity instanceof WebviewActivityResultObserver) {
                            ((WebviewActivityResultObserver) activity).notifyActivityResultHandled();
                        }
                    }
                }
            } catch (Exception e) {
                //Do nothing
            }
        }
    }

    /**
     * @param updateType 서비스 구분 타입
     * @param id         서비스에서 사용하는 id값
     * @param data       이전 페이지로 넘길 결과 데이터 입니다.
     */
    @JavascriptInterface
    public void onUpdateHome(String updateType, String id, String data, boolean finishView) {
        WebViewJavaScriptLogger.logCurrentMethod();

        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // Returns the three strings under separate keys. The result is set either way, and
            // finishView only decides whether the screen closes now.
            Intent intent = new Intent();
            intent.putExtra("KEY_UPDATE_TYPE", updateType);
            intent.putExtra("KEY_ID", id);
            intent.putExtra("KEY_DATA", data);
            activity.setResult(Activity.RESULT_OK, intent);
            if (finishView) {
                activity.finish();
            }
        }
    }

    /**
     * 설정 > 알림 설정으로 이동
     */
    @JavascriptInterface
    public void openAppNotificationSettings() {
        // Unlike the WithResult variant, this calls the push behavior directly on the bridge
        // thread, with no Activity lookup and no result.
        final NotificationSingletonEntryPoint singletonEntryPoint = EntryPointAccessors.fromApplication(context,  NotificationSingletonEntryPoint.class);
        singletonEntryPoint.getPushBehavior().openNotificationSystemSetting();
    }

    @JavascriptInterface
    public void openAppNotificationSettingsWithResult() {
        WebViewJavaScriptLogger.logCurrentMethod();

        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // Posted to the UI thread because bridge methods run on a WebView background thread.
            activity.runOnUiThread(() -> invokeOpenAppNotificationSettings());
        }
    }

    @JavascriptInterface
    public void openAppSettingsPopup(@NonNull String allowedMenu, @NonNull String notAllowedParam) {
        WebViewJavaScriptLogger.logCurrentMethod();
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> showOpenAppSettingsPopup(allowedMenu, notAllowedParam));
        }
    }

    /**
     * 웹 화면에서 바텀시트 열기를 요청할 때 사용
     *
     * @param jsonString OpenBottomSheetActionVO 형식의 JSON 문자열
     */
    @JavascriptInterface
    public void openBottomSheet(@Nullable String jsonString) {
        WebViewJavaScriptLogger.logCurrentMethod();
        Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // Both parsing and display happen inside the posted runnable, so their failures are
            // handled there and not in this method.
            activity.runOnUiThread(() -> showBottomSheetAction(jsonString));
        }
    }

    /**
     * 린고 위젯 콜백을 수신할 때 사용
     */
    @JavascriptInterface
    public void openLingoBottomSheet(@Nullable String jsonString) {
        WebViewJavaScriptLogger.logCurrentMethod();
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> notifyLingoBottomSheet(jsonString));
        }
    }

    /**
     * 웹 화면에서 아이템 공유
     */
    @JavascriptInterface
    public void openShareDialog(@Nullable String parameter) {
        // Built before parsing, with request code 0 and FLAG_UPDATE_CURRENT, so every share reuses
        // one PendingIntent slot and updates its extras. FLAG_MUTABLE keeps the Intent modifiable,
        // and Android 12 and later require one mutability flag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, SharingCallbackReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        try {
            JSONObject jsonObject = new JSONObject(parameter);
            // optString returns an empty string for a missing message or packageName, while a
            // missing dialogTitle falls back to the share string resource.
            String message = jsonObject.optString("message");
            String dialogTitle = jsonObject.optString("dialogTitle", context.getString(R.string.share));
            String packageName = jsonObject.optString("packageName");
            Activity activity = ActivityUtil.findActivity(context);
            activity.runOnUiThread(() -> showShareChooser(dialogTitle, message, packageName, pendingIntent));

        } catch (JSONException e) {
            // Parse failures are logged and reported, and the PendingIntent created above is then
            // left unused.
            L.d(TAG, e);
            CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
            commonModuleEntrypoint.getCrashlytics().logException(e);
        }
    }

    @JavascriptInterface
    public void queryNativeKeyStringValue(@NonNull String key) {
        try {
            // The key argument is a JSON object that must name callbackName; the whole string, not
            // just one field, is then passed to the shared preference query.
            JSONObject bundle = new JSONObject(key);
            String callbackName = bundle.optString("callbackName", null);

            // Without a callback there is nothing to answer, so the lookup is skipped.
            if (Objects.isNull(callbackName) || callbackName.isEmpty()) {
                return;
            }

            final Activity activity = ActivityUtil.findActivity(context);
            CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
            String data = commonModuleEntrypoint.getWebViewDataSharedPref().queryNativeKeyValue(key);

            // A missing or empty value is replaced with a fixed placeholder so the callback still
            // fires; queryNativeKeyValue returns silently in the same case.
            if (Objects.isNull(data) || data.isEmpty()) {
                data = "\"\"";
            }


            // Needs both the WebView and an Activity, because the evaluateJavascript call is
            // posted to the UI thread.
            if (webView != null && activity != null) {
                // Copied into a final local because data was reassigned, and lambdas can only
                // capture effectively final variables.
                String finalData = data;
                activity.runOnUiThread(() -> invokeJsCallbackWithString(callbackName, finalData));
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @JavascriptInterface
    public void queryNativeKeyValue(@NonNull String key) {
        WebViewJavaScriptLogger.logCurrentMethod();

        try {
            JSONObject bundle = new JSONObject(key);
            String callbackName = bundle.optString("callbackName", null);

            if (Objects.isNull(callbackName) || callbackName.isEmpty()) {
                return;
            }

            final Activity activity = ActivityUtil.findActivity(context);
            CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
            String data = commonModuleEntrypoint.getWebViewDataSharedPref().queryNativeKeyValue(key);

            // Unlike the string variant, no callback is made when the stored value is missing or
            // empty.
            if (Objects.isNull(data) || data.isEmpty()) {
                return;
            }

            if (webView != null && activity != null) {
                // If NumberUtil.parseLongOrNull yields null, the callback receives the literal
                // null.
                Long timestamp = NumberUtil.parseLongOrNull(data);
                activity.runOnUiThread(() -> invokeJsCallbackWithNumber(callbackName, timestamp));
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    @JavascriptInterface
    public void requestUserNotificationSettings() {
        WebViewJavaScriptLogger.logCurrentMethod();

        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> invokeRequestNotificationSettings());
        }
    }

    /**
     * 지정한 시간(hour) 동안 바텀 배너 노출을 제한합니다.
     */
    @JavascriptInterface
    public void setBlockingPeriod(String parameter) {
        WebViewJavaScriptLogger.logCurrentMethod();

        try {
            // Both key and hour are required; getInt throws if hour is missing or not numeric, and
            // the empty catch then drops the request.
            JSONObject jsonObject = new JSONObject(parameter);
            final String key = jsonObject.getString("key");
            final int hour = jsonObject.getInt("hour");

            // Only this one key is acted on; any other key parses but changes nothing.
            if ("FRESHNESS_COMMUNICATION_BLOCK_BANNER".equals(key)) {
                // Example: hour 24 sets the refresh date 24 hours after now, and a negative hour
                // moves it into the past; adding to HOUR_OF_DAY rolls over days as needed.
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(new Date());
                calendar.add(Calendar.HOUR_OF_DAY, hour);

                // Uses EntryPoints.get with the application context, reaching the same
                // application-level component that EntryPointAccessors.fromApplication reaches
                // elsewhere.
                final NotificationSingletonEntryPoint singletonEntryPoint = EntryPoints.get(context.getApplicationContext(),  NotificationSingletonEntryPoint.class);
                final NudgingDataStore nudgingDataStore = singletonEntryPoint.getNudgingDataStore();
                // Stores the computed time in epoch milliseconds and resets the hit count to 0 for
                // the same key, so the block starts from a clean count.
                nudgingDataStore.setBottomNudgingRefreshDate(key, calendar.getTimeInMillis());
                nudgingDataStore.setBottomNudgingHitCount(key, 0);
            }
        } catch (Exception e) {
            // Do nothing
        }
    }

    @JavascriptInterface
    public void setFlagOfRefreshingMainDealList() {
        WebViewJavaScriptLogger.logCurrentMethod();
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            // Sets RESULT_OK with a single boolean extra and leaves the Activity open; any later
            // setResult call replaces this intent.
            final Intent intent = new Intent();
            intent.putExtra("shouldRefreshMainDealList", true);
            activity.setResult(Activity.RESULT_OK, intent);
        }
    }

    @JavascriptInterface
    public void setReviewAITag(@Nullable String data) {
        WebViewJavaScriptLogger.logCurrentMethod();
        Activity activity = ActivityUtil.findActivity(context);

        if (activity != null) {
            // Runs only when an Activity is found, and data may be null and is passed on
            // unchanged.
            activity.runOnUiThread(() -> saveReviewAITag(data));
        }
    }

    @JavascriptInterface
    public void showLanguageSelectPopup() {
        // Builds a selection dialog in LANG_INIT mode wired to whatever languageSelectListener
        // holds, and shows it on the found Activity.
        new ServiceSelectionDialogBuilder("LANG_INIT").setLanguageListener(languageSelectListener).build().show(ActivityUtil.findActivity(context), null);
    }

    @JavascriptInterface
    public void showMarketSelectPopup() {
        // Same as the language popup, but in REGION_INIT mode with regionSelectListener.
        new ServiceSelectionDialogBuilder("REGION_INIT").setRegionListener(regionSelectListener).build().show(ActivityUtil.findActivity(context), null);
    }

    @JavascriptInterface
    public void showRdsDialog(@Nullable String jsonData) {
       CommonUiModuleEntryPoint commonUiModuleEntryPoint = EntryPointAccessors.fromApplication(context,  CommonUiModuleEntryPoint.class);
       CommonGsonProvider commonGsonProvider = commonUiModuleEntryPoint.getCommonGsonProvider();
       Activity activity = ActivityUtil.findActivity(context);
       try {
           // Parsing happens on the bridge thread and only the listener call is posted; a null or
           // empty jsonData yields a null vo and no dialog.
           PopupTemplateVO vo = commonGsonProvider.getDefaultGson().fromJson(jsonData, PopupTemplateVO.class);
           if (activity != null && rdsDialogListener != null && vo != null) {
               activity.runOnUiThread(() -> showRdsPopup(vo));
           }
       } catch (JsonSyntaxException | IllegalStateException ignore) {
           // ignore
       }
    }

    @JavascriptInterface
    public void showShareDialog(final String title, final String subject, String content) {
        WebViewJavaScriptLogger.logCurrentMethod();

        // Creates a new helper from the factory on each call; the chosen component goes to
        // handleShareComponent.
        final ShareHelper shareHelper = ShareHelperFactory.create();
        // Turns the two-character sequence backslash-n into the platform line separator, so text
        // sent as line1\nline2 shows as two lines.
        content = content.replace("\\n", System.getProperty("line.separator"));
        shareHelper.showShareDialog(ActivityUtil.findActivity(context), title, content, componentName -> handleShareComponent(componentName));
    }

    @JavascriptInterface
    public void showSnackBar(@Nullable String data) {
        WebViewJavaScriptLogger.logCurrentMethod();
        // Unlike most methods here, the listener is called directly on the bridge thread.
        if (snackBarListener != null) {
            snackBarListener.onCalled(data);
        }
    }

    @JavascriptInterface
    public void showToast(String parameter) {
        WebViewJavaScriptLogger.logCurrentMethod();
        Toast.makeText(ActivityUtil.findActivity(context), parameter, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void toggleReviewTranslate(boolean isTranslated) {
        WebViewJavaScriptLogger.logCurrentMethod();
        final Activity activity = ActivityUtil.findActivity(context);
        if (activity != null) {
            activity.runOnUiThread(() -> notifyToggleReviewTranslate(isTranslated));
        }
    }

    @JavascriptInterface
    public void updateNativeKeyValue(@Nullable String parameter) throws JSONException {
        WebViewJavaScriptLogger.logCurrentMethod();
        CommonModuleEntryPoint commonModuleEntrypoint = EntryPointAccessors.fromApplication(context,  CommonModuleEntryPoint.class);
        // The raw parameter goes straight to the shared preference store, which the two query
        // methods above read back from.
        commonModuleEntrypoint.getWebViewDataSharedPref().saveData(parameter);
    }

    /**
     * This is the only way to set rdsDialogListener; until it is called, showRdsDialog parses its
     * input but shows nothing.
     */
    public void setRdsDialogListener(RdsDialogListener rdsDialogListener) {
        this.rdsDialogListener = rdsDialogListener;
    }
}
