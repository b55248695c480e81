/*
 * Describes an abtest log event, id 4179 version 1, recording that the cached AB list was used
 * after the AB list failed, together with the failure reason. Create it with newBuilder,
 * setAbListFailReason and build. The constructor copies the reason and the builder's extra entries
 * into the event.
 */
package com.telvilia.mobile.common.abtest.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AblistFallbackCacheHit implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String abListFailReason;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4179";
    }

    /**
     * Puts the fixed keys and the failure reason into the same map on every call and returns that
     * map; an unset reason is stored as null.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "abtest");
        mandatory.put("logCategory", "etc");
        mandatory.put("logType", "system");
        mandatory.put("eventName", "ablist_fallback_cache_hit");
        mandatory.put("abListFailReason", abListFailReason);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    private AblistFallbackCacheHit(Builder builder) {
      abListFailReason = builder.abListFailReason;
      extra.putAll(builder.extra);
    }

    public static final class Builder {
      private Map extra = new HashMap();

      private String abListFailReason;

      public AblistFallbackCacheHit build() {
        return new AblistFallbackCacheHit(this);
      }

      public Builder setAbListFailReason(String abListFailReason) {
        this.abListFailReason = abListFailReason;
        return this;
      }
    }
}
