/*
 * Describes one log record for a server response that failed to match an expected value set,
 * carrying a stack trace string. A caller sets the trace through the Builder and calls build; the
 * SchemaModel methods then supply the fixed id, the version, the constant fields and the trace.
 */
package com.telvilia.mobile.common.logger.internal.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class InvalidEnumStackTraceLog implements SchemaModel {

    private String stackTrace;

    /**
     * Filled only inside getMandatory, so it stays empty until that method runs, and each call
     * writes the same keys again into this one instance.
     */
    private final Map mandatoryFields = new HashMap();

    private final Map extraFields = new HashMap();

    public static Builder newBuilder() {
        return new Builder();
    }

    public Map getExtra() {
      return extraFields;
    }

    public String getId() {
        return "4262";
    }

    public Map getMandatory() {
        mandatoryFields.put("domain","common");
        mandatoryFields.put("logCategory","system");
        mandatoryFields.put("logType","platform");
        mandatoryFields.put("eventName","invalid_server_response");

        // A trace left unset is stored as a null value, which HashMap accepts.
        mandatoryFields.put("stackTrace", stackTrace);
        return mandatoryFields;
    }

    public String getVersion() {
        return "1";
    }

    private InvalidEnumStackTraceLog(Builder builder) {
        stackTrace = builder.stackTrace;
        extraFields.putAll(builder.extraFields);
    }

    public static final class Builder {
        private String stackTrace;

        private Map extraFields = new HashMap();

        public InvalidEnumStackTraceLog build() {
            return new InvalidEnumStackTraceLog(this);
        }

        public Builder setStackTrace(String stackTrace) {
            this.stackTrace = stackTrace;
            return this;
        }
    }
}
