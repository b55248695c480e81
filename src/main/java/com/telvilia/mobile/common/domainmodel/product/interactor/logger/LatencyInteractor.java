/*
 * Declares the latency tracking a page needs: creating, reusing or replacing a TtiLogger, marking
 * create, view-inflated, submit and stop points on it, attaching extras such as campaign id,
 * category depth and organic launch, forcing a bounce, and building interceptors around the
 * logger.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.List;

public interface LatencyInteractor {
    void clear();

    void forceBounce(@Nullable String reason);

    @NonNull
    List<Interceptor> getLogInterceptorList();

    TtiLogger getTTILogger();

    String getTTILoggingValue();

    void initTTILogger();

    void initTTILogger(boolean isCreate);

    void logCreateTTILogger();

    void logStopTTILogger();

    void logSummitTTILogger();

    void logViewCreatedTTILogger();

    void resetTTILogger();

    void setCampaignIdInTTILogger(String campaignId);

    void setCategoryDepthInfoInTTILogger(Integer categoryDepth);

    void setOrganicLaunch(boolean isOrganicLaunch);

    void setParamsTTILogger(String url, String filterParams);

    void setTTILoggingValue(String ttiLoggingValue);
}
