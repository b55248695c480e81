/*
 * Describes an abtest log event, id 4181 version 1, recording that the fallback to the cached AB
 * list failed, with both the AB list failure reason and the cache failure reason. Build it with
 * newBuilder, the two setters and build. The private constructor copies the builder's reasons and
 * extra entries, so later builder changes leave a built event untouched.
 */
package com.telvilia.mobile.common.abtest.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class AblistFallbackCacheFailed implements SchemaModel {
    private final Map mandatory = new HashMap();
    private final Map extra = new HashMap();

    private String abListFailReason;
    private String cacheFailReason;

    @Override
    public Map getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "4181";
    }

    /**
     * Refills the same mandatory map on each call, fixed keys first and the two reasons last, and
     * returns that live map. An unset reason becomes a null value rather than a missing key.
     */
    @Override
    public Map getMandatory() {
        mandatory.put("domain", "abtest");
        mandatory.put("logCategory", "etc");
        mandatory.put("logType", "system");
        mandatory.put("eventName", "ablist_fallback_cache_failed");
        mandatory.put("abListFailReason", abListFailReason);
        mandatory.put("cacheFailReason", cacheFailReason);
        return mandatory;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static Builder newBuilder() {
      return new Builder();
    }

    private AblistFallbackCacheFailed(Builder builder) {
      abListFailReason = builder.abListFailReason;
      cacheFailReason = builder.cacheFailReason;
      extra.putAll(builder.extra);
    }

    public static final class Builder {
      private Map extra = new HashMap();

      private String abListFailReason;
      private String cacheFailReason;

      public AblistFallbackCacheFailed build() {
        return new AblistFallbackCacheFailed(this);
      }

      public Builder setAbListFailReason(String abListFailReason) {
        this.abListFailReason = abListFailReason;
        return this;
      }

      public Builder setCacheFailReason(String cacheFailReason) {
        this.cacheFailReason = cacheFailReason;
        return this;
      }
    }
}
