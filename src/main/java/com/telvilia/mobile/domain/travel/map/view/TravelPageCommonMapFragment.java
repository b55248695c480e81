/*
 * Wraps a Hilt-injected map fragment, keeps the root view it creates and serves that view from
 * getView. Once the activity is created, it finds the child with LAYOUT_ID inside that root and,
 * if that child sits in a RelativeLayout, pins it to the parent's top-left corner with equal
 * margins on all sides. Any exception during that adjustment is logged and ignored.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.L;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelPageCommonMapFragment extends Hilt_TravelPageCommonMapFragment {
    private static final String TAG = TravelPageCommonMapFragment.class.getSimpleName();

    private View rootView;

    public static TravelPageCommonMapFragment newInstance() {
        return new TravelPageCommonMapFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already set when the layout is adjusted.
        applyTopLayoutParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the superclass's view so that getView and applyTopLayoutParams always see the same
        // instance.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Returns the view created in onCreateView.
     */
    @Override
    public View getView() {
        return rootView;
    }

    private void applyTopLayoutParams() {
        try {
            final View view = getView();
            // If no view was created, there is nothing to adjust.
            if(view == null) {
                return;
            }

            // applyTopLayoutParam
            final int LAYOUT_ID = 1;
            final View LAYOUT = view.findViewById(LAYOUT_ID);

            // The rules are added only when the params are RelativeLayout params; otherwise the
            // cast would fail.
            if(LAYOUT != null && LAYOUT.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)LAYOUT.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                final int MARGIN = WidgetUtil.pxToDp(10);
                params.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
            }
        } catch (Exception e) {
            // Failures are logged at debug level only, and the fragment goes on without the
            // adjustment.
            L.d(TAG, e.getMessage());
        }
    }
}
