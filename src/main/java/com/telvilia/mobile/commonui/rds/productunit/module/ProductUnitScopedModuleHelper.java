/*
 * Bundles a product's scoped module store, the list entity and a position, so code can pass them
 * together as one value. Only the store and entity have getters.
 */
package com.telvilia.mobile.commonui.rds.productunit.module;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore;

import org.jetbrains.annotations.NotNull;

public final class ProductUnitScopedModuleHelper {

	@NotNull
	private final CommonListEntity entity;

	@NotNull
	private final ProductScopedModuleStore store;
	/**
	 * Set in the constructor but not read by any getter in this class.
	 */
	private final int position;

	/**
	 * Keeps the references as passed, so changes made through the store or entity are seen by
	 * every holder of this helper.
	 */
	public ProductUnitScopedModuleHelper(@NotNull ProductScopedModuleStore store, int position, @NotNull CommonListEntity entity) {
		this.store = store;
		this.position = position;
		this.entity = entity;
	}

	@NotNull
	public final ProductScopedModuleStore getStore() {
		return store;
	}

	@NotNull
	public final CommonListEntity getEntity() {
		return entity;
	}
}
