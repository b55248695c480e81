/*
 * Describes a common-domain platform log event, id 8083 version 1, that carries a page name. Build
 * it with newBuilder, setPageName and build. The constructor copies the page name and the
 * builder's extra entries into the event.
 */
package com.telvilia.mobile.common.abtest.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class UnusedView implements SchemaModel {
  private final Map mandatory = new HashMap();
  private final Map extra = new HashMap();

  private String pageName;

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "8083";
  }

  /**
   * Rewrites the fixed keys and pageName into the same map on each call and returns that map. An
   * unset page name becomes a null value.
   */
  @Override
  public Map getMandatory() {
    mandatory.put("domain", "common");
    mandatory.put("logCategory", "system");
    mandatory.put("logType", "platform");
    mandatory.put("pageName", pageName);
    mandatory.put("eventName", "unused_view");
    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  private UnusedView(Builder builder) {
    pageName = builder.pageName;
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map extra = new HashMap();

    private String pageName;

    public UnusedView build() {
      return new UnusedView(this);
    }

    public Builder setPageName(String pageName) {
      this.pageName = pageName;
      return this;
    }
  }
}
