/*
 * Closes itself as soon as it is created, after recording a legacy_mlsdp_activity event through
 * MlpSchemaLogger. It still supplies the mlp_activity layout and a KillReceiverObserver to the
 * base activity's hooks.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import android.os.Bundle;

import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver;
import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@kotlin.Deprecated(message = "Legacy activity, would not be used anymore")
public final class MlsdpActivity extends Hilt_MlsdpActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The trailing mask and null select the default values of the omitted parameters.
        MlpSchemaLogger.logEvent(MlpSchemaLogger.Companion.getInstance(), null, null, null, null, null, "legacy_mlsdp_activity", null, 94, null);
        // Called after super.onCreate, so the base setup, including initSavedStateHandle, has
        // already run before the activity closes.
        finish();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mlp_activity;
    }

    @Override
    protected void registerKillReceiverObserver() {
        addObserver(new KillReceiverObserver(this));
    }
}
