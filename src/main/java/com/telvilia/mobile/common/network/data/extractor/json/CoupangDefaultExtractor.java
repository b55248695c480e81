/*
 * Fallback extractor that binds a whole response straight to the requested class, using the Gson
 * cached under the DEFAULT domain type. That Gson is built on first use from one of two provider
 * builders, chosen by an A/B test flag. It also gets a purchase-option deserializer and shared
 * JSON settings. Because the cache is static, the flag is read only when that entry is first
 * created.
 */
package com.telvilia.mobile.common.network.data.extractor.json;

import com.telvilia.mobile.common.dto.category.JsonCategoryTabVO;
import com.telvilia.mobile.common.dto.product.PurchaseOptionType;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.util.ABTestMapAccessor;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;

public class CoupangDefaultExtractor<T> extends JsonExtractor<T> {
    private final CommonGsonProvider provider;

    public CoupangDefaultExtractor(final CommonGsonProvider provider) {
        super(provider);
        this.provider = provider;
    }

    /**
     * Returns true only when the test map exists and reports variant C, D or E for the startup
     * prefetch key; any exception while reading it yields false.
     */
    private boolean isStartupPrefetchEnabled() {
        try {
            if (ABTestMapAccessor.INSTANCE.getAbTestMap() != null) {
                return ABTestMapAccessor.INSTANCE.getAbTestMap().isC(CommonABTestMap.STARTUP_API_PREFETCH_OPT) ||
                        ABTestMapAccessor.INSTANCE.getAbTestMap().isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) ||
                        ABTestMapAccessor.INSTANCE.getAbTestMap().isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT);
            }
        } catch (Exception ignored) {
            //no-op
        }
        return false;
    }

    @Override
    public Object parse3(final Class classOfT, final Reader reader) throws IOException {
        return getOrCreateGson(GsonDomainType.DEFAULT).fromJson(reader, classOfT);
    }

    @Override
    protected Gson createGson() {
        final GsonBuilder gsonBuilder = isStartupPrefetchEnabled() ?
                provider.getLazyActionVOGsonBuilder() : provider.getDefaultGsonBuilder();
        gsonBuilder.registerTypeAdapter(PurchaseOptionType.class, new PurchaseOptionType.PurchaseOptionTypeDeserializer());
        JsonUtil.configureGsonBuilder(gsonBuilder);
        return gsonBuilder.create();
    }

    @Override
    public void warmUp() {
        // Builds the DEFAULT Gson and its adapter for the category tab class ahead of the first
        // real parse.
        warmUpClasses(GsonDomainType.DEFAULT, JsonCategoryTabVO.class);
    }
}
