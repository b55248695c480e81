/*
 * Headless fragment that launches a CrossAction when created and routes the matching
 * onActivityResult to the action and the registered callbacks. setAction must be called before
 * onCreate, since launch happens only there. The action and callbacks are one-shot: they are
 * cleared after a matching result or on destroy.
 */
package com.telvilia.mobile.domain.livestream.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 크로스 인텐트로 실행된 액티비티의 onActivityResult 를 액션과 콜백에 전달하기 위해 준비한 헬퍼.
 *
 */
public final class CrossIntentFragment extends Fragment {

    /** 결과 처리 콜백 */
    private final Set<Function2<Boolean, Bundle, Unit>> callbacks = new LinkedHashSet<>();

    /** 결과를 처리할 크로스 액션 객체 */
    private CrossAction action;

    public final Set<Function2<Boolean, Bundle, Unit>> getCallbacks() {
        return callbacks;
    }

    public final void setAction(CrossAction action) {
        this.action = action;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (action == null) {
            return;
        }

        // Results with any other request code are ignored and leave the action and callbacks in
        // place.
        if (action.getActionId() == requestCode) {
            Bundle extras;
            // Missing data or extras become an empty Bundle, so resolveResult and every callback
            // get a non-null bundle.
            if (data == null || (extras = data.getExtras()) == null) {
                extras = new Bundle();
            }
            boolean isOk = Activity.RESULT_OK == resultCode;

            FragmentActivity activity = getActivity();
            boolean isSuccess = false;
            // If the fragment is no longer attached, resolveResult is skipped and the callbacks
            // get false.
            if (activity != null) {
                isSuccess = action.resolveResult(activity, isOk, extras);
            }

            // Callbacks run in registration order because the set is a LinkedHashSet.
            for (Function2<Boolean, Bundle, Unit> callback : callbacks) {
                callback.invoke(isSuccess, extras);
            }
            CrossIntentUtils.INSTANCE.cancelAction(action);
            callbacks.clear();
            action = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (action == null) {
            return;
        }
        action.launch(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Callbacks still pending at destroy are dropped without being invoked.
        callbacks.clear();
        action = null;
    }
}
