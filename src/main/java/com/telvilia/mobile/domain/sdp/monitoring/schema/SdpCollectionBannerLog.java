/*
 * Schema model for a collection banner log. It reports a fixed id and version, and a mandatory map
 * with fixed domain, category, type, page and event entries plus the log string.
 */
package com.telvilia.mobile.domain.sdp.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

@SuppressWarnings("unused") public final class SdpCollectionBannerLog implements SchemaModel {
  private Map mandatory;

  private Map extra;

  private String log;

  /**
   * Returns the field itself with no copy, so callers share it.
   */
  @Override public Map getExtra() {
    return extra;
  }

  @Override public String getId() {
    return "3714";
  }

  @Override public Map getMandatory() {
    mandatory.put("domain", "seller_portal");
    mandatory.put("logCategory", "impression");
    mandatory.put("logType", "impression");
    mandatory.put("pageName", "sdp");
    mandatory.put("eventName", "sdp_collection_banner_log");
    mandatory.put("log", this.log);
    return mandatory;
  }

  @Override public String getVersion() {
    return "1";
  }

  @SuppressWarnings("unused") public static final class Builder {
  }
}
