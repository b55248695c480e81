/*
 * Single-method callback interface whose implementers receive a no-argument onUpdate notification.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.detail;

public interface OnSelectedOptionListUpdateListener {
	void onUpdate();
}
