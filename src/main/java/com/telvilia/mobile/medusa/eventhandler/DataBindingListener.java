/*
 * ELProcessor reports each failed view, then calls onBound with the root.
 */
package com.telvilia.mobile.medusa.eventhandler;

import android.view.View;

public interface DataBindingListener
{
	void onBound(View rootView);
	
	void onBindFailed(View failedView, Exception e);
}
