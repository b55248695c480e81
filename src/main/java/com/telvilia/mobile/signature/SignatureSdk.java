/*
 * Produces request signatures with the same eight-field message layout as SignatureGeneratorImpl,
 * but with a UUID token and the SDK version as c2. The signer is the native "signature" library by
 * default, or DeviceSecuritySdk when the static switch is set. Every result, including
 * validation-free success, gets its message from the native getErrorMessage lookup.
 */
package com.telvilia.mobile.signature;

import com.telvilia.mobile.device.security.sdk.DeviceSecuritySdk;
import com.telvilia.mobile.signature.log.SecuritySdkLogUpload;

import java.util.UUID;
import java.util.regex.Pattern;

public class SignatureSdk implements SignatureGenerator {
  public static final String SDK_VERSION = "1.0.0";

  // Load the native library
  static {
    // A load failure is discarded, so the class still initializes; a native call then fails only
    // when it is made.
    try {
      System.loadLibrary("signature");
    } catch (UnsatisfiedLinkError e) {
    }
  }

  // Declare the native method
  public native String generateSignature(
      String headers, String appVersion, long timestamp, boolean sign, String apiVersion);

  public static native String getErrorMessage(int code);

  public static String getSdkVersion() {
    return SignatureSdk.SDK_VERSION;
  }

  private static boolean useDeviceSecuritySdk = false;

  public static void setUseDeviceSecuritySdk(boolean useDeviceSecuritySdk) {
    SignatureSdk.useDeviceSecuritySdk = useDeviceSecuritySdk;
  }

  @Override
  public SignResult signData(
      String headers, String appVersion, String cchannel, boolean sign, String apiVersion) {
    // Quoting makes "|" a literal separator; as a bare regex it would match the empty string and
    // split between every character.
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

    String info = GlobalConfig.getDeviceInfo();

    String clientToken = info != null && info.split(HEADER_SEPARATOR).length == 2 ? info.split(HEADER_SEPARATOR)[0] : "";
    String nativeVersion = info != null && info.split(HEADER_SEPARATOR).length == 2 ? info.split(HEADER_SEPARATOR)[1] : "";
    long timestamp = System.currentTimeMillis();
    // A random UUID without its dashes gives a 32-character hex token, new on every call.
    String nativeToken = UUID.randomUUID().toString().replace("-", "");

    String signMessage =
        "c1="
            + "1"
            + '&'
            + "c2="
            + getSdkVersion()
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
    String res = useDeviceSecuritySdk ? DeviceSecuritySdk.generateValue(headers, signMessage, timestamp, sign, apiVersion) : generateSignature(headers, signMessage, timestamp, sign, apiVersion);
    SecuritySdkLogUpload.uploadLogForSign(headers, signMessage, timestamp, sign, apiVersion, res);
    String[] data = res.split(HEADER_SEPARATOR);

    String authKey = "";
    String error = "";
    int code = 0;
    // Only a two-part "code|key" reply sets code and key. Otherwise code stays 0 and the key stays
    // empty, and the message lookup below still runs for that 0.
    if (data.length == 2) {
      code = Integer.parseInt(data[0]);
      authKey = data[1];
    }
    error = getErrorMessage(code);
    return new SignResult(authKey, code, error);
  }
}
