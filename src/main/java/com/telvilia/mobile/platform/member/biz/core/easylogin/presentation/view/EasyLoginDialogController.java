/*
 * Callback that hands a returned result code and a possibly null intent to a host.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

public interface EasyLoginDialogController {
    void onResult(int requestCode, @Nullable Intent intent);
}
