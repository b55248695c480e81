/*
 * Describes an abtest log event, id 4180 version 1, recording that a cached AB list fallback had
 * expired, with the expiry reason and the AB list failure reason. Callers get a Builder from
 * newBuilder, set the two reasons and call build. The private constructor copies the builder's
 * reasons and extra entries into the event, so later changes to the builder do not reach an event
 * already built.
 */
package com.telvilia.mobile.common.abtest.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AblistFallbackCacheExpired implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String cacheExpiredReason;
    private String abListFailReason;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4180";
    }

    /**
     * Writes the four fixed keys and then both reasons into the same mandatory map on every call,
     * overwriting earlier entries, and returns that map itself. A reason that was never set is
     * stored as a null value.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "abtest");
        mandatory.put("logCategory", "etc");
        mandatory.put("logType", "system");
        mandatory.put("eventName", "ablist_fallback_cache_expired");
        mandatory.put("cacheExpiredReason", cacheExpiredReason);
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

    private AblistFallbackCacheExpired(Builder builder) {
      cacheExpiredReason = builder.cacheExpiredReason;
      abListFailReason = builder.abListFailReason;
      extra.putAll(builder.extra);
    }

    public static final class Builder {
      private Map extra = new HashMap();

      private String cacheExpiredReason;
      private String abListFailReason;

      public AblistFallbackCacheExpired build() {
        return new AblistFallbackCacheExpired(this);
      }

      public Builder setCacheExpiredReason(String cacheExpiredReason) {
        this.cacheExpiredReason = cacheExpiredReason;
        return this;
      }

      public Builder setAbListFailReason(String abListFailReason) {
        this.abListFailReason = abListFailReason;
        return this;
      }
    }
}
