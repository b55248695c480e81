/*
 * Runs the follow-up work after an intro response arrives. It applies the response payload through
 * the given intro behavior when the result code matches, and tells push handling whether this
 * launch is an install or an update. It then initializes the security tool module and sends two
 * log records: one with the device display settings and one with the stored CDN addresses. The
 * steps run in that order on the caller's thread, with the execute type read once at the start.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.intro.AppExecuteType;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.schema.IntroCdnUrl;
import com.telvilia.mobile.domain.intro.schema.RdsSystemDisplaySettings;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityModule;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

class IntroResponseHandler {

    static void handleIntroResponse(@NonNull Context context, @Nullable JsonIntro response, @NonNull final PushBehavior pushBehavior,
                                           @NonNull IntroBehavior introBehavior) {
        // The type is read before any other step, so the whole handling uses one value.
        String executeType = AppExecuteTypeReader.getInstance().getExecuteType();
        dispatchJsonResponse(response, context, introBehavior);
        // notifySent(null) is called only when the push behavior returns true for this
        // install-or-update flag.
        if(pushBehavior.handleInstallOrUpdate(isInstallOrUpdate(executeType))){
            pushBehavior.notifySent(null);
        }
        ModuleManager.get(SecurityModule.SECURITY_TOOL_MANAGER).initialize();
        logDisplaySettings(context);
        logCdnUrl();
    }

    /**
     * Returns true for either the install or the update code. A null type gives false, because
     * equals is called on the enum codes rather than on the argument.
     */
    private static boolean isInstallOrUpdate(String executeType) {
        return AppExecuteType.INSTALL.getCode()
                .equals(executeType) || AppExecuteType.UPDATE.getCode()
                .equals(executeType);

    }

    private static void logCdnUrl() {
        FluentLogger.getLogger()
                .withData(IntroCdnUrl.builder()
                        .setHighQualityCdnUri(NetworkSharedPref.getHighQualityCdnUri())
                        .setLowQualityCdnUri(NetworkSharedPref.getLowQualityCdnUri())
                        .build()
                )
                .send();
    }

    private static void logDisplaySettings(@Nullable final Context context) {
        FluentLogger.getLogger()
                .withData(RdsSystemDisplaySettings.builder()
                        .setFontScale(DeviceInfoUtil.getFontScale(context))
                        .setDisplayDensity(DeviceInfoUtil.getDisplayDensity(context))
                        .setDisplayMode(DeviceInfoUtil.getDisplayMode(context))
                        .build()
                )
                .send();
    }

    /**
     * The parameter is typed Object and cast to JsonResponse, so the cast succeeds only when the
     * intro response is a JsonResponse. The payload is cast to IntroVO the same way.
     */
    private static void dispatchJsonResponse(final Object model, Context context, IntroBehavior introBehavior) {
        final JsonResponse response = (JsonResponse) model;
        // Any other result code leaves the intro unapplied, while the remaining steps in
        // handleIntroResponse still run.
        if ("RET0000".equals(response.getrCode())) {
            introBehavior.applyIntro((IntroVO)response.getRdata());
        }
    }

}
