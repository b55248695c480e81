/*
 * Supplies a shared loadFailView for request-step implementations: when a request fails, it builds
 * a common dialog whose message is the failure reason and shows it through TouchHookDispatcher.
 * Subclasses still implement the other INetworkRequestSteps methods.
 */
package com.telvilia.mobile.common.network.step;

import android.app.Dialog;
import android.content.Context;

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.L;

public abstract class CommonNetworkRequestSteps implements INetworkRequestSteps {
    private static final String logTag = "CommonNetworkRequestSteps";
    /**
     * Both wrappers are resolved lazily through ModuleLazy, and in this class getModule() is
     * called only while building a failure dialog.
     */
    private final ModuleLazy<DialogWrapper> dialogWrapper = new ModuleLazy(CommonModule.DIALOG_WRAPPER);
    private final ModuleLazy<ResourceWrapper> resourceWrapper = new ModuleLazy(CommonModule.RESOURCE_WRAPPER);

    @Override
    public void loadFailView(Context context, String failReasonTitle, String failReason) {
        if (context != null) {
            try {
                Dialog failDialog = ((DialogWrapper) this.dialogWrapper.getModule()).createCommonDialog(context, null, failReason, ((ResourceWrapper) this.resourceWrapper.getModule()).getStringForIdentify(), null, null, null);
                if (failDialog != null) {
                    TouchHookDispatcher.showDialog(failDialog);
                }
            } catch (Exception e) {
                L.d(logTag, "[", context.getClass().getSimpleName(), "]", e);
            }
        }
    }
}
