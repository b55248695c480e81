/*
 * Turns a cart deep link into a cart screen launch. handleProxy copies query parameters from the
 * URI into instance fields. handleContext then applies those fields to an intent builder taken
 * from the provider and starts the activity, so handleProxy must run first for the link's values
 * to take effect. canHandleProxy accepts every URI.
 */
package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import javax.inject.Provider;

public class CartSchemeHandler extends SchemeActionWithUriProxy {

	private final Provider<CartActivityRemoteIntentBuilder> intentBuilderProvider;

	/**
	 * Starts false; only an isShowBottomSheet value of true, in any letter case, sets it.
	 */
	private boolean showBottomSheet = false;
	/**
	 * Filled by parseLongOrDefault with 0L as the default.
	 */
	private long scrollToVendorItemId;
	private CartActivityRemoteIntentBuilder.SourceType sourceType;
	private String contentType;
	private String cartTab;
	private String requestFromPage;
	private String firstGroupId;
	private String hasPacSavingAmount;

	public CartSchemeHandler(Provider<CartActivityRemoteIntentBuilder> intentBuilderProvider) {
		this.intentBuilderProvider = intentBuilderProvider;
	}

	@Override
	protected void handleContext(final Context context) {
		// With a null context nothing is launched and the parsed fields go unused.
		if (context != null) {
			// FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a cart activity already in the task and
			// finish the activities above it, instead of stacking another copy. isOrganic() comes
			// from the parent class.
			intentBuilderProvider.get()
							.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
							.scrollToVendorItemId(scrollToVendorItemId)
							.sourceType(sourceType)
							.showBottomSheet(showBottomSheet)
							.contentType(contentType)
							.cartTab(cartTab)
							.requestFromPage(requestFromPage)
							.hasPacSavingAmount(hasPacSavingAmount)
							.setIsOrganicLaunch(isOrganic())
							.firstGroupId(firstGroupId)
							.start(context);
		}
	}

	@Override
	public void handleProxy(final UriProxy uriProxy) {
		if (uriProxy == null) {
			return;
		}

		String sourceTypeBuff = SchemeUtilKt.getQueryParam(uriProxy.toString(), "sourceType");

		if (sourceTypeBuff != null) {
			// Upper-casing lets sourceType=abc and sourceType=ABC resolve to the same constant
			// name.
			sourceTypeBuff = sourceTypeBuff.toUpperCase();
		}
		try {
			// Enum.valueOf throws for a null name as well as an unknown one, so a missing
			// sourceType also ends up as ERROR.
			sourceType = CartActivityRemoteIntentBuilder.SourceType.valueOf(sourceTypeBuff);

		} catch (Exception exception) {
			sourceType = CartActivityRemoteIntentBuilder.SourceType.ERROR;
		}

			String isShowBottomSheetBuff = SchemeUtilKt.getQueryParam(uriProxy.toString(), "isShowBottomSheet");
			// For example True or TRUE sets the flag, while yes or an empty value leaves it
			// unchanged.
			if (isShowBottomSheetBuff != null && !isShowBottomSheetBuff.isEmpty() && isShowBottomSheetBuff.toLowerCase().equals("true")) {
				showBottomSheet = true;
			}
			scrollToVendorItemId = NumberUtil.parseLongOrDefault(SchemeUtilKt.getQueryParam(uriProxy.toString(), "scrollToVendorItemId"), 0L);
			cartTab = SchemeUtilKt.getQueryParam(uriProxy.toString(), "cartTab");
			requestFromPage = SchemeUtilKt.getQueryParam(uriProxy.toString(), "requestFromPage");
			hasPacSavingAmount = SchemeUtilKt.getQueryParam(uriProxy.toString(), "hasPacSavingAmount");
			// contentType falls back to cart when missing or empty; the other string parameters
			// are stored exactly as getQueryParam returns them, with no default.
			contentType = SchemeUtilKt.getQueryParam(uriProxy.toString(), "contentType");
			if (StringUtil.isEmpty(contentType)) {
				contentType = "cart";
			}
			firstGroupId = SchemeUtilKt.getQueryParam(uriProxy.toString(), "firstGroupId");
	}

	/**
	 * Returns true even for null, so the null guard in handleProxy is what protects against a
	 * missing URI.
	 */
	@Override
	public boolean canHandleProxy(UriProxy uriProxy) {
		return true;
	}

}
