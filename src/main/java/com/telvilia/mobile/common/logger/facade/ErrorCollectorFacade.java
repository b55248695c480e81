/*
 * Builds ErrorLog records through ErrorLog's fluent chain and passes each one to the
 * ErrorCollector singleton. Crash and network reports attach device and app details: OS version,
 * app version name and code, model, brand and the device user's pcid. HTTP, JSON-response and
 * WebView reports attach only a message, a code, a type and a "url" extra.
 */
package com.telvilia.mobile.common.logger.facade;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.AppInfoSharedPref;
import com.telvilia.mobile.common.data.sharedpref.DeviceInfoSharedPref;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.monitoring.ErrorCollector;
import com.telvilia.mobile.monitoring.ErrorLog;

@kotlin.Deprecated(message = "Use ErrorCollectorFacadeObject instead")
public class ErrorCollectorFacade {

    /* catch 된 에러를 crash 타입으로 수집 */
    public static void reportCatchCrash(final String tag, final String stackTrace, final String message, final String networkOption) {
        ErrorLog errorLog;

        // A null or empty networkOption becomes "", so the "param" extra always has a string
        // value.
        String param = networkOption;

        if (TextUtils.isEmpty(param)) {
            param = "";
        }

        String networkInfo;
        // If getting the context or the network type throws, the exception is logged and the type
        // becomes "unknown", so the crash report is still sent.
        try {
            Context applicationContext = ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT);
            networkInfo = NetworkInfoUtil.getNetworkType(applicationContext);
        } catch (Exception e) {
            L.d("ErrorCollectorFacade", e.getMessage());
            networkInfo = "unknown";
        }

        // Unlike the network lookup above, this module fetch is not inside a try block.
        final DeviceUser deviceUser = ModuleManager.requireModule(CommonModule.DEVICE_USER);

        // The sender is a fixed prefix plus message, while tag fills the message field and the
        // stack trace goes under "crashLog".
        errorLog = ErrorLog.startChain().sender("coupang_catch_" + message).sendee("appcrash")
                .message(tag).type("crash").extra("crashLog", stackTrace)
                .extra("os_version", Build.VERSION.RELEASE).extra("version_name", AppInfoSharedPref.getAppCurrentVersion())
                .extra("version_code", String.valueOf(AppInfoSharedPref.getAppCurrentVersionCode()))
                .extra("PHONE_MODEL", DeviceInfoSharedPref.getDeviceModel()).extra("BRAND", Build.BRAND).extra("pcid", deviceUser
                .getPcid())
                .extra("param", param).extra("network_type", networkInfo)
                .build();
        ErrorCollector.getInstance().log(errorLog);
    }

    public static void reportNetworkError(final int errorcode, final String tag, final String stackTrace, final String url, final String message) {
        ErrorLog errorLog;

        final DeviceUser deviceUser = ModuleManager.requireModule(CommonModule.DEVICE_USER);

        errorLog = ErrorLog.startChain().sender("coupang_android_net_" + message).sendee("appcrash")
                .message(tag).code(String.valueOf(errorcode)).type("network")
                .extra("url", url).extra("crashLog", stackTrace)
                .extra("os_version", Build.VERSION.RELEASE).extra("version_name", AppInfoSharedPref.getAppCurrentVersion())
                .extra("version_code", String.valueOf(AppInfoSharedPref.getAppCurrentVersionCode()))
                .extra("PHONE_MODEL", DeviceInfoSharedPref.getDeviceModel())
                .extra("BRAND", Build.BRAND)
                .extra("pcid", deviceUser.getPcid())
                .build();
        ErrorCollector.getInstance().log(errorLog);
    }

    public static void reportHttpError(final int code, final String errorInfo, final String errorLog) {
        // The message is errorInfo and errorLog joined with no separator, and errorLog is also
        // sent as the "url" extra.
        ErrorLog errorLogModel = ErrorLog.startChain().sender("coupang_android")
                .sendee("applog")
                .message(errorInfo + errorLog).code(String.valueOf(code)).type("errorHttpStatus")
                .extra("url", errorLog)
                .build();
        ErrorCollector.getInstance().log(errorLogModel);
    }

    public static void reportJsonResponseError(final String responseStr, final String errorInfo, final String errorLog) {
        // The raw response string is sent as the error code.
        ErrorLog errorLogModel = ErrorLog.startChain().sender("coupang_android")
                .sendee("applog")
                .message(errorInfo + errorLog).code(responseStr).type("errorJsonResponse")
                .extra("url", errorLog)
                .build();
        ErrorCollector.getInstance().log(errorLogModel);
    }

    public static void reportWebViewError(final String responseStr, final String errorInfo, final String errorLog) {
        ErrorLog errorLogModel = ErrorLog.startChain().sender("coupang_android")
                .sendee("applog")
                .message(errorInfo + errorLog).code(responseStr).type("errorWebView")
                .extra("url", errorLog)
                .build();
        ErrorCollector.getInstance().log(errorLogModel);
    }

}
