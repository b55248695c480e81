/*
 * Hosts React Native content in an edge-to-edge AppCompat activity, wrapping the base context
 * through ContextConverterKt.convert before attaching it and letting React Native fall back to
 * default back handling.
 */
package com.telvilia.mobile.react;

import android.content.Context;

import com.telvilia.mobile.commonui.architecture.activity.ContextConverterKt;
import com.telvilia.mobile.foundation.mvp.BaseEdgeToEdgeAppCompatActivity;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

public class BaseReactFragmentActivity extends BaseEdgeToEdgeAppCompatActivity implements DefaultHardwareBackBtnHandler {

    @Override
    protected void attachBaseContext(Context base) {
        if (base != null) {
            Context converted = ContextConverterKt.convert(base);
            // Fall back to the original context when conversion yields nothing
            if (converted != null) {
                base = converted;
            }
        }
        super.attachBaseContext(base);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass onBackPressed, so the default back action runs once React Native
        // declines the press.
        super.onBackPressed();
    }
}
