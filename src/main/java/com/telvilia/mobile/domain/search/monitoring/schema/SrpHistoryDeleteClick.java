/*
 * Describes a click on a single recent-keyword delete control as a log payload. The mandatory
 * entries use the same five fixed click keys as the delete-all payload, plus a search-home
 * version. The id is "113" and the version is "2". The nested Builder declares no members, and the
 * instance fields have no initializer.
 */
package com.telvilia.mobile.domain.search.monitoring.schema;

import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;
import com.telvilia.mobile.logger.SchemaModel;

import java.util.Map;

@IgnoreInGeneratedCoverageReport(reason = "Used only inside RecentKeywordPage2, which is soon to be deprecated")
public final class SrpHistoryDeleteClick implements SchemaModel
{
    private Map mandatoryParams;
    private Map extraParams;
    private String searchHomeVersion;

    @IgnoreInGeneratedCoverageReport(reason = "Used only inside RecentKeywordPage2, which is soon to be deprecated")
    public static final class Builder
    {
    }

    @Override
    public Map getExtra()
    {
        return extraParams;
    }

    @Override
    public String getId()
    {
        return "113";
    }

    /**
     * Writes the constant click entries plus the version into the mandatoryParams field and
     * returns that same map.
     */
    @Override
    public Map getMandatory()
    {
        mandatoryParams.put("domain", "srp");
        mandatoryParams.put("logCategory", "event");
        mandatoryParams.put("logType", "click");
        mandatoryParams.put("pageName", "srp");
        mandatoryParams.put("eventName", "click_search_recent_keyword_delete");
        mandatoryParams.put("searchHomeVersion", searchHomeVersion);

        return mandatoryParams;
    }

    @Override
    public String getVersion()
    {
        return "2";
    }
}
