/*
 * Callbacks after login: onActivityResult filters the returned result, and onAfterLogin receives
 * the return URL and the result intent.
 */
package com.telvilia.mobile.domain.webview.common.action;

import android.content.Intent;

import androidx.annotation.Nullable;

public interface PostLoginAction {
	
	boolean onAfterLogin(@Nullable String rtnUrl, @Nullable Intent intent);
	
	boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
