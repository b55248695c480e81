/*
 * Callbacks reporting a generated view with its parent group, or the exception.
 */
package com.telvilia.mobile.medusa.eventhandler;

import android.view.View;
import android.view.ViewGroup;

public interface ViewGenerationListener
{
	void success(ViewGroup viewGroup, View view);
	
	void failToGenerateView(ViewGroup viewGroup, Exception e);
}
