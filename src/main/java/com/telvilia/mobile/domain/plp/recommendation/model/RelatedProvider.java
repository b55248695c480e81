/*
 * Supplies related-product requests for the last product saved to preferences as a prefix and a
 * product id joined by a colon. getCategoryId builds the request URL from the service's
 * related-product template, filling in that id and the cart session id. It returns empty when the
 * id is missing or equals the one recorded by clear, which stops the base class from loading.
 * refresh forgets the recorded id so that the next load goes ahead.
 */
package com.telvilia.mobile.domain.plp.recommendation.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.plp.recommendation.preference.RecommendationSharedPref;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RelatedProvider extends BaseRecommendProvider {
    /**
     * Id recorded by clear after a successful insert; while it is null, any saved id counts as
     * changed.
     */
    private String savedProductId = null;
    private final ModuleLazy<DeviceUser> deviceUser2 = new ModuleLazy<>(CommonModule.DEVICE_USER);

    @Override
    public void clear() {
        final String[] pair = getSavedPair();
        if (ArrayUtil.length(pair) != 2) {
            return;
        }
        savedProductId = pair[1];
    }

    @Override
    public void refresh() {
        this.savedProductId = null;
    }

    @Override
    public void setCategory(final String productId, final boolean isNewProduct) {
        if (StringUtil.isEmpty(productId)) {
            return;
        }
        // stored as "<n|p>:<productId>"
        final String value = String.format("%s:%s", isNewProduct ? "n" : "p", productId);
        RecommendationSharedPref.setLastProductInfo(value);
    }

    @Override
    public String getCategoryId() {
        final String[] pair = getSavedPair();
        if (ArrayUtil.length(pair) != 2) {
            return "";
        }
        final String productId = pair[1];
        if (!isChangedProductId(productId)) {
            return "";
        }
        return StringUtil.replace(
                NetworkSharedPref.getServiceRequestUris().getHomeRelatedProduct(),
                "{productId}", productId, "{cartSessionId}", deviceUser2.get().getCartSessionId());
    }

    public String[] getSavedPair() {
        try {
            final String info = RecommendationSharedPref.getLastProductInfo();
            if (!StringUtil.isEmpty(info) && info.contains(":")) {
                // Splits on every colon, so an id containing a colon yields more than two parts
                // and callers treat that as no saved product.
                return info.split(":");
            }
        } catch (Exception ignored) { }
        return null;
    }

    public boolean isChangedProductId(final String nextProductId) {
        return !StringUtil.isEqual(savedProductId, nextProductId);
    }
}
