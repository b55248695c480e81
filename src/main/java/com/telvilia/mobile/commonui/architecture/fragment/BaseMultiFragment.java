/*
 * Base fragment that inflates a shared multi-part layout, lets subclasses fill a top area and a
 * body area, and clears the content layout's views on destroy. onCreateView runs in a fixed order:
 * inflate the shell, inflateTopContent, bind contentLayout, inflateBodyContent, then set
 * viewCreated. It also carries the scoped module container, parent lookup through the host
 * activity, and the initOnAttach hook found in the other base fragments.
 */
package com.telvilia.mobile.commonui.architecture.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.module.di.ActivityGetModuleExtKt;
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer;
import com.telvilia.mobile.common.module.di.ScopedModuleContainer;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.RecycleUtils;

public abstract class BaseMultiFragment extends Fragment implements HasScopedModuleContainer {

    protected ScopedModuleContainer scopedModuleContainer = new ScopedModuleContainer(this);

    @Override
    public ScopedModuleContainer getModuleContainer() {
        return scopedModuleContainer;
    }

    @Override
    public HasScopedModuleContainer getParentContainer() {
        FragmentActivity activity = getActivity();
        if(activity != null) {
            // Null before attach, when there is no activity to supply a parent container.
            return ActivityGetModuleExtKt.requireModuleContainer(activity);
        }
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initOnAttach();
    }

    protected void initOnAttach() {}

	protected RelativeLayout contentLayout;
	/**
	 * Set false in onCreate and true only at the end of onCreateView.
	 */
	protected boolean viewCreated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        viewCreated = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's XML layout params are not resolved against
        // the container.
        View view = inflater.inflate(R.layout.common_fragment_multi, null);
        inflateTopContent(inflater, view);
        // Binding comes after the top content and before the body, so inflateBodyContent can
        // already use contentLayout.
        bindContentLayout(view);
        inflateBodyContent(inflater, view);
        viewCreated = true;
        return view;
    }

    protected abstract void inflateTopContent(LayoutInflater inflater, View view);
    protected abstract void inflateBodyContent(LayoutInflater inflater, View view);

    protected void bindContentLayout(View view) {
        contentLayout = (RelativeLayout)view.findViewById(R.id.layout_content);
    }

    @Override
    public void onDestroy() {
        // contentLayout is still null if onCreateView never ran; recycleView checks for null
        // before touching the root.
        recycleView(contentLayout);
        super.onDestroy();
    }

    /**
     * Casts a non-null rootView to ViewGroup, so any view passed in must be one.
     */
    protected void recycleView(final View rootView){
        RecycleUtils.recursiveDeleteViews(rootView);
        if(rootView != null) {
            ((ViewGroup)rootView).removeAllViewsInLayout();
        }
    }
}
