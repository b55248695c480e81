/*
 * Routes each navigation URL through an ordered chain of handlers and keeps a progress bar in step
 * with page loading. shouldOverrideUrlLoading tries external intents, internal app schemes, the
 * shared scheme handler, inline data images, payment and security app links and finally a
 * factory-built action, and it stops at the first that claims the URL. Page start shows the bar
 * and the view, page finish hides the bar, and connection errors hide the view and offer reload or
 * close. The progress flag also decides whether intercepted data images are saved.
 */
package com.telvilia.mobile.commonui.web.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.provider.Browser;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.DataImageDownloader;
import com.telvilia.mobile.commonui.web.WebViewLogger;
import com.telvilia.mobile.commonui.web.action.Action;
import com.telvilia.mobile.commonui.web.action.ActionFactory;
import com.telvilia.mobile.commonui.web.action.LoginActionSetting;
import com.telvilia.mobile.commonui.web.landing.WebSchemeHandler;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import java.net.URISyntaxException;

public class CoupangWebViewClient extends WebViewClient {
	private static final String TAG = CoupangWebViewClient.class.getSimpleName();

	protected Context context;
	protected ProgressBar progressBar;
	/**
	 * Built on the constructing thread, so runnables posted to it run on that thread's looper.
	 */
	private Handler handler = new Handler();
	/**
	 * True between page start and page finish or error; shouldInterceptRequest reads it so that
	 * data images are saved only when no page is loading.
	 */
	private boolean progressVisible = false;
	// 로그인 세팅
	private LoginActionSetting loginActionSetting;
	protected ActionFactory actionFactory = new ActionFactory();

	private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

	public CoupangWebViewClient(Context context) {
		this.context = context;
	}

