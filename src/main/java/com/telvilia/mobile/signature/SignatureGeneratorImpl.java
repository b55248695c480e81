/*
 * Builds a fixed-order key=value message from the caller's channel and app version, the device
 * info and the current time. DeviceSecuritySdk signs it, the inputs and reply go to the sampled
 * log upload, and the "code|key" reply is split into a SignResult. Null inputs or a false sign
 * flag return an error result before any signing. A static switch shared by all instances can make
 * signing wait briefly for device info.
 */
package com.telvilia.mobile.signature;

import com.telvilia.mobile.device.security.sdk.DeviceSecuritySdk;
import com.telvilia.mobile.signature.log.SecuritySdkLogUpload;

import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

public class SignatureGeneratorImpl implements SignatureGenerator {
  /**
   * Time of the first request that found device info missing. compareAndSet fills it once and
   * nothing resets it, so the one-second wait happens only once per process.
   */
  private static final AtomicLong firstRequestTime = new AtomicLong(0L);
  private static volatile boolean waitForDeviceInfo = false;

  public static void setWaitForDeviceInfo(boolean waitForDeviceInfo) {
    SignatureGeneratorImpl.waitForDeviceInfo = waitForDeviceInfo;
  }

  @Override
  public SignResult signData(
      String headers, String appVersion, String cchannel, boolean sign, String apiVersion) {
    String HEADER_SEPARATOR = Pattern.quote("|");
    if (null == headers) {
      return new SignResult("", 10001, "headers is null");
    } else if (null == appVersion) {
      return new SignResult("", 10002, "appVersion is null");
    } else if (null == cchannel) {
      return new SignResult("", 10003, "packageName is null");
    } else if (!sign) {
      return new SignResult("", 10004, "sign is not open");
    } else if (null == apiVersion) {
      return new SignResult("", 10005, "version is null");
    }

    long timestamp = System.currentTimeMillis();
    String info = GlobalConfig.getDeviceInfo();
    // Without device info, refuse to sign for up to one second after the first such request.
    if (waitForDeviceInfo && null == info) {
      firstRequestTime.compareAndSet(0, timestamp);
      long gap = timestamp - firstRequestTime.get();
      if (gap < 1000) {
        return new SignResult("", 10006, "deviceInfo not ready");
      }
    }

    // Device info is expected as "token|version". For "ab|3", clientToken is "ab" and
    // nativeVersion is "3"; any other shape gives empty strings for both.
    String clientToken = info != null && info.split(HEADER_SEPARATOR).length == 2 ? info.split(HEADER_SEPARATOR)[0] : "";
    String nativeVersion = info != null && info.split(HEADER_SEPARATOR).length == 2 ? info.split(HEADER_SEPARATOR)[1] : "";

    // Base-32 form of the time in milliseconds; for example, 32 gives "10".
    String nativeToken = Long.toString(timestamp, 32);

    String signMessage =
        "c1="
            + "1"
            + '&'
            + "c2="
            + "1.0.1"
            + '&'
            + "c3="
            + timestamp
            + '&'
            + "c4="
            + nativeVersion
            + '&'
            + "c5="
            + cchannel
            + '&'
            + "c6="
            + appVersion
            + '&'
            + "c7="
            + clientToken
            + '&'
            + "c8="
            + nativeToken;
    String res;
    res = DeviceSecuritySdk.generateValue(headers, signMessage, timestamp, sign, apiVersion);
    SecuritySdkLogUpload.uploadLogForSign(headers, signMessage, timestamp, sign, apiVersion, res);
    String[] data = res.split(HEADER_SEPARATOR);

    String authKey = "";
    int code = 0;
    // A reply not of the form "code|key" yields code 0 with an empty key, and a non-numeric code
    // becomes -1.
    if (data.length == 2) {
      try {
        code = Integer.parseInt(data[0]);
      } catch (NumberFormatException e) {
        code = -1;
      }
      authKey = data[1];
    }
    return new SignResult(authKey, code, "");
  }
}
