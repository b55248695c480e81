/*
 * Contract for objects that report their exposure through one tracking call.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.floatingmessagebox;

public interface NudgeExposure {

	void exposureTracking();
}
