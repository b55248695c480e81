/*
 * Routes WebView navigations through a fixed chain of handlers: special schemes, the app's own
 * scheme, intent schemes, inline data images, payment and security app links, and finally an
 * action built by ActionFactory. It also shows the progress bar while a page loads and turns load,
 * HTTP and SSL failures into an error popup plus logged metrics. Request interception and
 * request-based navigation go first to a SecureBrowsingInterceptor. The shared state is small:
 * progressBar and keepVisible decide what is shown during a load, and loginActionSetting decides
 * how actions are created.
 */
package com.telvilia.mobile.domain.webview.common.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.security.common.module.SecureBrowsingInterceptor;
import com.telvilia.mobile.domain.webview.common.DataImageDownloader;
import com.telvilia.mobile.domain.webview.common.IScreenCaptureListener;
import com.telvilia.mobile.domain.webview.common.IWebSecurityChecker;
import com.telvilia.mobile.domain.webview.common.WebViewDialogUtil;
import com.telvilia.mobile.domain.webview.common.WebViewEntrypoint;
import com.telvilia.mobile.domain.webview.common.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.action.Action;
import com.telvilia.mobile.domain.webview.common.action.ActionFactory;
import com.telvilia.mobile.domain.webview.common.action.LoginActionSetting;
import com.telvilia.mobile.domain.webview.common.landing.WebSchemeHandler;
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorHandler;
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewErrorPopupFinishListener;
import com.telvilia.mobile.domain.webview.common.rebuild.client.WebViewSSLErrorHandlerImpl;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.monitoring.AmpReporter;
import com.telvilia.mobile.payment.common.module.RocketpayWrapper;
import com.telvilia.mobile.platform.member.init.Member;

import dagger.hilt.android.EntryPointAccessors;

import java.net.HttpURLConnection;
import java.net.URISyntaxException;

public class CoupangWebViewClient extends WebViewClient {
    private static final String logTag = "CoupangWebViewClient";

    protected Context context = null;
    protected ProgressBar progressBar = null;

    /**
     * Builds the fallback Action for any URL that none of the earlier checks in
     * shouldOverrideUrlLoading consumed.
     */
    protected ActionFactory actionFactory = new ActionFactory();

    /**
     * When set, actions are created with login handling; null means the plain createAction path.
     */
    private LoginActionSetting loginActionSetting;
    private WebViewErrorHandler errorHandler = null;
    private final SchemeHandler schemeHandler;
	private final IScreenCaptureListener screenCaptureListener;
    private final IWebSecurityChecker webSecurityChecker;
    /**
     * When false, the WebView is made visible as soon as a page starts loading. When true, it is
     * made visible only once the page finishes.
     */
    private boolean keepVisible;
    private final SecureBrowsingInterceptor secureBrowsingInterceptor;
    private final RocketpayWrapper rocketpayWrapper;

	public CoupangWebViewClient(@NonNull Context context) {
		this(context, null);
	}

	public CoupangWebViewClient(@NonNull Context context, @Nullable ProgressBar progressBar) {
		this(context, progressBar, null);
	}
	public CoupangWebViewClient(@NonNull Context context, @Nullable ProgressBar progressBar, @Nullable IScreenCaptureListener screenCaptureListener) {
		this(context, progressBar, screenCaptureListener, false, null);
	}
	public CoupangWebViewClient(@NonNull Context context, @Nullable ProgressBar progressBar, @Nullable IScreenCaptureListener screenCaptureListener, @Nullable IWebSecurityChecker webSecurityChecker) {
		this(context, progressBar, screenCaptureListener, false, webSecurityChecker);
	}

