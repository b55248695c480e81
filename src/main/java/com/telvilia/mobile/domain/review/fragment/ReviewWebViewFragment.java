/*
 * Shows a web page from the "web_url" argument in a web view. It exposes a JavaScript bridge named
 * "ProductReview" through which the page sets the activity result, opens product or checkout
 * screens, shows toasts and closes the screen. setupViews builds the navigator and attaches the
 * bridge. onActivityCreated adds URL parameters through the shared builder and loads the page.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWebViewLogInteractor;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ReviewWebViewFragment extends ReviewFragment {
	private CoupangWebView webView;
	private ReviewNavigator navigator2;

	/**
	 * Resolved on first use in setupViews, where it creates the navigator.
	 */
	@NonNull
	private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

	private void navigateToCheckout(String url) {
		navigator2.openCheckout(url);
	}

	/**
	 * Does nothing once the fragment has no activity. The popup cannot be cancelled or closed by
	 * touching outside, so only its single button, which runs clickListener, closes it.
	 */
	private void showConfirmPopup(String msg, DialogInterface.OnClickListener clickListener) {
		if (getActivity() == null) {
			return;
		}
		Dialog dialog = Popup.builder(getActivity())
									   .title(com.telvilia.mobile.domain.review.R.string.coupang_explorer)
									   .cancelable(false)
									   .message(msg)
									   .button(DialogButtonInfo.createButton(getString(com.telvilia.mobile.commonui.R.string.str_identify), clickListener))
									   .create();
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * The button's handler captures productId for onCouponConfirmed.
	 */
	private void showCouponIssuedPopup(String productId) {
		showConfirmPopup(getString(com.telvilia.mobile.commonui.R.string.coupon_issued),
			(dialog, which) -> onCouponConfirmed(productId, dialog, which));
	}

	private void loadWebUrl(String url) {
		// The raw URL gets the builder's parameters before it is loaded. webView must already have
		// been set by setupViews.
		MyCoupangWebViewUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_PROVIDER).create(MyCoupangWebViewUrlParamsBuilder.class);
		builder.setUrl(url);

		webView.loadUrl(builder.build());
	}

	private void navigateToProductDetail(@Nullable String productId) {
		// A null or empty id does nothing.
		if (StringUtil.isEmpty(productId)) {
			return;
		}
		navigator2.openProductDetail(this, productId);
	}

	/**
	 * Its public methods are the calls the loaded page can make through the "ProductReview" name.
	 */
	private class WebAppInterfaceImpl {
		@JavascriptInterface
		public void callProductDetailPage(long productId, boolean isCouponReward) {
			// Negative ids are ignored. Otherwise the result is set to OK. Without a coupon
			// reward, the product page opens and the screen closes at once. With one, a popup
			// shows first, and both steps wait for its button. For example, (123, true) shows the
			// coupon popup, and confirming opens product 123 and finishes.
			if (productId < 0) {
				return;
			}
			final String id = String.valueOf(productId);

			getActivity().setResult(Activity.RESULT_OK);

			if (!isCouponReward) {
				navigateToProductDetail(id);
				finishActivity();
			} else {
				showCouponIssuedPopup(id);
			}
		}

		@JavascriptInterface
		public void callCheckOutPage(String url) {
			// Sets OK, opens checkout at the given URL, closes the screen, then logs the click.
			getActivity().setResult(Activity.RESULT_OK);
			navigateToCheckout(url);
			finishActivity();
			ReviewWebViewLogInteractor.logCheckoutClick();
		}

		@JavascriptInterface
		public void callMyReviewerTab(String url) {
			// Sets OK and closes without opening any other screen.
			getActivity().setResult(Activity.RESULT_OK);
			finishActivity();
		}

		@JavascriptInterface
		public void showToastMessage(String message) {
			// Nothing is shown without a toast manager or when the message is empty.
			if (toastManager == null) {
				return;
			}
			if (StringUtil.isNotEmpty(message)) {
				toastManager.show(message);
			}
		}

		@JavascriptInterface
		public void finishWebViewAndShowSnackBar(@Nullable String message) {
			WebViewJavaScriptLogger.log();
			final Activity activity = getActivity();
			if (activity != null) {
				// The message goes into the result under "reportCompleteMessage". This call does
				// not close the screen; finishPage does that.
				Intent intent = new Intent();
				intent.putExtra("reportCompleteMessage", message);
				activity.setResult(Activity.RESULT_OK, intent);
			}
		}

		@JavascriptInterface
		public void realNameDisplayGranted(boolean isGranted) {
			// The grant flag is returned in the result under "realNameGranted".
			Intent intent = new Intent();
			intent.putExtra("realNameGranted", isGranted);
			getActivity().setResult(Activity.RESULT_OK, intent);
		}

		@JavascriptInterface
		public void finishPage() {
			finishActivity();
		}
	}

	/**
	 * Opens the product page, dismisses the popup, then finishes the activity.
	 */
	private void onCouponConfirmed(String productId, DialogInterface dialog, int which) {
		navigateToProductDetail(productId);
		dialog.dismiss();
		finishActivity();
	}

	@Override
	public void onActivityCreated(Bundle arg) {
		super.onActivityCreated(arg);

		// Expects arguments holding "web_url".
		loadWebUrl(getArguments().getString("web_url"));
	}

	@Override
	protected void inflateContentStub(LayoutInflater inflater, View root) {
		// Fills the shared content stub with the review web view layout.
		ViewStub viewStub = (ViewStub) root.findViewById(R.id.content_view_multi_fragment);
		viewStub.setLayoutResource(com.telvilia.mobile.domain.review.R.layout.fragment_review_webview);
		viewStub.inflate();
	}

	@Override
	protected void setupViews(LayoutInflater inflater, View root) {
		// The navigator is created before any bridge method can use it, and the bridge is attached
		// here, before onActivityCreated loads the page.
		navigator2 = reviewModelProvider.get().createNavigator(this);
		webView = (CoupangWebView) root.findViewById(com.telvilia.mobile.domain.review.R.id.web_view);
		webView.addJavascriptInterface(new WebAppInterfaceImpl(), "ProductReview");
	}
}
