/*
 * Constant values shared by the offsite code: feature-flag states, timing values, logging labels,
 * preference file and key names, query and result-column keys, and result messages, reachable
 * statically or through one shared instance.
 */
package com.telvilia.mobile.domain.advertising.offsite;

import org.jetbrains.annotations.NotNull;

public final class Constants {

   /**
    * The three flag states are distinct ints: enabled 1, disabled 2, unknown 0.
    */
   public static final int FEATURE_FLAG_ENABLE = 1;
   public static final int FEATURE_FLAG_DISABLE = 2;
   public static final int FEATURE_FLAG_UNKNOWN = 0;

   public static final long TTL_DEFAULT = 3600;
   public static final long TTL_GAP = 60;
   public static final long TTL_MIN = 10;
   public static final int RANDOM_RANGE = 60;
   /**
    * Evaluated in int arithmetic: 1000 * 60 * 60 * 24 = 86,400,000, which fits in an int before
    * being widened to long; adding another large factor without a long literal would overflow.
    */
   public static final long IDLE_NONE_REQUEST_BACK = 1000 * 60 * 60 * 24;
   public static final long BLOCK_TIME_OUT = 10;
   public static final long RETRY_GAP = 60;
   public static final int RETRY_MAX_TIMES = 3;

   public static final String LJ_PAGE = "offsite";
   public static final String LJ_DOMAIN = "cmg";
   public static final String LJ_EVENT = "request";
   public static final String TAG = "coupang_offsite";

   /**
    * Preference keys; token, request_id and ttl repeat the string values of the CP_KEY_ constants
    * below, but they are separate constants, so changing one set leaves the other unchanged.
    */
   public static final String SP_FILE_NAME = "offsite_store";
   public static final String SP_KEY_STRING_TOKEN = "token";
   public static final String SP_KEY_STRING_REQUEST_ID = "request_id";
   public static final String SP_KEY_LONG_TTL = "ttl";
   public static final String SP_KEY_LONG_CREATE_TIME = "createTime";
   public static final String SP_KEY_RESPONSE_LOCAL_TIME = "responseLocalTime";
   public static final String SP_KEY_INT_CONTENT_PROVIDER_FF = "content_provider_ff";

   public static final String QUERY_KEY_NAME = "name";
   public static final String QUERY_KEY_PACKAGE_NAME = "packageName";
   public static final String QUERY_KEY_APP_VERSION = "appVersion";

   public static final String CP_KEY_REQUEST_ID = "request_id";
   public static final String CP_KEY_TOKEN = "token";
   public static final String CP_KEY_TTL = "ttl";
   public static final String CP_KEY_CREATED_TIME = "created_time";
   public static final String CP_KEY_MESSAGE = "message";
   public static final String CP_KEY_CODE = "code";
   public static final String CP_KEY_VERSION = "version";

   public static final String CP_MESSAGE_SUCCESS = "success";
   public static final String CP_MESSAGE_FF_DISABLE = "ff_disable";
   public static final String CP_MESSAGE_UNKNOWN = "unknown";

   /**
    * Factor that ExtentionKt uses to convert between seconds and milliseconds, e.g. 5 seconds
    * becomes 5000.
    */
   public static final int S_MS_UNIT = 1000;
   public static final int CP_MAX_STRING_LENGTH = 1024;
   public static final String COMPONENT_PROVIDER = "AdProvider";
   public static final String THREAD_NAME = "offsite-work";

   public  static final String FEATURE_FLAG_KEY = "CMG-OffsiteContentProvider";

   public static final int LOGGING_TMP_LIMIT = 100;

   /**
    * One shared instance; the private constructor stops other code from creating more.
    */
   @NotNull
   public static final Constants INSTANCE = new Constants();

   private Constants() {
   }

}