	/**
	 * Every shorter constructor funnels into this one. The scheme handler, interceptor and payment
	 * wrapper come from Hilt entry points on the application, so context must be tied to an
	 * application that provides them.
	 */
	public CoupangWebViewClient(@NonNull Context context, @Nullable ProgressBar progressBar, @Nullable IScreenCaptureListener screenCaptureListener, boolean keepVisible, @Nullable IWebSecurityChecker webSecurityChecker) {
		this.context = context;
		this.progressBar = progressBar;
		this.screenCaptureListener = screenCaptureListener;
		this.webSecurityChecker = webSecurityChecker;
		this.keepVisible = keepVisible;
		this.schemeHandler = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getSchemeHandler();
		this.secureBrowsingInterceptor = ((WebViewEntrypoint)EntryPointAccessors.fromApplication(context, WebViewEntrypoint.class)).getSecureBrowsingInterceptorProvider().newInstance();
		this.rocketpayWrapper = ((WebViewEntrypoint)EntryPointAccessors.fromApplication(context, WebViewEntrypoint.class)).getRocketPayModelProvider().getRocketpayWrapper();
		// When the interceptor fires this callback, a non-cancelable popup appears whose only
		// button finishes the host activity. Any failure to show the popup is only logged.
		secureBrowsingInterceptor.setCallback(targetContext -> {
            try {
                TouchHookDispatcher.showDialog(Popup.builder(targetContext)
						.setMessageResId(R.string.msg_rooted_device)
						.setLeftButton(DialogButtonInfo.createPrimaryTextButton(context.getString(R.string.str_identify), (dialog, which) -> {
							Activity activity = ActivityUtil.findActivity(context);
							if (activity != null)
								activity.finish();
						}))
						.setCancelable(false)
						.create());
			} catch (Exception e) {
				L.d(getClass().getSimpleName(), e);
			}
		});
	}

	/**
	 * The order of checks matters. The first handler that claims the URL returns true, which stops
	 * the WebView from loading it. For example, "data:image/png;base64,..." never reaches the
	 * action factory: it is saved as an image and consumed.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		L.trace(logTag, "shouldOverrideUrlLoading()", StringUtil.truncate(url, 200));

		if (url == null) {
			return false;
		}

		if (WebSchemeHandler.handleSpecialScheme(context, url)) {
			return true;
		}

		if (SchemeUtil.isCoupangSchemeUrl(url)) {
		    schemeHandler.handleUrl(context, url);
			return true;
		}

		if (schemeHandler.handleIntentScheme(context, url)) {
			return true;
		}

		// Inline image URLs are consumed even when no Activity can be found, in which case nothing
		// is saved.
		if (url.startsWith("data:image/")) {
			Activity activity = ActivityUtil.findActivity(context);
			if (activity != null) {
				DataImageDownloader.saveImage(activity, url);
			}
			return true;
		}

		// Only about:blank and ispmobile URLs make checkKSPay return true. Payment app links are
		// launched there, but the method still returns false, so they also fall through to the
		// action below.
		if (checkKSPay(view, url)) {
			return true;
		}

		Action action;
        if (loginActionSetting != null) {
            action = actionFactory.createActionWithLogin(url, context, view, loginActionSetting);
        } else {
            action = actionFactory.createAction(url, context, view);
        }

        // A null action means no handler matched, so the WebView loads the URL itself.
        if (action != null) {
			return action.doAction();
		} else {
			return false;
		}
	}

	/**
	 * Returns true, consuming the navigation, only for about:blank and ispmobile URLs. Every other
	 * path returns false, including the external app launch and a URL that fails to parse.
	 */
	private boolean checkKSPay(WebView view, String url) {
		if (url.startsWith("about:blank")) {
			return true;
		} else if (url.startsWith("ispmobile://")) {
			// If the payment app is not installed or cannot be started, the WebView is sent to a
			// download page instead.
			if (!onISPHandling(url)) {
				view.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
			}
			return true;
		} else if (url.contains("market://") || url.endsWith(".apk") || url.contains("://market.android.com")
				|| url.contains("vguard") || url.contains("v3mobile") || url.contains("ansimclick")
				|| url.contains("smhyundaiansimclick://") || url.contains("smshinhanansimclick://")
				|| url.contains("smshinhancardusim://") || url.contains("hanaansim://")
				|| url.contains("citiansimmobilevaccine://") || url.contains("droidxantivirus")
				|| url.contains("market://details?id=com.shcard.smartpay") || url.contains("shinhan-sr-ansimclick://")
				|| url.contains("lottesmartpay://") || url.contains("com.ahnlab.v3mobileplus")
				|| url.contains("mvaccine") || url.contains("://m.ahnlab.com/kr/site/download")) {
			// 결제/보안 앱 설치 및 실행 링크는 외부 앱으로 연다.

			Intent intent = null;

			try {
				// URI_INTENT_SCHEME also accepts plain URLs. Only the data string of the parsed
				// intent is used for the ACTION_VIEW launch.
				intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			} catch (URISyntaxException e) {

				L.d(logTag, e);
				return false;
			}

			try {
				// With no data string nothing is launched. A launch failure, such as no app
				// handling the link, is logged and not rethrown.
				if (intent != null && intent.getDataString() != null) {
					Uri dataUrl = Uri.parse(intent.getDataString());
					Intent intentInstall = new Intent(Intent.ACTION_VIEW, dataUrl);
					context.startActivity(intentInstall);
				}
			} catch (Exception e) {
				L.error(logTag, e);
			}

			return false;
		}

		return false;
	}

