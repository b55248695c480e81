package com.telvilia.mobile.commonui.widget.list;

/**
 * View 에 대한 Activation 이벤트
 */
public interface IViewActivationObserver {
	void offView();
	void onView();
	/**
	 * The final modifier here does not bind implementing methods.
	 */
	void setViewActivate(final boolean status);
}
