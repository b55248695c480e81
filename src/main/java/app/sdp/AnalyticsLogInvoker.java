/*
 * Defers building an analytics item for a product detail. The seven constructor values are stored
 * in final fields, and each invoke call passes them in the same order to
 * ProductDetailAnalyticsLogConvertorImpl.createFirebaseItem and returns that result unchanged.
 */
package app.sdp;

import com.telvilia.mobile.common.module.Fallbackable;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;
import com.telvilia.mobile.domain.sdp.monitoring.log.marketing.ProductDetailAnalyticsLogConvertorImpl;

public final class AnalyticsLogInvoker implements Fallbackable.Returnable {
    public final ProductDetail productDetail;
    public final String pageKey;
    public final String source;
    public final String referrer;
    public final String channel;
    public final double ratio;
    public final long timestamp;

    public AnalyticsLogInvoker(ProductDetail productDetail, String pageKey, String source, String referrer, String channel, double ratio, long timestamp) {
        this.productDetail = productDetail;
        this.pageKey = pageKey;
        this.source = source;
        this.referrer = referrer;
        this.channel = channel;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }

    /**
     * Nothing is cached, so each call passes the stored values to createFirebaseItem again.
     */
    @Override
    public final Object invoke() {
        return ProductDetailAnalyticsLogConvertorImpl.createFirebaseItem(productDetail, pageKey, source, referrer, channel, ratio, timestamp);
    }
}
