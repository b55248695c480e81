/*
 * String keys and values shared by handlebar config and request parameters. CONFIG_ constants name
 * config entries and PARAM_ constants name request parameters. VALUE_ constants are values used
 * with them: SAME_VENDOR for filterType and SDP for the one-click source.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import org.jetbrains.annotations.NotNull;

public final class HandleBarConstantsKt {
  @NotNull
  public static final String CONFIG_CLOSE_ON_LANDING_FAILURE = "CONFIG_FORCE_REFRESH_URL_ON_CREATE";

  @NotNull
  public static final String CONFIG_FORCE_REFRESH_URL_ON_CREATE = "CONFIG_FORCE_REFRESH_URL_ON_CREATE";

  @NotNull
  public static final String CONFIG_IS_SDP = "CONFIG_IS_SDP";

  /**
   * Key for the one-click purchase source. VALUE_ONE_CLICK_SOURCE_SDP is the value this file
   * defines for it.
   */
  @NotNull
  public static final String CONFIG_ONE_CLICK_PURCHASE_SOURCE = "CONFIG_ONE_CLICK_PURCHASE_SOURCE";

  @NotNull
  public static final String CONFIG_RESPONSE_ERROR_DATA_HANDLER = "CONFIG_RESPONSE_ERROR_DATA_HANDLER";

  @NotNull
  public static final String CONFIG_ROUTER_ACTION_HANDLER = "CONFIG_ROUTER_ACTION_HANDLER";

  @NotNull
  public static final String PARAM_EXCLUDE_BYPASS_LOGGING = "excludeBypassLogging";

  /**
   * Key for the filter type parameter. VALUE_FILTER_TYPE_SAME_VENDOR is the only value this file
   * defines for it.
   */
  @NotNull
  public static final String PARAM_FILTER_TYPE = "filterType";

  @NotNull
  public static final String PARAM_META_DATA = "metaData";

  @NotNull
  public static final String VALUE_FILTER_TYPE_SAME_VENDOR = "SAME_VENDOR";

  @NotNull
  public static final String VALUE_ONE_CLICK_SOURCE_SDP = "SDP";
}