	/**
	 * Each page start is logged and shows the progress bar. The page view is then reported with
	 * the host activity's class name, or null when no Activity is found, and the URL is stored as
	 * the last visit on the app's own WebView type.
	 */
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {

		super.onPageStarted(view, url, favicon);

		WebViewLogger.logEvent(WebViewLogger.WebViewEvent.PageStarted, url);

		setProgressBarVisibility(View.VISIBLE);
		if (!keepVisible) {
			view.setVisibility(View.VISIBLE);
		}

		if (view != null && view.getContext() != null) {
			Activity activity = ActivityUtil.findActivity(context);
			String activityName = null;
			if (activity != null) {
				ComponentName componentName = activity.getComponentName();
				String className = componentName.getClassName();
				activityName = className;
			}

			AmpReporter.INSTANCE.reportWebviewPv(view.getContext(), url, activityName);

			if (view instanceof CoupangWebView) {
				((CoupangWebView)view).setLastVisitUrl(url);
			}
		}
	}

	@Override
	public boolean onRenderProcessGone(@Nullable WebView view, @Nullable RenderProcessGoneDetail detail) {
	    // 렌더 프로세스 종료를 처리한 것으로 알려 앱이 종료되지 않도록 한다.
	    return true;
	}

	/**
	 * Hides the progress bar and, in keepVisible mode, reveals the WebView. Session key refresh
	 * from cookies runs after every finished load, including loads that hit an error.
	 */
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		WebViewLogger.logEvent(WebViewLogger.WebViewEvent.PageFinished, url);