	public CoupangWebViewClient(Context context, ProgressBar progressBar) {
		this.context = context;
		this.progressBar = progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	protected void setProgressBarVisibility(int visible) {
		// The flag is updated even when there is no bar, because image saving depends on it.
		this.progressVisible = (visible == View.VISIBLE);

		if (progressBar != null) {
			progressBar.setVisibility(visible);
			if (visible == View.VISIBLE) {
				// Keeps the bar drawn above the web view.
				progressBar.bringToFront();
			}
		}
	}

	public void setLoginActionSetting(LoginActionSetting setting) {
		this.loginActionSetting = setting;
	}

	/**
	 * True means the app took the URL and the web view must not load it, false lets the web view
	 * load it. The checks run in order and the first match wins, so reordering them changes which
	 * handler gets a URL that several would accept.
	 */
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {
		L.log(TAG, "shouldOverrideUrlLoading()", StringUtil.truncate(url, 200));
		if (url == null) {
			return false;
		}

		if (WebSchemeHandler.startExternalIntent(context, url)) {
			return true;
		}

		// Internal scheme URLs are always consumed here; other URLs are consumed only if tryHandle
		// accepts them.
		if (SchemeUtil.isInternalScheme(url)) {
			schemeHandlerLazy.get().handle(context, url);
			return true;
		}

		if (schemeHandlerLazy.get().tryHandle(context, url)) {
			return true;
		}

		if (url.startsWith("data:image/")) {
			DataImageDownloader.download(context, url);
			return true;
		}

		// Blocks about:blank and one app scheme. For the other payment and security links it only
		// starts an external view and returns false, so those URLs still reach the action factory
		// below.
		if (checkKSPay(view, url)) {
			return true;
		}

		Action action = null;
		// A present login setting makes the factory build login-aware actions; a null action
		// leaves the URL to the web view.
		if (loginActionSetting != null) {
			action = actionFactory.createLoginAction(url, context, view, loginActionSetting);
		} else {
			action = actionFactory.createAction(url, context, view);
		}

		if (action != null) {
			return action.execute();
		}
		return false;
	}

	private boolean checkKSPay(final WebView view, final String url) {
		if (url.startsWith("about:blank")) {
			return true;
		} else if (url.startsWith("ispmobile://")) {
			// If the app cannot be started, the view loads a fixed fallback page instead.
			if (!onISPHandling(url)) {
				view.loadUrl("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp");
			}
			return true;
		} else if (url.contains("market://") || url.endsWith(".apk")
				|| url.contains("://market.android.com")
				|| url.contains("vguard")
				|| url.contains("v3mobile")
				|| url.contains("ansimclick")
				|| url.contains("smhyundaiansimclick://")
				|| url.contains("smshinhanansimclick://")
				|| url.contains("smshinhancardusim://")
				|| url.contains("hanaansim://")
				|| url.contains("citiansimmobilevaccine://")
				|| url.contains("droidxantivirus")
				|| url.contains("market://details?id=com.shcard.smartpay")
				|| url.contains("shinhan-sr-ansimclick://")
				|| url.contains("lottesmartpay://")
				|| url.contains("com.ahnlab.v3mobileplus")
				|| url.contains("mvaccine")
				|| url.contains("://m.ahnlab.com/kr/site/download"))
		{
			// 결제/보안 앱 관련 url은 외부 앱으로 연다
			Intent intent = null;
			try {
				// intent: URIs become an intent of which only the data string is used, re-sent as
				// a plain VIEW intent; a parse failure leaves intent null and nothing is started.
				intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
			} catch (URISyntaxException e) {
				L.e(TAG, e);
			}
			try {
				if (intent != null && intent.getDataString() != null) {
					final Uri uri = Uri.parse(intent.getDataString());

					final Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
					this.context.startActivity(viewIntent);
				}
			} catch (Exception e) {
				// A missing app for the data, such as a store link with no store installed, is
				// only logged.
				L.d(TAG, e);
			}
		}
		return false;
	}

	private boolean isPackageInstalled(Context ctx, String pkgName) {
		try {
			// NameNotFoundException is the only sign of an absent package used here.
			ctx.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	private boolean onISPHandling(String url) {
		boolean result = false;
		// The app is launched only when its package is installed; if it is not installed or will
		// not start, false sends the caller to the fallback page.
		if (isPackageInstalled(context, "kvp.jjy.MispAndroid320")) {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// Sets this app's package name as the Browser application id extra, so a browser that
			// opens the URL can reuse a window tied to this app.
			intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
			try {
				context.startActivity(intent);
				result = true;
			} catch (ActivityNotFoundException e) {
			}
		}
		return result;
	}

	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		// Data images are saved only on Lollipop or later and when no page is loading; null is
		// then returned, which leaves the web view's normal handling of the request in place.
		if(!progressVisible && VersionUtils.isLollipopOrLater() && url.startsWith("data:image/")) {
			final boolean saved = DataImageDownloader.save(context, url);
			// This callback runs off the main thread, so the toast or popup is posted to the
			// handler.
			handler.post(new Runnable() {
				@Override
				public void run() {
					try {
						if(saved) {
							Toast.makeText(context, R.string.save_success, Toast.LENGTH_SHORT).show();
						} else {
							Popup.with(context)
									.setMessageRes(R.string.save_fail)
									.setPositiveButton(DialogButtonInfo.of(context.getString(R.string.str_identify), null))
									.create()
									.show();
						}
					} catch(Exception e) {
						L.e(TAG, e);
					}
				}
			});
			return null;
		}
		return super.shouldInterceptRequest(view, url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Every SSL error cancels the load, so a page that fails certificate checks is never
		// shown.
		handler.cancel();
		L.e(getClass().getSimpleName(), "****** onReceivedSslError ********************* ");
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend, Message resend) {
		// Reloading a page that came from a form post always resends the form data without asking.
		resend.sendToTarget();
	}

	@Override
	public void onPageStarted(WebView webview, String url, Bitmap favicon) {
		super.onPageStarted(webview, url, favicon);

		WebViewLogger.append2(WebViewLogger.WebViewEvent.PageStarted, url);

		// Also undoes the INVISIBLE set by onReceivedError, so a reload shows the view again.
		setProgressBarVisibility(View.VISIBLE);
		webview.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView webview, String url) {
		super.onPageFinished(webview, url);

		WebViewLogger.append2(WebViewLogger.WebViewEvent.PageFinished, url);

		setProgressBarVisibility(View.INVISIBLE);
		// Lets the shared web view behavior run its page-finished step with this client's context.
		ModuleManager.get(CommonUiModule.WEB_VIEW_BEHAVIOR).onPageFinished(context);
	}

	@Override
	public void onReceivedError(final WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);

		WebViewLogger.append2(WebViewLogger.WebViewEvent.Error, failingUrl);

		setProgressBarVisibility(View.INVISIBLE);
		// Only these connection-level codes hide the page and show the reload dialog; other codes
		// only hide the progress bar before reporting.
		switch( errorCode ) {
			case WebViewClient.ERROR_UNKNOWN:
			case WebViewClient.ERROR_HOST_LOOKUP:
			case WebViewClient.ERROR_PROXY_AUTHENTICATION:
			case WebViewClient.ERROR_CONNECT:
			case WebViewClient.ERROR_IO:
			case WebViewClient.ERROR_TIMEOUT:
			case WebViewClient.ERROR_REDIRECT_LOOP:
				view.stopLoading();
				view.setVisibility(View.INVISIBLE);

				try {
					Popup.with(context)
							.setMessageRes(R.string.msg_data_request)
							.setPositiveButton(DialogButtonInfo.of(context.getString(R.string.str_reload), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int whichButton) {
									// Reloading fires onPageStarted, which makes the view visible
									// again.
									view.reload();
								}
							}))
							.setNegativeButton(DialogButtonInfo.of(context.getString(R.string.str_close), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									((Activity) context).finish();
								}
							}))
							.setCanceledOnTouchOutside(false)
							.create()
							.show();
				} catch(WindowManager.BadTokenException e) {
					// The activity window is gone, so the dialog is skipped and the error only
					// logged.
					L.e(getClass().getSimpleName(), e);
				}
				break;

			default:
				break;
		}

		// Errors are reported only while a network connection exists, so failures while offline
		// are not collected.
		if (!NetworkInfoUtil.isConnected(ModuleManager.get(CommonModule.APPLICATION_CONTEXT))) {
			return;
		}

		ErrorCollectorFacade.logWebViewError(String.valueOf(errorCode), description, failingUrl);
	}
}
