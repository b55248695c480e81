/*
 * Records timing for the product detail page through a TtiLogger and sends it with derived lag
 * values. The constructor names the page "pdp" and a variant "pdp" plus the source type. start()
 * sets the logger state after the base start, and createInterceptor() returns timing interceptors
 * bound to the same logger. logLatency() reads the API and image ranges recorded there, adds
 * parameters and sends, so it must run after the tracked calls and the image load have been
 * recorded or the lags stay unmeasured.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import java.util.List;

public class SdpLatencyTrackerInteractorImpl extends LatencyTrackerInteractor implements SdpLatencyTracker {
    public static final String PAGE_PARAMETER = "pdp";

    public SdpLatencyTrackerInteractorImpl(int sourceType) {
        // For a sourceType of 3 the second name becomes "pdp3".
        super(PAGE_PARAMETER, PAGE_PARAMETER + sourceType);
    }

    @Override
    public void start() {
        super.start();
        getLogger().setState(1);
    }

    @Override
    public Interceptor createInterceptor(String runTiming) {
        return TimeInterceptor.create(getLogger(), runTiming);
    }

    /**
     * Logs the gap between the first and second API call and between the first API call and the image load.
     * When the price is preloaded, only the first API call is taken into account.
     */
    @Override
    public void logLatency(boolean preLoadPrice, InitParams initParams) {
        final TtiLogger logger = getLogger();
        List<Profile.Api> apis = logger.getApis();

        final List<Profile.Image> images = logger.getImages();
        int apiCount = 2;
        // With a preloaded price only the first API counts, so a second recorded API is removed
        // from the list returned by getApis and one API is expected instead of two.
        if (preLoadPrice && apis.size() == 2) {
            apis.remove(1);
            apiCount = 1;
        }

        // Integer.MIN_VALUE marks a lag that could not be measured; it is still logged, as
        // "-2147483648", whenever the API or image counts differ from what is expected or any API,
        // image or range is null.
        int priceLag = Integer.MIN_VALUE;
        int imageLag = Integer.MIN_VALUE;
        if (apis.size() == apiCount) {
            Profile.Api api = apis.get(0);
            if (api != null) {
                Profile.Range priceRange = api.getResponseRange();
                if (priceRange != null) {
                    if (!preLoadPrice) {
                        api = apis.get(1);
                        if (api != null) {
                            Profile.Range productRange = api.getRequestRange();
                            if (productRange != null) {
                                // Example: the first API response ends at 1000 and the second API
                                // request starts at 1150, so priceLag is 150; a negative value
                                // means the second request began before the first response ended.
                                priceLag = (int) (productRange.start - priceRange.end);
                            }
                        }
                    }
                    if (images.size() == 1) {
                        Profile.Image image = images.get(0);
                        if (image != null) {
                            Profile.Range imageRange = image.getLoadRange();
                            if (imageRange != null) {
                                // The image lag is measured from the same first-API response end.
                                // For example, an image load starting at 1300 gives an imageLag of
                                // 300. It is computed only when exactly one image was recorded.
                                imageLag = (int) (imageRange.start - priceRange.end);
                            }
                        }
                    }
                }
            }
        }

       if (!preLoadPrice) {
           logger.addParameter("priceLag", String.valueOf(priceLag));
       }
        logger.addParameter("imageLag", String.valueOf(imageLag));
        logger.addParameter("preloadPrice", String.valueOf(preLoadPrice));
        // initParams must be non-null, or this line throws before send is reached.
        logger.addParameter("sourceType", initParams.sourceType);

        super.send();
    }
}
