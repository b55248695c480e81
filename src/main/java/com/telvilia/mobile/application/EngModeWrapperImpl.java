/*
 * Bridges the common EngModeWrapper hooks to the eng-mode feature. Settings come from
 * EngSharedPref and on/off checks from EngMode. Error reports go to the crash-reporting module and
 * to a toast, and product lists appear in an EngProductListDialog. The methods act independently
 * of one another.
 */
package com.telvilia.mobile.application;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telvilia.mobile.application.network.CoupangUrlManager;
import com.telvilia.mobile.application.network.RocketpayUrlManager;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.eng.common.widget.EngProductListDialog;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;

public class EngModeWrapperImpl extends EngModeWrapper {
    @NonNull
    private CoupangUrlManager coupangUrlManager = CoupangUrlManager.getInstance();
    @NonNull
    private RocketpayUrlManager rocketpayUrlManager = RocketpayUrlManager.getInstance();
    @NonNull
    private RocketpayUrl rocketpayUrl = rocketpayUrlManager.getRocketpayUrl();

    @Override
    public String getEngSetting() {
        return EngSharedPref.getEngSetting();
    }

    @Override
    public boolean isEngModeEnabled(final int id) {
        // Every id is checked under the fixed "ENG_MODE" key, so callers choose only the id.
        return EngMode.isEnabled(id, "ENG_MODE");
    }

    @Override
    public boolean isWebViewOtherUrlAllowed() {
        return EngMode.WEB_VIEW_ALLOWS_OTHER_WEB_URL.isOn();
    }

    /**
     * The two branches are independent. enableFabric alone controls the crash-log entry and the
     * eng-mode id alone controls the toast, so one call can do both, either or neither.
     */
    @Override
    public void reportError(final String title, final String message, final boolean enableFabric, final int engModeId) {
        if (enableFabric) {
            // Wrapping the message in a new Exception gives the crash-reporting module a throwable
            // whose stack trace is captured at this point.
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(new Exception(message));
        }
        if (isEngModeEnabled(engModeId)) {
            // Uses the application context from ModuleManager rather than a caller's context, so
            // no activity is needed, and shows the message for Toast.LENGTH_LONG.
            Toast.makeText(ModuleManager.get(CommonModule.APPLICATION_CONTEXT), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showProductList(final Context context, final CommonListEntity entity) {
        // The dialog is built on the caller's context and given the entity before show() is
        // called. This class keeps no reference to it afterwards.
        EngProductListDialog engProductListDialog = new EngProductListDialog(context);
        engProductListDialog.showProduct(entity);
        engProductListDialog.show();
    }
}
