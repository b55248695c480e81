/*
 * Opens the product detail screen for a list item that is a ProductVitaminEntity, passing the
 * entity and the given intent to the dispatcher, which is fetched lazily from the common module.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;

public class ProductAction extends CommonAction<ListItemEntity> {
	private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

	@Override
	public void runIntent(Context context, ListItemEntity item, Intent intent) {
		// Any other item type opens nothing.
		if (item instanceof ProductVitaminEntity) {
			globalDispatcherLazy.get().startProductDetailWithEntity(context, (ProductVitaminEntity) item, null, null, null, null, true, null, null, null, null, intent);
		}
	}
}
