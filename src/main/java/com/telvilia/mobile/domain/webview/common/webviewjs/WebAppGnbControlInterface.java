/*
 * Exposes methods that page scripts call to drive the native navigation bar, the tab menu and the
 * screen mode. Bridge calls arrive on a WebView background thread, so each method posts its work
 * with runOnUiThread and then delegates to WebViewGnbInterface or WebViewShowTabMenuAction. A null
 * activity makes every call a no-op. Most methods swallow exceptions; the close-button and
 * left-icon methods report them to the crash wrapper instead. Category JSON is parsed on the UI
 * thread, and a parse failure is only logged.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewScreenMode;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment;
import com.telvilia.mobile.domain.webview.common.view.WebViewGnbInterface;
import com.telvilia.mobile.domain.webview.common.view.WebViewShowTabMenuAction;
import com.telvilia.mobile.foundation.util.L;
import com.google.gson.Gson;

import dagger.hilt.android.EntryPointAccessors;

/**
 * GNB Control JavaScript Interface
 *
 * - JavaScript에서 네이티브 GNB(Global Navigation Bar)를 제어
 * - GNB 백버튼 표시/숨김
 * - GNB 닫기버튼 표시/숨김
 * - 타이틀바 표시/숨김
 * - 타이틀바 닫기 버튼 표시/숨김
 * - 좌측 아이콘 설정
 * - 쉐도우 라인 표시/숨김
 * - 카테고리 정보 전달 및 전체화면 모드 설정
 *
 * @see WebViewGnbInterface
 */
public class WebAppGnbControlInterface {

    public static final String JAVASCRIPT_NAME = "CoupangGnbControl";

    /**
     * May be null; each bridge method checks it before posting, and a null activity means nothing
     * is posted.
     */
    private final Activity activity;
    private final WebViewGnbInterface webViewGnbInterface;
    private final CrashlyticsWrapper crashlyticsWrapper;
    /**
     * Optional; when it is null, showTabMenu does nothing.
     */
    private WebViewShowTabMenuAction webViewShowTabMenuAction;


    /**
     * Builds the bridge without a tab-menu action, so showTabMenu calls are ignored for this
     * instance.
     */
    public WebAppGnbControlInterface(Activity activity, WebViewGnbInterface webViewGnbInterface) {
        this(activity, webViewGnbInterface, null);
    }

    public WebAppGnbControlInterface(Activity activity, WebViewGnbInterface webViewGnbInterface, WebViewShowTabMenuAction webViewShowTabMenuAction) {
        this.activity = activity;
        this.webViewGnbInterface = webViewGnbInterface;
        CommonModuleEntryPoint entryPoint = EntryPointAccessors.b(activity, CommonModuleEntryPoint.class);
        // The crash wrapper is resolved once, at construction, and reused by the methods that
        // report exceptions.
        this.crashlyticsWrapper = entryPoint.getCrashlytics();
        this.webViewShowTabMenuAction = webViewShowTabMenuAction;
    }

