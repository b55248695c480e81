/*
 * Hooks a pooled view receives when stored and when reused, plus a key accessor.
 */
package com.telvilia.mobile.domain.order.view.util.cache;

public interface ICacheableView<KEY> {

    void onCache();
    void onReuse();

    KEY key();
}
