/*
 * Deprecated dialog fragment that shows a layout with a close button over a translucent dark
 * background. Each time it is created, it reports an exception through the module that
 * ModuleManager returns, recording that the screen is still in use. newInstance packs the entity
 * into the arguments. onCreate sets a no-title style before the dialog is built. onCreateDialog
 * colours the window, and onCreateView wires the close button to dismiss.
 */
package com.telvilia.mobile.domain.home.main.widget.rolling;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

import java.io.Serializable;

@Deprecated
public class ExpandRollingFragment extends DialogFragment {

    public final static String ENTITY_LIST = "ENTITY_LIST";
    public final static String PRODUCT_GROUP_TITLE = "PRODUCT_GROUP_TITLE";

    private Rect bounds;

    public static ExpandRollingFragment newInstance(ListItemEntity entity) {
        Bundle args = new Bundle();
        // The cast throws ClassCastException if the entity's runtime type does not implement
        // Serializable.
        args.putSerializable(ENTITY_LIST, (Serializable) entity);

        ExpandRollingFragment fragment = new ExpandRollingFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog runs, because DialogFragment applies
        // it when it builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CoupangTheme_Translucent_NoTitleBar);

        ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception("ExpandRollingFragment is still used"));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The window can be null, so the background is set only when one exists.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(WidgetUtil.parseColor("#CC000000")));
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached here because the fragment attaches the returned view itself.
        View view = inflater.inflate(com.telvilia.mobile.domain.home.R.layout.fragment_expand_rolling, container, false);

        view.findViewById(com.telvilia.mobile.domain.home.R.id.close_btn).setOnClickListener(this::closeDialog);

        NewGnbUtils.setupDialog(getActivity(), getDialog());

        return view;
    }

    private void closeDialog(View view) {
        dismiss();
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
