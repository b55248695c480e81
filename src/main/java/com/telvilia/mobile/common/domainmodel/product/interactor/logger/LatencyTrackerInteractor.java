/*
 * Implements LatencyInteractor by holding one TtiLogger from a TTILoggerProvider and forwarding
 * every mark and extra to it. initTTILogger or resetTTILogger must run first: they create the
 * logger and tag it with the "page" extra, while the mark, extra, forceBounce and parameter
 * methods use ttiLogger without a null check. getLogInterceptorList wraps the current logger
 * through LogInterceptorBuilder, and ttiLoggingValue is a separate string that callers only set
 * and read.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor.logger;

import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.common.tti.TtiLoggerParamUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.List;

public class LatencyTrackerInteractor implements LatencyInteractor {
    private final TTILoggerProvider ttiLoggerProvider;
    private TtiLogger ttiLogger;
    /**
     * Optional; when null or empty, the provider's unnamed newTtiLogger() is used and clear() does
     * nothing.
     */
    private String loggerName;
    private String pageName;
    private String ttiLoggingValue;

    public LatencyTrackerInteractor(final String pageName, final TTILoggerProvider ttiLoggerProvider) {
        this.pageName = pageName;
        this.ttiLoggerProvider = ttiLoggerProvider;
    }

    public LatencyTrackerInteractor(final String pageName, final String loggerName, final TTILoggerProvider ttiLoggerProvider) {
        this.pageName = pageName;
        this.loggerName = loggerName;
        this.ttiLoggerProvider = ttiLoggerProvider;
    }

    @Override
    public void clear() {
        if (!StringUtil.isEmpty(loggerName)) {
            ttiLoggerProvider.clear(loggerName);
        }
    }

    /**
     * Records an Api entry carrying an error on the logger; a null or empty message falls back to
     * a generated one, e.g. pageName "search" gives "TTI is forced to bounce: search".
     */
    @Override
    public void forceBounce(final String message) {
        final Profile.Api api = new Profile.Api();
        final String msg = !StringUtil.isNotEmpty(message) ? "TTI is forced to bounce: " + pageName : message;
        api.setError(new Exception(msg));
        ttiLogger.addApi(api);
    }

    @Override
    public List getLogInterceptorList() {
        return new LogInterceptorBuilder().withLogger(ttiLogger).build();
    }

    @Override
    public TtiLogger getTTILogger() {
        return ttiLogger;
    }

    @Override
    public String getTTILoggingValue() {
        return ttiLoggingValue;
    }

    @Override
    public void initTTILogger() {
        if (ttiLogger != null) {
            return;
        }
        ttiLogger = StringUtil.isEmpty(loggerName) ? ttiLoggerProvider.newTtiLogger() : ttiLoggerProvider.newTtiLogger(loggerName);
        ttiLogger.putExtra("page", pageName);
    }

    @Override
    public void initTTILogger(final boolean useStored) {
        if (ttiLogger != null) {
            return;
        }

        if (StringUtil.isEmpty(loggerName)) {
            ttiLogger = ttiLoggerProvider.newTtiLogger();
        }

        if (ttiLogger == null && useStored) {
            ttiLogger = ttiLoggerProvider.getTtiLogger(loggerName);
        }

        if (ttiLogger == null) {
            ttiLogger = ttiLoggerProvider.newTtiLogger(loggerName);
        }

        ttiLogger.putExtra("page", pageName);
    }

    @Override
    public void logCreateTTILogger() {
        ttiLogger.markCreate();
    }

    @Override
    public void logStopTTILogger() {
        ttiLogger.finish();
    }

    @Override
    public void logSummitTTILogger() {
        ttiLogger.markSubmit();
    }

    @Override
    public void logViewCreatedTTILogger() {
        ttiLogger.markInflated();
    }

    @Override
    public void resetTTILogger() {
        ttiLogger = StringUtil.isEmpty(loggerName) ? ttiLoggerProvider.newTtiLogger() : ttiLoggerProvider.newTtiLogger(loggerName);
        ttiLogger.putExtra("page", pageName);
    }

    @Override
    public void setCampaignIdInTTILogger(String campaignId) {
        ttiLogger.putExtra("campaignId", campaignId);
    }

    @Override
    public void setCategoryDepthInfoInTTILogger(Integer categoryDepth) {
        // A null categoryDepth is stored as the text "null", because String.valueOf receives it as
        // an Object.
        ttiLogger.putExtra("categoryDepth", String.valueOf(categoryDepth));
    }

    @Override
    public void setOrganicLaunch(boolean isOrganicLaunch) {
        ttiLogger.putExtra("isOrganic", String.valueOf(isOrganicLaunch));
    }

    @Override
    public void setParamsTTILogger(String url, String filterParams) {
        TtiLoggerParamUtil.logUrlParams(url, filterParams, ttiLogger);
    }

    @Override
    public void setTTILoggingValue(String loggingValue) {
        ttiLoggingValue = loggingValue;
    }
}
