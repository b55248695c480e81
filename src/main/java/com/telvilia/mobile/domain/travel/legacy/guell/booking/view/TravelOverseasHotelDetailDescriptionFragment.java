/*
 * Shows one overseas hotel description above a tab menu. createPresenter builds intent data from
 * the host activity's description extra and passes it to the presenter, together with the referrer
 * store from the module manager. showDescription is the view call that puts a description into the
 * widget. onCreateView binds the views before they are touched, and onResume has the presenter log
 * a page view.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.vo.entity.TravelOverseasHotelDescription;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDescriptionView;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.presenter.TravelOverseasHotelDetailDescriptionFragmentPresenter;
import com.telvilia.mobile.domain.travel.legacy.guell.booking.source.TravelOverseasHotelDetailDescriptionIntentData;
import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonFragment;

import java.io.Serializable;

public class TravelOverseasHotelDetailDescriptionFragment extends
		TravelMvpBasedCommonFragment<TravelOverseasHotelDetailDescriptionView, TravelOverseasHotelDetailDescriptionFragmentPresenter> implements
		TravelOverseasHotelDetailDescriptionView {

	@BindView(R.id.detail_description_layout)
	TravelDescriptionView travelDescriptionView;
	@BindView(R.id.tab_menu)
	TabMenu tabMenu;

	@NonNull
	@Override
	public TravelOverseasHotelDetailDescriptionFragmentPresenter createPresenter() {
		return new TravelOverseasHotelDetailDescriptionFragmentPresenter(buildIntentData(),
				ModuleManager.get(CommonModule.REFERRER_STORE));
	}

	/**
	 * Reads the description from the host activity's intent. With no activity, no extra, or an
	 * extra of another type, the intent data comes back with no description.
	 */
	private TravelOverseasHotelDetailDescriptionIntentData buildIntentData() {
		TravelOverseasHotelDetailDescriptionIntentData data = new TravelOverseasHotelDetailDescriptionIntentData.Builder()
				.build();
		if (getActivity() != null) {
			Serializable description = getActivity().getIntent().getSerializableExtra("DESCRIPTION_DATA");
			if (description instanceof TravelOverseasHotelDescription) {
				data.setDescription((TravelOverseasHotelDescription) description);
			}
		}

		return data;
	}

	@Override
	public void showDescription(TravelOverseasHotelDescription description) {
		this.travelDescriptionView.setDescription(description);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Bindings are set right after inflation, because tabMenu is used on the next lines.
		final View view = inflater.inflate(R.layout.fragment_travel_booking_detail_decription, null);
		ButterKnife.bind(this, view);
		// Sets the screen path the tab menu reports as its parent.
		tabMenu.setParentScreen("/travel_booking_description");
		TabHelper.selectTab(tabMenu, null);
		tabMenu.setVisibility(View.VISIBLE);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so returning to the screen logs another page view.
		presenter.trackPageView();
	}

	/**
	 * Takes no arguments; all data comes from the activity intent in buildIntentData.
	 */
	public static TravelOverseasHotelDetailDescriptionFragment of() {
		return new TravelOverseasHotelDetailDescriptionFragment();
	}
}
