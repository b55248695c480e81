/*
 * Callback contract for reacting to an activity result, given its request code and an intent that
 * may be null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.result;

import android.content.Intent;

import org.jetbrains.annotations.Nullable;

/**
 * Activity Result 처리를 담당하는 인터페이스
 */
public interface BaseActivityResultHandler {
    void handleActivityResult(int requestCode, @Nullable Intent data);
}
