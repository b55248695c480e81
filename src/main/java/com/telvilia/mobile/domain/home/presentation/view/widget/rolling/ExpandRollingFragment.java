/*
 * Title-less dialog fragment that shows an inflated layout and closes when its close button is
 * tapped. newInstance stores the given entity in the arguments bundle. Hilt sets
 * crashlyticsWrapper during attach, before onCreate uses it, and every creation is logged as an
 * exception. onCreateDialog sets the window backdrop, and onCreateView inflates the layout, wires
 * the close button and styles the status bar.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.rolling;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.Serializable;

@Deprecated
@AndroidEntryPoint
public class ExpandRollingFragment extends Hilt_ExpandRollingFragment {
    public static final String ENTITY_LIST = "ENTITY_LIST";
    CrashlyticsWrapper crashlyticsWrapper;

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * The key matches ENTITY_LIST. The entity is cast to Serializable, so an entity type that does
     * not implement it throws ClassCastException here. A null entity passes the cast and is stored
     * as null.
     */
    public static ExpandRollingFragment newInstance(ListItemEntity entityListVO) {
        Bundle args = new Bundle();
        args.putSerializable("ENTITY_LIST", (Serializable) entityListVO);
        ExpandRollingFragment fragment = new ExpandRollingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CoupangTheme_Translucent_NoTitleBar);
        crashlyticsWrapper.logException(new Exception("ExpandRollingFragment is still used"));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // getWindow can return null, and in that case the dialog keeps its default background.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(WidgetUtil.parseColor("#CC000000")));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvilia.mobile.domain.home.R.layout.fragment_expand_rolling, container, false);
        ClickHookDispatcher.setOnClickListener(view.findViewById(com.telvilia.mobile.domain.home.R.id.close_btn), this::onCloseClicked);
        NewGnbUtils.setDialogWhiteStatusBar(getActivity(), getDialog());
        return view;
    }
}
