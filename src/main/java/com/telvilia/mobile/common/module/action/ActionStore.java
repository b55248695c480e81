/*
 * Base for keyed stores of actions that ActionAggregator fills and subclasses read.
 */
package com.telvilia.mobile.common.module.action;

import java.util.HashMap;
import java.util.Map;

public abstract class ActionStore<K, A> {

    public enum ActionStoreType {
        SCHEME_HANDLER,
        INSTALL_REFERRER,
        TITLE_BAR_FACTORY,
        COMMON_VIEW_TYPE_MANAGER,
        VIEW_EVENT_MANAGER,
        URL_PARAMS_BUILDER_FACTORY,
        AB_TEST_MANAGER,
        JSON_EXTRACTOR_MANAGER,
        ACTIVITY_SCOPE_PROVIDER,
        DOMAIN_SPECIFIC
    }

    /**
     * Repeated putAll calls accumulate here, and a later value overwrites an earlier one under the
     * same key.
     */
    private final Map<K, A> values = new HashMap<>();

    protected A get(final K key) {
        return this.values.get(key);
    }

    protected Map<K, A> getValues() {
        // Returns the live map, not a copy.
        return this.values;
    }

    /**
     * Package-private, so only classes in this package, such as ActionAggregator, can fill a
     * store.
     */
    void putAll(final Map<K, A> values) {
        this.values.putAll(values);
    }
}
