/*
 * Records page latency for one instance hash and, once landing parameters arrive, logs it with two
 * extras: the image lag and the source type. The lag is the gap from the end of the only recorded
 * API call to the start of the only recorded image load.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.List;

public class SdpLatencyTrackerInteractorImpl extends LatencyTrackerInteractor
        implements SdpLatencyTracker {

    public static final String PAGE_PARAMETER = "pdp";

    public SdpLatencyTrackerInteractorImpl(final int hash) {
        // Both the page and its id start with the constant, so a hash of 42 gives the id pdp42.
        super(PAGE_PARAMETER, PAGE_PARAMETER + hash);
    }

    @Override
    @NonNull
    public Interceptor createInterceptor(@NonNull String requestUrl) {
        return TimeInterceptor.create(getTtiLogger(), requestUrl);
    }

    @Override
    public void applyInitParams(@NonNull InitParams params) {
        final TtiLogger ttiLogger = getTtiLogger();
        final List<Profile.Api> apis = ttiLogger.getApis();
        final List<Profile.Image> images = ttiLogger.getImages();
        // Time between the end of the single API call and the start of the single image load
        int diff = Integer.MIN_VALUE;
        // The lag is measured only when there is exactly one API and one image, each with a range;
        // any other case leaves Integer.MIN_VALUE, which is logged as -2147483648.
        if (apis.size() == 1) {
            final Profile.Api api = apis.get(0);
            if (api != null) {
                final Profile.Range api1 = api.getRange();
                if (api1 != null && images.size() == 1) {
                    final Profile.Image image = images.get(0);
                    if (image != null) {
                        final Profile.Range image1 = image.getRange();
                        if (image1 != null) {
                            // For an API ending at 1200 and an image starting at 1500 this gives
                            // 300; the value turns negative when the image started first.
                            diff = (int) (image1.start - api1.end);
                        }
                    }
                }
            }
        }
        ttiLogger.putExtra("imageLag", String.valueOf(diff));
        ttiLogger.putExtra("sourceType", params.sourceType);
        super.logLatency();
    }

    @Override
    public void reset() {
        super.reset();
        getTtiLogger().setStatus(1);
    }
}
