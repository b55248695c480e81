/*
 * Builds the click log event for FBI "also viewed" cart actions. Unlike the other FBI schemas, the
 * caller sets the event name, together with counts, position, date range, rocket, stock and global
 * flags, and the source type, all through the builder. getMandatory adds them to the fixed domain,
 * category and type. Numbers and flags are boxed, so anything left unset is logged as a null entry
 * rather than zero or false.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SdpFbiAlsoViewCartClick implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String pageName;
  private String eventName;
  private Long totalCount;
  private Long index;
  private Long boughtCount;
  private Long dateRange;
  private Boolean rocket;
  private Boolean hasStock;
  private Boolean global;
  private String sourceType;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // Returns the live map, not a copy.
    return extra;
  }

  @Override
  public String getId() {
    return "430";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // Refills the same map on each call; only domain, category and type are constants here.
    mandatory.put("domain", "sdp");
    mandatory.put("logCategory", "event");
    mandatory.put("logType", "click");
    mandatory.put("pageName", pageName);
    // The event name comes from the builder, so one schema id covers whatever event names callers
    // pass; if it was never set, null is logged.
    mandatory.put("eventName", eventName);
    // Boxed Long and Boolean values keep null for unset fields, so an index never set shows as
    // null, not 0.
    mandatory.put("totalCount", totalCount);
    mandatory.put("index", index);
    mandatory.put("boughtCount", boughtCount);
    mandatory.put("dateRange", dateRange);
    mandatory.put("rocket", rocket);
    mandatory.put("hasStock", hasStock);
    mandatory.put("global", global);
    mandatory.put("sourceType", sourceType);

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "2";
  }

  /**
   * All ten fields are copied before the extras, so later builder calls change neither the fields
   * nor the extras of this event.
   */
  private SdpFbiAlsoViewCartClick(Builder builder) {
    this.pageName = builder.pageName;
    this.eventName = builder.eventName;
    this.totalCount = builder.totalCount;
    this.index = builder.index;
    this.boughtCount = builder.boughtCount;
    this.dateRange = builder.dateRange;
    this.rocket = builder.rocket;
    this.hasStock = builder.hasStock;
    this.global = builder.global;
    this.sourceType = builder.sourceType;
    // Entries are copied at build time; later addExtra calls on the builder are not seen here.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    /**
     * Builder state stays after build, so a reused builder carries earlier values into the next
     * event unless they are set again.
     */
    private Map<String, Object> extra = new HashMap<>();
    private String pageName;
    private String eventName;
    private Long totalCount;
    private Long index;
    private Long boughtCount;
    private Long dateRange;
    private Boolean rocket;
    private Boolean hasStock;
    private Boolean global;
    private String sourceType;

    public SdpFbiAlsoViewCartClick build() {
      return new SdpFbiAlsoViewCartClick(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }

    public Builder setBoughtCount(Long boughtCount) {
      this.boughtCount = boughtCount;
      return this;
    }

    public Builder setDateRange(Long dateRange) {
      this.dateRange = dateRange;
      return this;
    }

    public Builder setEventName(String eventName) {
      this.eventName = eventName;
      return this;
    }

    public Builder setGlobal(Boolean global) {
      this.global = global;
      return this;
    }

    public Builder setHasStock(Boolean hasStock) {
      this.hasStock = hasStock;
      return this;
    }

    public Builder setIndex(Long index) {
      this.index = index;
      return this;
    }

    public Builder setPageName(String pageName) {
      this.pageName = pageName;
      return this;
    }

    public Builder setRocket(Boolean rocket) {
      this.rocket = rocket;
      return this;
    }

    public Builder setSourceType(String sourceType) {
      this.sourceType = sourceType;
      return this;
    }

    public Builder setTotalCount(Long totalCount) {
      this.totalCount = totalCount;
      return this;
    }
  }
}
