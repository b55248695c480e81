/*
 * Shows a description text on a screen whose activity supplies that text through its intent. The
 * content layout is inflated into a shared view stub and ButterKnife binds the text view. Once the
 * activity exists, the text is read from the intent extras and displayed either as parsed HTML or
 * as plain text. An empty description instead shows a toast and finishes the activity. Each resume
 * reports a fixed path to the referrer store.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.NetworkFragment;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.util.TravelOverseasHotelUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

public class TravelOverseasHotelDescriptionFragment extends NetworkFragment {
    /**
     * Resolved through the common module on first get, which happens in onResume.
     */
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    @BindView(2131427978)
    TextView descriptionText;

    public static TravelOverseasHotelDescriptionFragment newInstance() {
        return new TravelOverseasHotelDescriptionFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The text comes from the hosting activity's intent, not from fragment arguments;
        // newInstance takes no parameters.
        String description = getActivity().getIntent().getStringExtra("DESCRIPTION_TEXT");
        // An empty description takes this branch: the user sees a toast, and the whole activity
        // closes, not just this fragment.
        if (StringUtil.isEmpty(description)) {
            ToastUtil.showToast(getContext(), R.string.travel_booking_description_no_text, true);
            getActivity().finish();
        } else if (getActivity().getIntent().getBooleanExtra("IS_HTML_FORMAT", false)) {
            // The Spanned result of Html.fromHtml passes through
            // TravelOverseasHotelUtil.toDisplayText before it reaches the text view.
            this.descriptionText.setText(TravelOverseasHotelUtil.toDisplayText(Html.fromHtml(description)));
        } else {
            this.descriptionText.setText(description);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.referrerStore.get().onUrlChanged("/travel_booking_description");
    }

    @Override
    protected void inflateContentLayout(LayoutInflater inflater, View parentView) {
        // The stub's id comes from the common UI module's resources, while the layout inflated
        // into it belongs to this module.
        ViewStub contentViewStub = (ViewStub) parentView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        contentViewStub.setLayoutResource(R.layout.fragment_travel_booking_decription);
        contentViewStub.inflate();
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View parentView) {
        // descriptionText stays null until this binding runs, and onActivityCreated dereferences
        // it.
        ButterKnife.bind(this, parentView);
    }
}
