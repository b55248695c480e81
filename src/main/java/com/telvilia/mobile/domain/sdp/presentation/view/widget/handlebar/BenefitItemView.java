/*
 * Contract for a checkable benefit item view. Callers bind a possibly null benefit item with a
 * click listener and its position, and they can read or set the checked state.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar;

import android.view.View;

import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener;
import com.telvilia.mobile.domain.sdp.dto.HandlebarBenefitItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BenefitItemView {

	boolean isChecked();

	void setChecked(boolean checked);

	void setData(@Nullable HandlebarBenefitItem benefitItem, @NotNull View.OnClickListener clickListener, int index);

	/**
	 * Gives the view its index and an optional recycler-view listener, which may be null.
	 */
	void setRootViewScopeInfo(final int index, @Nullable ObtainRecyclerViewListener obtainRecyclerViewListener);
}
