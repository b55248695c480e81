/*
 * String result codes for the JavaScript bridge: OK for success, plus six error codes for result,
 * parameter, type, network and unknown failures.
 */
package com.telvilia.mobile.domain.mlp.web.jsbridge;

public class JsBridgeConstants {
   public static final String RESULT_CODE_ERROR_GET_RESULT = "WRONG_GET_RESULT";
   public static final String RESULT_CODE_ERROR_INVALID_PARAMS = "PARAMS_INVALID";
   public static final String RESULT_CODE_ERROR_INVALID_RESULT = "RESULT_INVALID";
   public static final String RESULT_CODE_ERROR_INVALID_TYPE = "TYPE_INVALID";
   public static final String RESULT_CODE_ERROR_NETWORK = "NETWORK_ERROR";
   public static final String RESULT_CODE_ERROR_UNKNOWN = "UNKNOWN_ERROR";
   public static final String RESULT_CODE_OK = "OK";
}
