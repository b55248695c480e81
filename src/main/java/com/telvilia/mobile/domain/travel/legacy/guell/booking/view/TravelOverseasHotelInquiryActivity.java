/*
 * Hosts the overseas hotel inquiry screen. The nested IntentBuilder stores a product id under
 * PRODUCT_ID. onCreate builds a back-and-title bar titled from a string resource, sets up the
 * navigation bar and adds the inquiry fragment. The activity itself does not read the product id.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonActivity;

public final class TravelOverseasHotelInquiryActivity extends TravelMvpBasedCommonActivity {

	private String getInquiryTitle() {
		// The title comes from resources rather than from the intent.
		return getString(R.string.travel_booking_inquiry_title);
	}

	public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
		private String productId;

		@NonNull
		@Override
		protected Class<?> getTargetClass() {
			return TravelOverseasHotelInquiryActivity.class;
		}

		public IntentBuilder setProductId(final String productId) {
			this.productId = productId;
			return this;
		}

		@Override
		protected void putExtras(@NonNull final Intent intent) {
			// Stores null when setProductId was never called.
			intent.putExtra("PRODUCT_ID", productId);
		}
	}

	public static IntentBuilder newIntentBuilder() {
		return new IntentBuilder();
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setUpContent(savedInstanceState);
	}

	/**
	 * Called only from onCreate, after super.onCreate.
	 */
	private void setUpContent(Bundle savedInstanceState) {
		final TitleBarFragment titleBarFragment = TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getInquiryTitle());
		addTitleBar(savedInstanceState, titleBarFragment);
		NewGnbUtils.setUpGnb(this);
		addContentFragment(savedInstanceState, TravelOverseasHotelInquiryFragment.newInstance());
	}
}
