/*
 * Log event model recording a web view URL, created through a Builder that sets only the URL. Its
 * mandatory map pairs fixed domain, category, type and event-name values with that URL, and getId
 * and getVersion return constant strings.
 */
package com.telvilia.mobile.platform.webview.scheme;

import android.annotation.SuppressLint;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * domain : webview
 * category : etc
 * type : system
 */
public final class WebviewUrlTracking implements SchemaModel {
  @SuppressLint("UseSparseArrays")
  private final Map mandatory = new HashMap();
  @SuppressLint("UseSparseArrays")
  private final Map extra = new HashMap();
  private String url;

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "1748";
  }

  @Override
  public Map getMandatory() {
    // Each call overwrites the same keys in one shared map instance; if setUrl was never called,
    // the url entry holds null.
    mandatory.put("domain", "webview");
    mandatory.put("logCategory", "etc");
    mandatory.put("logType", "system");
    mandatory.put("eventName", "weblog");
    mandatory.put("url",url);
    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private WebviewUrlTracking(Builder builder) {
    this.url = builder.url;
    // Entries are copied here, so the event's extra map is independent of the builder afterwards.
    this.extra.putAll(builder.extra);

  }

  public static final class Builder {
    @SuppressLint("UseSparseArrays")
    private Map extra = new HashMap();
    private String url;

    public WebviewUrlTracking build() {
      return new WebviewUrlTracking(this);
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

  }
}
