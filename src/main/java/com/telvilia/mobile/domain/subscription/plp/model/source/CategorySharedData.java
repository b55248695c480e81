/*
 * Abstraction for persisting the query of the selected category.
 */
package com.telvilia.mobile.domain.subscription.plp.model.source;

public interface CategorySharedData {
    void saveCategory(final String query);
}