    /**
     * GNB 영역 표시여부
     */
    @JavascriptInterface
    public void showTitleBar(boolean isShow) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                // The view change is posted to the UI thread, and the try only covers the posting,
                // not exceptions thrown later inside run.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webViewGnbInterface.showTitleBar(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * GNB BackButton 표시여부
     */
    @JavascriptInterface
    public void showBackButton(boolean isShow) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webViewGnbInterface.showBackButton(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * GNB CloseButton 표시여부
     */
    @JavascriptInterface
    public void showCloseButton(boolean isShow) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webViewGnbInterface.showCloseButton(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * GNB 배경 dim 처리 여부
     */
    @JavascriptInterface
    public void showGnbDim(boolean isDim) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page-facing showGnbDim maps onto the delegate's gnbDim.
                        webViewGnbInterface.gnbDim(isDim);
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * GNB 그림자 라인 표시여부
     */
    @JavascriptInterface
    public void showShadowLine(boolean isShow) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webViewGnbInterface.showShadowLine(isShow);
                    }
                });
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * 풀스크린 모드 적용
     */
    @JavascriptInterface
    public void setFullScreenMode() {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            // Only an EcommerceWebviewFragment delegate supports screen modes; any other
            // WebViewGnbInterface makes this call a no-op.
            if (webViewGnbInterface instanceof EcommerceWebviewFragment) {
                EcommerceWebviewFragment fragment = (EcommerceWebviewFragment) webViewGnbInterface;
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        // The mode is changed first and the theme is then re-applied to the
                        // fragment's root view, so the view reflects the new mode.
                        fragment.setScreenMode(WebViewScreenMode.FULL_SCREEN);
                        fragment.applyTheme(fragment.getTheme5(), fragment.getRootViewAsView());
                    });
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * GNB 영역 닫기 버튼 표시여부
     *
     * @param show 버튼 표시 여부
     */
    @JavascriptInterface
    public void showTitleBarCloseButton(boolean show) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> showTitleBarCloseButtonOnUi(show));
            }
        } catch (Exception e) {
            // Unlike the plain toggles, a failure while posting is reported to the crash wrapper
            // instead of being ignored.
            crashlyticsWrapper.logException(e);
        }
    }

    /**
     * GNB 영역 왼쪽 아이콘 표시
     *
     * @param imgKey 아이콘 타입 키값
     * @param textSize 아이콘과 같이 사용될 텍스트의 폰트 크기
     * @param textColor 아이콘과 같이 사용될 텍스트의 폰트 색상
     * @param paddingR 오른쪽 패딩
     */
    @JavascriptInterface
    public void showLeftIcon(@Nullable String imgKey, int textSize, int textColor,  int paddingR) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            if (activity != null) {
                // imgKey may be null and is passed through as is; the int values reach the
                // delegate unchanged, with no range checks.
                activity.runOnUiThread(() -> showLeftIconOnUi(imgKey, textSize, textColor, paddingR));
            }
        } catch (Exception e) {
            crashlyticsWrapper.logException(e);
        }
    }

    private void showLeftIconOnUi(String imgKey, int textSize, int textColor, int paddingR) {
        webViewGnbInterface.showLeftIcon(imgKey, textSize, textColor, paddingR);
    }

    private void showTitleBarCloseButtonOnUi(boolean isShow) {
        webViewGnbInterface.showTitleBarCloseButton(isShow);
    }

    /**
     * GNB에 표시할 카테고리 정보 전달
     *
     * @param category JSON 형식의 카테고리 정보 (CategoryVO JSON)
     */
    @JavascriptInterface
    public void setCategoryInfo(@Nullable String category) {
        WebViewJavaScriptLogger.logCurrentMethod();
        // Null or empty input is dropped before any thread hop, so nothing is posted.
        if (category != null && !category.isEmpty()) {
            if (activity != null) {
                // This method has no try block; the parse and the delegate hand-off both run later
                // on the UI thread, where parseCategoryInfo catches its own failures.
                activity.runOnUiThread(() -> parseCategoryInfo(category));
            }
        }
    }

    /**
     * CategoryVO JSON parsing 후 WebViewGnbInterface에 전달
     *
     * @param category JSON 형식의 카테고리 정보
     */
    private void parseCategoryInfo(String category) {
        try {
            // Gson maps the JSON fields onto CategoryVO; a malformed string throws and is caught
            // below, while the literal null yields a null categoryVO that is still passed on.
            CategoryVO categoryVO = new Gson().fromJson(category, CategoryVO.class);

            webViewGnbInterface.setCategoryVO(categoryVO);
        } catch (Exception e) {
            // A failure only goes to the debug log along with the raw input, and the delegate is
            // not updated.
            L.d("CoupangGnbControl", "Failed to parse category info: " + category, e);
        }
    }

    /**
     * 탭 메뉴 표시여부
     */
    @JavascriptInterface
    public void showTabMenu(boolean isShow) {
        WebViewJavaScriptLogger.logCurrentMethod();
        try {
            // Both the activity and the optional tab-menu action are needed; otherwise the call is
            // ignored.
            if (activity != null && webViewShowTabMenuAction != null) {
                activity.runOnUiThread(() -> showTabMenuOnUi(isShow));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    private void showTabMenuOnUi(boolean isShow) {
        // Runs on the UI thread after the null check made when posting; the field is private and
        // is set only in the constructor.
        webViewShowTabMenuAction.showTabMenu(isShow);
    }
}
