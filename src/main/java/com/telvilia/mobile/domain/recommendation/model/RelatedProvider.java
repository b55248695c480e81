/*
 * Builds the request key for related-product recommendations from the last viewed product, which
 * applyFilter stores in preferences as "type:id". getRequestKey fills the product id and the
 * device user's cart session id into the configured URL template, but only when the stored id
 * differs from lastProductId. reset copies the stored id into lastProductId after a result is
 * shown, and refresh clears it so the same product is requested again.
 */
package com.telvilia.mobile.domain.recommendation.model;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.recommendation.preference.RecommendationSharedPref;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RelatedProvider extends BaseRecommendProvider {
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private String lastProductId = null;

    @Override
    public String getRequestKey() {
        String[] productInfo = getStoredProductIds();
        // Example: the stored value "n:123" splits into ["n", "123"]. A missing value, or one like
        // "p:1:2" with three parts, gives an empty key and no request.
        if (ArrayUtil.length(productInfo) != 2) {
            return "";
        }

        String lastProductType = productInfo[0]; // p(product), n(vitamin)
        // This local shadows the field; the field is compared only through isDifferentProduct.
        String lastProductId = productInfo[1];
        boolean isDifferent = isDifferentProduct(lastProductId);
        if (!isDifferent) {
            return "";
        }

        return StringUtil.replaceTokens(
                NetworkSharedPref.getInstance().getHomeRelatedProduct(),
                new String[]{"{productId}", lastProductId, "{cartSessionId}", deviceUser.get().getCartSessionId()});
    }

    public boolean isDifferentProduct(String productId) {
        return !StringUtil.isEqual(lastProductId, productId);
    }

    @Override
    public void reset() {
        String[] productInfo = getStoredProductIds();
        if (ArrayUtil.length(productInfo) != 2) {
            return;
        }

        lastProductId = productInfo[1];
    }

    @Override
    public void refresh() {
        lastProductId = null;
    }

    @Override
    public void applyFilter(String productId, boolean isVitaminProduct) {
        if (StringUtil.isEmpty(productId)) {
            return;
        }
        // Vitamin products are stored with the prefix n and others with p, e.g. "p:456".
        RecommendationSharedPref.setLastProductInfo(String.format("%s:%s", isVitaminProduct ? "n" : "p", productId));
    }

    public String[] getStoredProductIds() {
        try {
            String lastProductInfo = RecommendationSharedPref.getLastProductInfo();
            if (!StringUtil.isEmpty(lastProductInfo) && lastProductInfo.contains(":")) {
                return lastProductInfo.split(":");
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
