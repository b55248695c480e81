/*
 * Runs a device security handshake and reports an access token and usid through InitCallback.
 * Background work runs on one single-thread executor, so steps and flag changes execute one at a
 * time in the order they were queued. startInit chains three posts through NetworkService: the
 * reply to postMSG0 feeds runSecondStage, that reply feeds handleTokenResult, and each reply is
 * queued back onto the executor before the next step runs. initialize, initSafely and initLite
 * instead parse a pipe-separated result from a single J call. setLogFlags decides whether
 * exceptions are reported and whether a delayed post follows a successful token.
 */
package com.telvilia.mobile.device.security.sdk;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import c.c.m.d.s.s.J;

import com.telvilia.mobile.device.security.sdk.network.NetworkReceiver;
import com.telvilia.mobile.device.security.sdk.network.NetworkService;
import com.telvilia.mobile.device.security.sdk.utils.LocalIDUtils;
import com.telvilia.mobile.device.security.sdk.utils.SecuritySdkUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceSecuritySdk {

  /** 토큰 또는 정보가 null 인 경우 */
  public static final int ERROR_RESULT_NULL = 2001;

  public static final String LOG_TAG = "DeviceSecuritySdk";

  /**
   * initLite, initSafely and startInit call these on the executor thread; initialize calls them on
   * the caller's thread.
   */
  public interface InitCallback {

    /**
     * Receives fields 1 and 2 of a pipe-separated result that has at least three fields; field 0
     * is not passed on.
     */
    void onSuccess(String accessToken, String usid);

    /**
     * @param errorCode 에러코드
     * @param errorMsg 에러메세지
     */
    void onError(int errorCode, String errorMsg);
  }

  /**
   * One worker thread, so queued tasks, including the one-second sleep in delayedPost, run
   * strictly one after another, and the lite cache fields are read and written only from this
   * thread.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();
  /**
   * Fields 1 and 2 of the first successful initLite result; they are set together and never
   * cleared, so later initLite calls reuse them.
   */
  private static String liteFirstValue;
  private static String liteSecondValue;
  /**
   * Set on the caller's thread before the task is queued, so it reads true while that task is
   * pending and even after it fails.
   */
  private static boolean liteStarted = false;

  /**
   * Written only by the setLogFlags task and false until that task runs; postInit is read when a
   * token succeeds, logging before each exception report.
   */
  private static AtomicBoolean postInitEnabled = new AtomicBoolean(false);
  private static AtomicBoolean loggingEnabled = new AtomicBoolean(false);

  /**
   * initLite 가 호출됐는지 여부
   *
   * @return boolean
   */
  public static boolean isLiteStarted() {
    return liteStarted;
  }

  /**
   * Does nothing unless logging is on; an exception while building or sending the report is
   * swallowed, so catch blocks can call this without a new throw escaping.
   */
  public static void logThrowable(Throwable throwable) {
    try {
      if (loggingEnabled.get()) {
        String logStr = Log.getStackTraceString(throwable);
        if (!TextUtils.isEmpty(logStr)) {
          J.RL(logStr, null, null);
        }
      }
    } catch (Exception e) {
    }
  }

  public static String generateValue(String name, String value, long tt, boolean flag, String usid) {
    return J.GS(name, value, tt, flag, usid);
  }

  /**
   * @param postInit 토큰 발급 성공 후 추가 요청 여부
   * @param logging 예외 로그 전송 여부
   */
  public static void setLogFlags(final boolean postInit, final boolean logging) {
    // Queued rather than applied at once, so tasks already waiting on the executor see the old
    // flags and tasks queued afterwards see the new ones.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            postInitEnabled.set(postInit);
            loggingEnabled.set(logging);
            J.SD((postInit ? 1 : 0), (logging ? 1 : 0));
          }
        });
  }

  /**
   * @param context context
   * @param callback 콜백
   */
  public static void initialize(Context context, InitCallback callback) {
    // Runs synchronously on the caller's thread; unlike initSafely, anything thrown while parsing
    // reaches the caller.
    String result = J.SI(context, null);
    if (result == null) {
      callback.onError(ERROR_RESULT_NULL, "initialize result=null");
    } else {
      // The pipe is escaped because split takes a regex, and a bare | would match the empty string
      // and split between every character.
      String[] resultArr = result.split("\\|");
      // Example: "0|tok|u1" gives three fields and calls onSuccess("tok", "u1"); "500|busy" gives
      // two and calls onError(500, "busy"). split drops trailing empty fields, so "0|tok|" also
      // takes the error branch.
      if (resultArr.length > 2) {
        callback.onSuccess(resultArr[1], resultArr[2]);
      } else {
        // Field 0 must parse as an int and field 1 must exist; otherwise parseInt or the index
        // throws and no callback runs.
        callback.onError(Integer.parseInt(resultArr[0]), resultArr[1]);
      }
    }
  }

  /**
   * @param context context
   * @param callback 콜백
   */
  public static void initLite(final Context context, final InitCallback callback) {
    liteStarted = true;
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              // A cached success answers at once without touching the local id or J.L; failures
              // are not cached, so a later call retries.
              if (liteFirstValue != null && liteSecondValue != null) {
                Log.i(LOG_TAG, "initLite already started");
                callback.onSuccess(liteFirstValue, liteSecondValue);
                return;
              }
              Log.i(LOG_TAG, "initLite start");
              // Stores a version-0 local id only if none is stored yet, then reads back whichever
              // id is stored and passes it to J.L.
              LocalIDUtils.getInstance().initLocalId(context, 0);
              String str = LocalIDUtils.getInstance().getLocalId(context);
              String result = J.L(context, str);
              if (result == null) {
                callback.onError(ERROR_RESULT_NULL, "initLite result=null");
              } else {
                String[] resultArr = result.split("\\|");
                if (resultArr.length > 2) {
                  liteFirstValue = resultArr[1];
                  liteSecondValue = resultArr[2];
                  callback.onSuccess(liteFirstValue, liteSecondValue);
                } else {
                  // Same field rules as initialize; a malformed result throws into the catch
                  // below, and no callback runs.
                  callback.onError(Integer.parseInt(resultArr[0]), resultArr[1]);
                }
              }
            } catch (Throwable throwable) {
              logThrowable(throwable);
            }
          }
        });
  }

  /**
   * @param context context
   * @param callback 콜백
   */
  public static void initSafely(final Context context, final InitCallback callback) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            try {
              // Same parsing as initialize but on the executor, so a throw is logged instead of
              // reaching the caller.
              initialize(context, callback);
            } catch (Throwable throwable) {
              logThrowable(throwable);
            }
          }
        });
  }

  /**
   * @param context context
   * @param networkService networkService
   * @param callback 콜백
   */
  public static void startInit(
      final Context context, final NetworkService networkService, final InitCallback callback) {
    // Starts the chain; each later step is queued again from a network callback instead of running
    // on the callback's thread.
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            postMSG0(networkService, context, callback);
          }
        });
  }

  private static void forwardToSecondStage(
      final Context context,
      final NetworkService networkService,
      final InitCallback callback,
      String errorCode,
      String errorMsg,
      String result) {
    // Only result moves on; errorCode and errorMsg are not consulted, so the second stage is
    // queued whatever the first post reported.
    startSecondStage(context, networkService, result, callback);
  }

  private static void postMSG0(
      final NetworkService networkService, final Context context, final InitCallback callback) {
    try {
      // A throw from building the body or from post is logged and ends the chain without any
      // callback.
      String jsonData = buildRequestBody(context);
      networkService.post(
          "/modular/v1/endpoints/12953/m/c",
          jsonData,
          new NetworkReceiver() {
            @Override
            public void onResult(String errorCode, String errorMsg, String result) {
              forwardToSecondStage(context, networkService, callback, errorCode, errorMsg, result);
            }
          });
    } catch (Throwable e) {
      logThrowable(e);
    }
  }

  private static void startSecondStage(
      final Context context,
      final NetworkService networkService,
      final String result,
      final InitCallback callback) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            runSecondStage(context, result, networkService, callback);
          }
        });
  }

  private static void startTokenStage(
      final Context context,
      final NetworkService networkService,
      final InitCallback callback,
      String errorCode,
      String errorMsg,
      String result) {
    startTokenProcess(context, networkService, result, callback);
  }

  private static void runSecondStage(
      final Context context,
      String result,
      final NetworkService networkService,
      final InitCallback callback) {
    try {
      // J.CR receives the first reply before J.FP builds the second body from the context and the
      // path of the app's files directory.
      J.CR(context, result);
      String jsonData =
          J.FP(
              context,
              context.getFilesDir().getAbsolutePath());
      networkService.post(
          "/modular/v1/endpoints/12952/m/r",
          jsonData,
          new NetworkReceiver() {
            @Override
            public void onResult(String errorCode, String errorMsg, String result) {
              startTokenStage(context, networkService, callback, errorCode, errorMsg, result);
            }
          });
    } catch (Throwable throwable) {
      logThrowable(throwable);
    }
  }

  private static void startTokenProcess(
      final Context context,
      final NetworkService networkService,
      final String result,
      final InitCallback callback) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            handleTokenResult(context, result, callback, networkService);
          }
        });
  }

  private static void handleTokenResult(
      Context context, String result, InitCallback callback, NetworkService networkService) {
    try {
      String deviceToken = J.R(context, result);
      // A null from J.R ends with error 2001; otherwise the string is split with the same field
      // rules as initialize.
      if (deviceToken == null) {
        callback.onError(ERROR_RESULT_NULL, "tokenProcess result=null");
        if (loggingEnabled.get()) {
          J.RL(null, null, ERROR_RESULT_NULL + "");
        }
      } else {
        String[] stringArr = deviceToken.split("\\|");
        if (stringArr.length > 2) {
          callback.onSuccess(stringArr[1], stringArr[2]);
          // Read only after onSuccess has returned; the extra post is queued behind any tasks
          // already waiting.
          if (postInitEnabled.get()) {
            scheduleDelayedPost(context, networkService);
          }
        } else {
          callback.onError(Integer.parseInt(stringArr[0]), stringArr[1]);
        }
      }
    } catch (Throwable e) {
      logThrowable(e);
    }
  }

  private static void scheduleDelayedPost(
      final Context context, final NetworkService networkService) {
    executor.execute(
        new Runnable() {
          @Override
          public void run() {
            delayedPost(context, networkService);
          }
        });
  }

  private static void onEmptyResult(String errorCode, String errorMag, String result) {}

  private static void delayedPost(Context context, NetworkService networkService) {
    try {
      // The sleep blocks the shared executor, so every task queued behind it waits the extra
      // second.
      Thread.sleep(1000L);
      String jsonData = J.LE(context, null);
      networkService.post(
          "/modular/v1/endpoints/12955/m/er",
          jsonData,
          new NetworkReceiver() {

            @Override
            public void onResult(String errorCode, String errorMsg, String result) {
              onEmptyResult(errorCode, errorMsg, result);
            }
          });
    } catch (Throwable e) {
      logThrowable(e);
    }
  }

  /**
   * Builds {"lid": stored local id, "ts": current millis, "info": {platform, model, app,
   * appVersion, sdk, sdkVersion}} and returns what J.E gives for that JSON text.
   */
  private static String buildRequestBody(Context context) {
    JSONObject jsonData = new JSONObject();
    try {
      String localId = LocalIDUtils.getInstance().getLocalId(context);
      long tt = System.currentTimeMillis();
      // lid is left out when getLocalId gives null (nothing stored) or an empty string
      // (preferences could not be opened).
      if (!TextUtils.isEmpty(localId)) {
        jsonData.put("lid", localId);
      }
      jsonData.put("ts", tt);
      JSONObject infoObj = new JSONObject();
      infoObj.put("platform", "android");
      infoObj.put("model", Build.MODEL);
      infoObj.put("app", context.getPackageName());
      infoObj.put("appVersion", SecuritySdkUtils.getAppVersion(context));
      infoObj.put("sdk", SecuritySdkUtils.getSdkName());
      infoObj.put("sdkVersion", SecuritySdkUtils.getSdkVersion());
      jsonData.put("info", infoObj);
    } catch (JSONException e) {
    }
    // If a put threw, the object built so far is still serialized and passed on.
    return J.E(context, jsonData.toString());
  }
}
