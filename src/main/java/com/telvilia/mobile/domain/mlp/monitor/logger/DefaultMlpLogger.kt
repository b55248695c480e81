/*
 * Builds an MLP logger from an optional Bundle. Page info read from the bundle supplies the page
 * name, the scheme URI and the MlpPageInfo members. A latency tracker keyed by that page name is
 * created unless the caller passes one.
 */
package com.telvilia.mobile.domain.mlp.monitor.logger

import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

/**
 * When present, the scheme entry is cast to String and parsed as a Uri. A non-String value there
 * throws ClassCastException.
 */
class DefaultMlpLogger(
    commonImpressionHandler: HorizontalWidgetImpressionHandler,
    ttiLoggerProvider: TTILoggerProvider,
    bundle: Bundle?,
    pageInfoData: PageInfoFromBundle = PageInfoFromBundle(bundle),
    latencyTracker: LatencyTrackerInteractor? = LatencyTrackerInteractor(pageInfoData.pageName, ttiLoggerProvider),
    prerenderFlag: Boolean? = null,
    fontScaleInfoProvider: FontScaleInfoProvider? = null
) : BaseMlpLogger(
    commonImpressionHandler,
    ttiLoggerProvider,
    latencyTracker,
    pageInfoData.pageInfo?.get("scheme")?.let { Uri.parse(it as String) },
    prerenderFlag,
    pageInfoData.pageName,
    fontScaleInfoProvider
),
    MlpPageInfo by pageInfoData
