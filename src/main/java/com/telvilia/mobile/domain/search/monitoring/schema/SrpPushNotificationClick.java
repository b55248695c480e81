/*
 * Records a click on a keyword in the search push notification. The Builder collects the query and
 * any extra key/value pairs, build() copies them into a new event, and getMandatory pairs the
 * query with fixed click labels.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * M28_SRP_Push 알림 Click SRP_Push 알림 Click coupanglog_id: 154
 * Click := When a keyword is clicked on the search push notification.
 * param query := A query string entered by user
 */
public final class SrpPushNotificationClick implements SchemaModel {

  private final Map<String, Object> extraParams = new HashMap<>();
  private final Map<String, Object> mandatoryParams = new HashMap<>();
  private String query;

  private SrpPushNotificationClick(Builder builder) {
    query = builder.query;

    // Copying into a fresh map keeps extras added to the builder after build() out of this event.
    extraParams.putAll(builder.extraParams);
  }

  @Override
  public Map<String, Object> getExtra() {
    return extraParams;
  }

  @Override
  public String getId() {
    return "154";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Rewrites the same six keys on every call and returns the instance's own map; a null query
    // becomes a null value under q.
    mandatoryParams.put("domain", "srp");
    mandatoryParams.put("logCategory", "event");
    mandatoryParams.put("logType", "click");
    mandatoryParams.put("pageName", "srp");
    mandatoryParams.put("eventName", "click_search_push_keyword");
    mandatoryParams.put("q", query);
    return mandatoryParams;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {

    private String query;
    private Map<String, Object> extraParams = new HashMap<>();

    /**
     * A repeated key replaces the earlier value, and these pairs reach only getExtra, never the
     * mandatory map.
     */
    public Builder putExtra(String eventNmae, Object obj) {
      extraParams.put(eventNmae, obj);
      return this;
    }

    public SrpPushNotificationClick build() {
      return new SrpPushNotificationClick(this);
    }

    // q
    public Builder setQuery(String val) {
      query = val;
      return this;
    }
  }
}
