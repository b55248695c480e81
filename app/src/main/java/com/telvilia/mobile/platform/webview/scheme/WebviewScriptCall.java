/*
 * Log event model for a web view script call, built through a Builder that sets only a script
 * name. getMandatory fills fixed domain, category, type and event-name keys plus the script name,
 * while getId and getVersion return constant strings. The extra map is copied from the builder
 * when the event is built.
 */
package com.telvilia.mobile.platform.webview.scheme;

import android.annotation.SuppressLint;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

/**
 * domain : webView
 * category : etc
 * type : system
 */
public final class WebviewScriptCall implements SchemaModel {
  @SuppressLint("UseSparseArrays")
  private final Map mandatory = new HashMap();
  @SuppressLint("UseSparseArrays")
  private final Map extra = new HashMap();
  private String scriptName;

  public static Builder newBuilder() {
    return new Builder();
  }

  @Override
  public Map getExtra() {
    return extra;
  }

  @Override
  public String getId() {
    return "1154";
  }

  @Override
  public Map getMandatory() {
    // The same map instance is reused: each call rewrites these five keys, so repeated calls
    // return one map holding current values; a null scriptName is stored as a null value, which
    // HashMap permits.
    mandatory.put("domain", "webView");
    mandatory.put("logCategory", "etc");
    mandatory.put("logType", "system");
    mandatory.put("eventName", "etc_webview_script_call");
    mandatory.put("scriptName", scriptName);
    return mandatory;
  }

  @Override
  public String getVersion() {
    return "1";
  }

  private WebviewScriptCall(Builder builder) {
    this.scriptName = builder.scriptName;
    // putAll copies the builder's entries, so later changes to the builder's map do not reach an
    // event already built.
    this.extra.putAll(builder.extra);

  }

  public static final class Builder {
    @SuppressLint("UseSparseArrays")
    private Map extra = new HashMap();
    private String scriptName;

    public WebviewScriptCall build() {
      return new WebviewScriptCall(this);
    }

    public Builder setScriptName(String scriptName) {
      this.scriptName = scriptName;
      return this;
    }

  }
}
