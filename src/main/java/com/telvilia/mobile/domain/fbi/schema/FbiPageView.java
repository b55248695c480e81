/*
 * Builds the FBI page-view log event at schema version 6. The builder gathers the cart id, current
 * page, source type, trAid, system and applied font scales, and extra fields, and build copies
 * them into a new event. getMandatory combines them with the fixed view category, page type, page
 * name and event name. Every value is a string, so font scales have to be formatted by the caller
 * before they are set.
 */
package com.telvilia.mobile.domain.fbi.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/** fbi_page_view */
public final class FbiPageView implements SchemaModel {
  private final Map<String, Object> mandatory = new HashMap<>();
  private final Map<String, Object> extra = new HashMap<>();
  private String domain;
  private String cartId;
  private String currentPage;
  private String sourceType;
  private String trAid;
  private String systemFontScale;
  private String appliedFontScale;

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public Map<String, Object> getExtra() {
    // The live extras map, not a copy.
    return extra;
  }

  @Override
  public String getId() {
    return "2841";
  }

  @Override
  public Map<String, Object> getMandatory() {
    // The builder offers no setter for domain, so this entry comes from whatever its field holds
    // when build is called.
    mandatory.put("domain", domain);
    mandatory.put("logCategory", "view");
    mandatory.put("logType", "page");
    // Unlike the click events that take a page name, this one always reports the page name "fbi".
    mandatory.put("pageName", "fbi");
    mandatory.put("eventName", "fbi_page_view");
    mandatory.put("cartId", cartId);
    mandatory.put("currentPage", currentPage);
    mandatory.put("sourceType", sourceType);
    mandatory.put("trAid", trAid);
    // Both font scales are logged as the caller's strings and are not parsed or checked here, so
    // their format is set entirely upstream.
    mandatory.put("systemFontScale", systemFontScale);
    mandatory.put("appliedFontScale", appliedFontScale);

    return mandatory;
  }

  @Override
  public String getVersion() {
    return "6";
  }

  private FbiPageView(Builder builder) {
    this.domain = builder.domain;
    this.cartId = builder.cartId;
    this.currentPage = builder.currentPage;
    this.sourceType = builder.sourceType;
    this.trAid = builder.trAid;
    this.systemFontScale = builder.systemFontScale;
    this.appliedFontScale = builder.appliedFontScale;
    // Entries are copied, so the built event does not change with later addExtra calls on the
    // builder.
    extra.putAll(builder.extra);
  }

  public static final class Builder {
    private Map<String, Object> extra = new HashMap<>();
    private String domain;
    private String cartId;
    private String currentPage;
    private String sourceType;
    private String trAid;
    private String systemFontScale;
    private String appliedFontScale;

    public FbiPageView build() {
      return new FbiPageView(this);
    }

    public Builder addExtra(String key, Object o) {
      extra.put(key, o);

      return this;
    }

    public Builder setAppliedFontScale(String appliedFontScale) {
      this.appliedFontScale = appliedFontScale;
      return this;
    }

    public Builder setCartId(String cartId) {
      this.cartId = cartId;
      return this;
    }

    public Builder setCurrentPage(String currentPage) {
      this.currentPage = currentPage;
      return this;
    }

    public Builder setSourceType(String sourceType) {
      this.sourceType = sourceType;
      return this;
    }

    public Builder setSystemFontScale(String systemFontScale) {
      this.systemFontScale = systemFontScale;
      return this;
    }

    public Builder setTrAid(String trAid) {
      this.trAid = trAid;
      return this;
    }
  }
}