		setProgressBarVisibility(View.INVISIBLE);
		if (keepVisible) {
			view.setVisibility(View.VISIBLE);
		}
		EntryPointAccessors.fromApplication(context, WebViewEntrypoint.class).getWebViewBehavior().updateSessionKeyByCookie(context);
	}

    /**
     * A null progressBar makes this a no-op. bringToFront keeps the bar drawn above sibling views,
     * including the WebView.
     */
    protected void setProgressBarVisibility(int visibility) {
		if (progressBar != null) {
			progressBar.setVisibility(visibility);
			if (visibility == View.VISIBLE) {
				progressBar.bringToFront();
			}
		}
    }

    /**
     * Handles only the legacy int-code callback. The first group of codes shows a popup that
     * always finishes the host on dismiss. The second group lets the host activity decide. Any
     * other code hides the progress bar and reports the error without a popup.
     */
    @Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		WebViewLogger.logEvent(WebViewLogger.WebViewEvent.Error, failingUrl);

		// ERROR_UNKNOWN is left out of the fail metric but still gets the finishing popup below.
		if (errorCode != ERROR_UNKNOWN) {
			WebViewLogger.logFailMetric("Error", String.valueOf(errorCode), description,
					Uri.parse(failingUrl), view.getTitle());
		}

		setProgressBarVisibility(View.INVISIBLE);

		switch (errorCode) {
			case ERROR_UNKNOWN: // 그 외 일반 오류
			case ERROR_HOST_LOOKUP: // 서버 또는 프록시 호스트 이름 조회 실패
			case ERROR_PROXY_AUTHENTICATION: // 프록시에서 사용자 인증 실패
			case ERROR_CONNECT: // 서버로 연결 실패
			case ERROR_IO: // 서버의 읽기 또는 쓰기 작업 실패
			case ERROR_TIMEOUT: // 연결 시간 초과
			case ERROR_REDIRECT_LOOP: // 리디렉션 반복
			case ERROR_FAILED_SSL_HANDSHAKE: // SSL 핸드셰이크 실패
				showErrorPopup(view, failingUrl, errorCode, description, true);
				break;
			case ERROR_UNSUPPORTED_SCHEME: // 지원되지 않는 URL 스킴
			case ERROR_TOO_MANY_REQUESTS: // WebView가 다루는 요청 개수 초과
			case 2:
			case 3:
			case 4:
				showErrorPopup(view, failingUrl, errorCode, description, false);
				break;
			default:
		}

		// 네트워크가 연결되어 있을 경우, 에러 리포트를 보내준다.
		if (NetworkInfoUtil.isNetworkConnected(context.getApplicationContext())) {
			// Sent only while a network is connected.
			ErrorCollectorFacade.reportWebViewError(String.valueOf(errorCode), description, failingUrl);
		}
	}

	/**
	 * HTTP error - 지정한 요청에 따른 응답 코드가 400 이상인 경우 호출된다.
	 * 흔히 에러로 취급하는 응답코드 403 forbidden/404 Not Found 가 해당 범위에 들어있다.
	 *
	 * @param view : 응답을 받은 WebView
	 * @param request : 응답을 생성한 요청 객체
	 * @param errorResponse : 수신한 HTTP 응답
	 */
	@Override
	public void onReceivedHttpError(@Nullable WebView view, @Nullable WebResourceRequest request, @Nullable WebResourceResponse errorResponse) {
		// Only main-frame responses are handled; errors on sub-resources such as images are
		// ignored. The fail metric is logged for any main-frame HTTP error, with null code and
		// phrase when the response or view is null. Only the listed status codes also show the
		// popup, for example 404 shows it but 409 does not.
		super.onReceivedHttpError(view, request, errorResponse);

		String statusCodeString = null;
		String reasonPhrase = null;
		if (request != null && request.isForMainFrame()) {
			if (errorResponse != null && view != null) {
				statusCodeString = String.valueOf(errorResponse.getStatusCode());
				reasonPhrase = errorResponse.getReasonPhrase();
				String url = request.getUrl().toString();

				switch (errorResponse.getStatusCode()) {
					case HttpURLConnection.HTTP_BAD_REQUEST:
					case HttpURLConnection.HTTP_UNAUTHORIZED:
					case HttpURLConnection.HTTP_FORBIDDEN:
					case HttpURLConnection.HTTP_NOT_FOUND:
					case HttpURLConnection.HTTP_BAD_METHOD:
					case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
					case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
					case HttpURLConnection.HTTP_INTERNAL_ERROR:
					case HttpURLConnection.HTTP_BAD_GATEWAY:
					case HttpURLConnection.HTTP_UNAVAILABLE:
					case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
						showErrorPopup(view, url, errorResponse.getStatusCode(), reasonPhrase, false);
						break;
				}
			}
			WebViewLogger.logFailMetric("HttpError", statusCodeString, reasonPhrase,
					request.getUrl(), view != null ? view.getTitle() : null);
		}

	}

	@Override
	public void onReceivedSslError(@Nullable WebView view, @Nullable SslErrorHandler handler, @Nullable SslError error) {

		// The handler is always cancelled first, so a page with a certificate error never
		// proceeds, whatever the branch below does.
		handler.cancel();

		WebViewLogger.logFailMetric("SslError", error == null ? null : String.valueOf(error.getPrimaryError()),
                null, Uri.parse(error == null ? "" : error.getUrl()), view == null ? null : view.getTitle());

		if (error != null && view != null) {
			// WebView를 열었 을 경우만 에러 처리를 한다.
			String url = error.getUrl();
			int primaryError = error.getPrimaryError();
			// Other primary errors, such as SSL_EXPIRED, are only logged as a metric and get no
			// popup.
			if (primaryError == SslError.SSL_IDMISMATCH || primaryError == SslError.SSL_UNTRUSTED || primaryError == SslError.SSL_DATE_INVALID) {
				// SSL_IDMISMATCH: 인증서의 이름이 사이트와 일치하지 않습니다.
				// SSL_UNTRUSTED: 신뢰하지 않는 인증서
				// SSL_DATE_INVALID: 인증서의 날짜가 유효하지 않습니다.
				checkErrorHandle(view, url, primaryError);
			}
		}

		L.d(getClass().getSimpleName(), "****** onReceivedSslError ********************* ");
	}


	/**
	 * Shows the popup only when the SSL error handler accepts the URL. It passes false, so the
	 * host activity decides whether dismissing the popup finishes it.
	 */
	private void checkErrorHandle(@NonNull WebView view, @Nullable String url, int errorCode) {
		WebViewErrorHandler webViewErrorHandler = getWebViewErrorHandler();
		if (webViewErrorHandler.checkErrorHandle(url)) {
			showErrorPopup(view, url, errorCode, null, false);
        }
	}

	/**
	 * Created lazily once and then reused for every later SSL error.
	 */
	@NonNull
	private WebViewErrorHandler getWebViewErrorHandler() {
		if (errorHandler == null) {
			errorHandler = new WebViewSSLErrorHandlerImpl();
		}

		return errorHandler;
	}

	/**
	 * Always resends a repeated form POST without asking the user.
	 */
	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		resend.sendToTarget();
	}

	/**
	 * Returns true only when the ISP package is installed and the activity actually starts. A
	 * missing handler is swallowed and yields false, which makes the caller load the download
	 * page.
	 */
	private boolean onISPHandling(String scheme) {
		if (rocketpayWrapper.isIspPackageInstalled()) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
			intent.addCategory("android.intent.category.BROWSABLE");
			// Puts this app's package name into the browser application id extra of the launch
			// intent.
			intent.putExtra("com.android.browser.application_id", context.getPackageName());
			try {
				context.startActivity(intent);
				return true;
			} catch (ActivityNotFoundException e) {
			}
		}

		return false;
	}

    public void setLoginActionSetting(LoginActionSetting setting) {
        this.loginActionSetting = setting;
    }

    public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	/**
	 * Stops the load and hides the WebView before the popup appears. A true argument always
	 * finishes the host on dismiss. With false, a host implementing
	 * WebViewErrorPopupFinishListener decides, and any other host is finished.
	 */
	private void showErrorPopup(@NonNull WebView view, @Nullable String url, int errorCode,
								@Nullable String reasonPhrase, boolean finishWithDialogDismiss) {
		view.stopLoading();
		view.setVisibility(View.INVISIBLE);
		if (!finishWithDialogDismiss) {
			Activity hostActivity = ActivityUtil.findActivity(context);
			if (hostActivity instanceof WebViewErrorPopupFinishListener) {
				finishWithDialogDismiss = ((WebViewErrorPopupFinishListener) hostActivity).isFinishWhenDismissErrorPopup();
			} else {
				finishWithDialogDismiss = true;
			}
		}
		WebViewDialogUtil.showWebViewErrorPopup(view, "webview-common", url, String.valueOf(errorCode),
				reasonPhrase, null, finishWithDialogDismiss);
	}

	/**
	 * Runs on every history update, including in-page navigations. The capture mode is updated
	 * from the new URL, and the security check runs only while the member flag is on and a checker
	 * was supplied.
	 */
	@Override
	public void doUpdateVisitedHistory(@Nullable WebView view, @Nullable String url, boolean isReload) {
		super.doUpdateVisitedHistory(view, url, isReload);

		if(screenCaptureListener != null) {
			screenCaptureListener.updateScreenCaptureMode(url);
		}

		if (Member.INSTANCE.isEnableWebSecurityCheck() && webSecurityChecker != null) {
			webSecurityChecker.webSecurityCheck(url);
		}
	}

	@Nullable
	@Override
	public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
		// A non-null response from the interceptor replaces the network load. With null, the
		// default loading behaviour is used.
		WebResourceResponse response = secureBrowsingInterceptor.shouldInterceptRequest(view, request);
		if (response != null) {
			return response;
		}

		return super.shouldInterceptRequest(view, request);
	}

	/**
	 * The request-based overload. If the interceptor declines, the platform's default
	 * implementation forwards the request's URL to the string overload above, so the full handler
	 * chain still runs.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(@NonNull WebView view, @NonNull WebResourceRequest request) {
		if (secureBrowsingInterceptor.shouldOverrideUrlLoading(view, request)) {
			return true;
		}

		return super.shouldOverrideUrlLoading(view, request);
	}

}
