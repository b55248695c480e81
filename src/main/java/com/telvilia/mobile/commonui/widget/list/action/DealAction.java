/*
 * Opens the product detail screen for a list item from which a ProductVO can be taken. The
 * dispatcher is resolved through a lazy module holder and, when a product is found, is asked to
 * start the detail screen by the product's id.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.ProductVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;

public class DealAction extends CommonAction<ListItemEntity> {
	/**
	 * The dispatcher is looked up from the common module when get is called, not when the action
	 * is built.
	 */
	private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

	@Override
	public void runIntent(Context context, ListItemEntity item, Intent intent) {
		ProductVO productVO = ListItemEntityUtil.getProductVO(item);
		// When no ProductVO can be taken from the item, nothing opens.
		if (null != productVO) {
			globalDispatcherLazy.get().startProductDetail(context, productVO.getId(), null, null, null, -1, true);
		}
	}
}
