/*
 * Packages security SDK diagnostics into a SecuritySdkLogForAndroid and hands it to the reporter
 * held in SecuritySdkLogReporterRegistry. uploadLogForSign filters signing calls by init state, a
 * millisecond sample and two product endpoints. It then serializes the signing inputs and reply as
 * JSON and passes that through uploadLog as the sign error. Nothing is reported until
 * DeviceSecurityManager is initialized and a reporter is registered, and exceptions in both
 * methods are swallowed.
 */
package com.telvilia.mobile.signature.log;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telvilia.mobile.signature.DeviceSecurityManager;

import java.nio.charset.StandardCharsets;
import java.util.function.LongSupplier;

import org.json.JSONObject;

@Keep
public class SecuritySdkLogUpload {

    /**
     * Package-visible, replaceable clock read by the sampling check.
     */
    static LongSupplier sTimeProvider = System::currentTimeMillis;

    private SecuritySdkLogUpload() {
    }

    /**
     * Null or empty input gives an empty string. Otherwise the UTF-8 bytes are encoded with
     * Base64.DEFAULT, which adds line breaks.
     */
    private static String base64Encode(String string) {
        String b64 = "";
        if (TextUtils.isEmpty(string)) {
            return b64;
        }
        byte[] buf = string.getBytes(StandardCharsets.UTF_8);
        b64 = Base64.encodeToString(buf, Base64.DEFAULT);
        return b64;
    }

    public static void register(@Nullable SecuritySdkLogReporter logReporter) {
        SecuritySdkLogReporterRegistry.setReporter(logReporter);
    }

    public static void uploadLog(String exceptionTrack, String funExecCostTime, String signError, String fingerError) {
        try {

            if(!DeviceSecurityManager.isInitialized())
            {
                return;
            }
            SecuritySdkLogReporter sSecuritySdkLogReporter = SecuritySdkLogReporterRegistry.getReporter();
            if (sSecuritySdkLogReporter == null) {
                return;
            }

            // The sign error is the one field passed through without encoding.
            String exceptionTrackVal = base64Encode(exceptionTrack);
            String funExecCostTimeVal = base64Encode(funExecCostTime);
            String fingerErrorVal = base64Encode(fingerError);
            SecuritySdkLogForAndroid securitySdkLogForAndroid =
                    new SecuritySdkLogForAndroid.Builder()
                            .setExceptionTrack(exceptionTrackVal)
                            .setFunExecCostTime(funExecCostTimeVal)
                            .setSignError(signError)
                            .setFingerError(fingerErrorVal)
                            .build();

            sSecuritySdkLogReporter.report(securitySdkLogForAndroid);
        } catch (Exception e) {

        }
    }


    public static void uploadLogForSign(String headers, String signMessage, long timestamp, boolean sign, String apiVersion, String res) {
        try {

            if(!DeviceSecurityManager.isInitialized())
            {
                return;
            }

            // With a clock of 5000 the sample check below passes, and with 5001 it returns, so
            // roughly one call per thousand milliseconds is kept.
            long time = sTimeProvider.getAsLong();

            // Only a sample of calls is reported.
            if (time % 1000 != 0) {
                return;
            }

            if(TextUtils.isEmpty(headers))
            {
                return;
            }
            // Headers are pipe-separated with the endpoint third, so "a|b|/v3/products" gives
            // "/v3/products".
            String[] headerArr = headers.split("\\|");

            if(headerArr.length < 3)
            {
                return;
            }

            String endPoint = headerArr[2];

            if(TextUtils.isEmpty(endPoint))
            {
                return;
            }

            if (!"/modular/v1/endpoints/2333/sdp/v2/platform/products".equals(endPoint)
                    && !"/v3/products".equals(endPoint)) {
                return;
            }

            // putOpt skips null values, so a null apiVersion or res just leaves its key out.
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("headers", base64Encode(headers));
            jsonObject.putOpt("queryParams", base64Encode(signMessage));
            jsonObject.putOpt("timestamp", timestamp);
            jsonObject.putOpt("isOpen", sign);
            jsonObject.putOpt("version", apiVersion);
            jsonObject.putOpt("signedContent", res);
            uploadLog(null, null, jsonObject.toString(), null);
        } catch (Exception e) {
        }
    }
}
