/*
 * Runs the follow-up steps after an intro API response. handleIntroResponse first hands the
 * response's intro data to IntroBehavior when the response code marks success. It then sends
 * system push settings if the push module asks for them for this run type, and runs the security
 * check and signature digest logging. Finally it sends diagnostic events for display settings, CDN
 * URLs and, when the version code changed, the installed versions. Only the intro-data step
 * depends on the response contents.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

import android.content.Context;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.schema.IntroAppInstalledVersion;
import com.telvilia.mobile.domain.intro.schema.IntroCdnUrl;
import com.telvilia.mobile.domain.intro.schema.RdsSystemDisplaySettings;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

class IntroResponseHandler {
    static void handleIntroResponse(final Context context, final JsonIntro response, final PushBehavior pushModule, 
                                  final IntroBehavior introBehavior, final SecurityToolManager securityToolManager) {
        // The execute type is read here rather than passed in, and it only decides the
        // install-or-update flag given to the push module.
        final String executeType = AppExecuteTypeReader.determineExecuteType().getType();

        applyIntroInfo(response, introBehavior);

        // Passes true for install or update runs and false otherwise; the push module makes the
        // decision.
        if(pushModule.shouldSendSystemPushSettingsToServer(isInstallOrUpdate(executeType))) {
            pushModule.sendSystemPushSettingsToServer(null);
        }

        securityToolManager.checkSecurity();
        securityToolManager.logSignatureDigest();
        logDisplaySettings(context);
        logCdnUrl();
        logAppInstalledVersion();
    }

    private static boolean isInstallOrUpdate(final String executeType) {
        // True only for INSTALL and UPDATE; NORMAL and any other type give false.
        return AppExecuteType.INSTALL.getType().equals(executeType) || AppExecuteType.UPDATE.getType().equals(executeType);
    }

    private static void logCdnUrl() {
        // Reads the high and low quality CDN URIs as they are stored in NetworkSharedPref when
        // this runs.
        final IntroCdnUrl event = IntroCdnUrl.builder()
                .highQualityCdnUri(NetworkSharedPref.getHighQualityCdnUri())
                .lowQualityCdnUri(NetworkSharedPref.getLowQualityCdnUri())
                .build();
        FluentLogger.createEventBuilder().withEvent(event).send();
    }

    private static void logDisplaySettings(final Context context) {
        // Density, scaled density and font scale all come from the given Context.
        final RdsSystemDisplaySettings event = RdsSystemDisplaySettings.builder()
                .density(DeviceInfoUtil.getDensity(context))
                .scaledDensity(DeviceInfoUtil.getScaledDensity(context))
                .fontScale(DeviceInfoUtil.getFontScale(context))
                .build();
        FluentLogger.createEventBuilder().withEvent(event).send();
    }

    private static void logAppInstalledVersion() {
        // only logged when the version code changed
        if (AppInfoSharedPref.getAppOldVersionCode() == AppInfoSharedPref.getAppCurrentVersionCode()) {
            return;
        }
        // Old and current version names and codes go into one event, so both sides of the change
        // are recorded together.
        final IntroAppInstalledVersion event = new IntroAppInstalledVersion.Builder()
                .oldVersion(AppInfoSharedPref.getAppOldVersion())
                .oldVersionCode(AppInfoSharedPref.getAppOldVersionCode())
                .currentVersion(AppInfoSharedPref.getAppCurrentVersion())
                .currentVersionCode(AppInfoSharedPref.getAppCurrentVersionCode())
                .build();
        FluentLogger.createEventBuilder().withEvent(event).send();
    }

    private static void applyIntroInfo(final Object data, final IntroBehavior introBehavior) {
        // An argument that is not a JsonResponse would throw ClassCastException here;
        // handleIntroResponse passes its JsonIntro.
        final JsonResponse response = (JsonResponse) data;

        // Only the success code RET0000 applies intro info; a null response or any other code
        // leaves IntroBehavior unchanged.
        if (response == null || !"RET0000".equals(response.getrCode())) {
            return;
        }
        // rdata is cast to IntroVO before it is handed over.
        introBehavior.setIntroInfo((IntroVO) response.getRdata());
    }
}
