/*
 * Impression log event for the same-day cutoff tooltip, exposed through the SchemaModel contract
 * with a fixed schema id and version. A Builder collects domain, page name and source, and build()
 * copies them into the event. getMandatory then merges those values with fixed category, type and
 * event-name values into the map the logger reads.
 */
package com.telvilia.mobile.domain.sdp.interfaces.schema;

import com.telvilia.mobile.logger.SchemaModel;

import java.util.HashMap;
import java.util.Map;

public final class SamedayCutoffTooltipImpression implements SchemaModel {

    private final Map mandatoryFields = new HashMap();
    private final Map extraFields = new HashMap();

    private String domain;

    private String pageName;

    private String segmentId;

    private String source;


    /**
     * Returns the event's own map, not a copy, so a caller's changes to it stay in the event.
     */
    @Override
    public Map getExtra() {
        return extraFields;
    }

    @Override
    public String getId() {
        return "3867";
    }

    @Override
    public Map getMandatory() {
        // Refills the same map on each call, so repeated calls overwrite earlier entries rather
        // than adding new ones. Fields left unset are stored as null entries, which HashMap
        // permits.
        mandatoryFields.put("domain", this.domain);
        mandatoryFields.put("logCategory", "impression");
        mandatoryFields.put("logType", "impression");
        mandatoryFields.put("pageName", this.pageName);
        mandatoryFields.put("eventName", "impression_sameday_cutoff_tooltip");
        mandatoryFields.put("segmentId", this.segmentId);
        mandatoryFields.put("source", this.source);
        return mandatoryFields;
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The builder's extras are copied entry by entry into this event's own map. Later changes to
     * the builder's map therefore do not reach an event that was already built.
     */
    private SamedayCutoffTooltipImpression(Builder builder) {
        this.domain = builder.domain;
        this.pageName = builder.pageName;
        this.segmentId = builder.segmentId;
        this.source = builder.source;
        extraFields.putAll(builder.extraFields);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns the same Builder for chaining, and calling a setter twice keeps the last
     * value.
     */
    public static final class Builder {

        private String domain;

        private String pageName;

        private String segmentId;

        private String source;

        private Map extraFields = new HashMap();

        public SamedayCutoffTooltipImpression build() {
            return new SamedayCutoffTooltipImpression(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

    }
}
