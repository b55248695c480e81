/*
 * Declares one setter that gives a view an int position value and an optional
 * ObtainRecyclerViewListener.
 */
package com.telvilia.mobile.domain.sdp.presentation.scopedmodule;

import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;

import org.jetbrains.annotations.Nullable;

public interface ScopeInfoView {
    void setRootViewScopeInfo(int sdpViewPositionInfo, @Nullable ObtainRecyclerViewListener obtainRecyclerViewListener);
}
