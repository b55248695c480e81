/*
 * Hilt-injected activity that declares no members and relies on its generated base class.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class EasyLoginTransparentActivity extends Hilt_EasyLoginTransparentActivity {
}
