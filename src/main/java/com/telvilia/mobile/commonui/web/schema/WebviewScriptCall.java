/*
 * Describes a webview script-call logging event as a SchemaModel: the builder captures a script
 * name, which getMandatory adds beside four fixed keys, alongside an extra map and a fixed id and
 * version.
 */
package com.telvilia.mobile.commonui.web.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class WebviewScriptCall implements SchemaModel {
    private final Map<String, Object> mandatory = new HashMap<>();
    private final Map<String, Object> extra = new HashMap<>();
    /**
     * Copied from the builder at construction; if setScriptName was never called it stays null and
     * is stored as a null value under scriptName.
     */
    private String scriptName;

    private WebviewScriptCall(Builder builder) {
        scriptName = builder.scriptName;
        extra.putAll(builder.extra);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Map<String, Object> getMandatory() {
        mandatory.put("domain", "webView");
        mandatory.put("logCategory", "etc");
        mandatory.put("logType", "system");
        mandatory.put("eventName", "etc_webview_script_call");
        mandatory.put("scriptName", scriptName);
        return mandatory;
    }

    @Override
    public Map<String, Object> getExtra() {
        return extra;
    }

    @Override
    public String getId() {
        return "1154";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    public static final class Builder {
        private String scriptName;
        private Map<String, Object> extra = new HashMap<>();

        /**
         * Returns the same builder so the call can be chained before build.
         */
        public Builder setScriptName(String scriptName) {
            this.scriptName = scriptName;
            return this;
        }

        public WebviewScriptCall build() {
            return new WebviewScriptCall(this);
        }
    }
}
