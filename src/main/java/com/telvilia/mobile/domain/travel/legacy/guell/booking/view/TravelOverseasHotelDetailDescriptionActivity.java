/*
 * Hosts the overseas hotel description screen. The nested IntentBuilder puts the description's
 * title and the description itself into the intent. onCreate reads the title back for a
 * back-and-title bar, sets up the navigation bar and adds the description fragment. The fragment
 * reads the description extra from this activity's intent itself.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonActivity;

public final class TravelOverseasHotelDetailDescriptionActivity extends TravelMvpBasedCommonActivity {

	private String getDescriptionTitle() {
		// Returns null if the intent carries no such extra.
		return getIntent().getStringExtra("DESCRIPTION_TITLE");
	}

	public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
		private TravelOverseasHotelDescription description;

		@NonNull
		@Override
		protected Class<?> getTargetClass() {
			return TravelOverseasHotelDetailDescriptionActivity.class;
		}

		@Override
		protected void putExtras(@NonNull Intent intent) {
			// setDescription must have been given a non-null description before the intent is
			// built, because its title is read here.
			intent.putExtra("DESCRIPTION_TITLE", description.getTitle());
			// The fragment reads this back with getSerializableExtra under the same key.
			intent.putExtra("DESCRIPTION_DATA", description);
		}

		/**
		 * Package-private, so only code in this package can set the description.
		 */
		IntentBuilder setDescription(TravelOverseasHotelDescription description) {
			this.description = description;
			return this;
		}
	}

	public static IntentBuilder newIntentBuilder() {
		return new IntentBuilder();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final TitleBarFragment titleBarFragment = TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getDescriptionTitle());
		addTitleBar(savedInstanceState, titleBarFragment);
		NewGnbUtils.setUpGnb(this);
		// The fragment takes no arguments; it pulls its data from this activity's intent.
		addContentFragment(savedInstanceState, TravelOverseasHotelDetailDescriptionFragment.of());
	}
}
