/*
 * Lets list units replace or update product entries by delegating to the product list updater of
 * the fragment's search ViewModel. Both the ViewModel and the updater are looked up on each call.
 * replace returns nothing, while replaceFlow hands back the updater's Flow unchanged, so the
 * caller decides whether and when to collect it.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.front.datamodel.common.definition.action.ReplaceProductEntityVO;
import com.telvilia.front.datamodel.common.definition.action.UpdateProductEntityDataMapVO;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.lego.LegoProductEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.ReplaceProductUnitProxy;

import kotlinx.coroutines.flow.Flow;

class SearchFragment$15 implements ReplaceProductUnitProxy {
    final /* synthetic */ SearchFragment fragment;

    SearchFragment$15(final SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void replace(final CommonListEntity commonListEntity, final ReplaceProductEntityVO replaceProductEntityVO) {
        SearchFragment.getSearchViewModel(this.fragment).getProductListUpdater().replaceProductUnit(commonListEntity, replaceProductEntityVO);
    }

    @Override
    public Flow replaceFlow(final LegoProductEntity legoProductEntity, final UpdateProductEntityDataMapVO updateProductEntityDataMapVO) {
        // The LegoProductEntity and the data-map update pass through unchanged; this proxy does no
        // mapping.
        return SearchFragment.getSearchViewModel(this.fragment).getProductListUpdater().updateProductUnitDataMapFlow(legoProductEntity, updateProductEntityDataMapVO);
    }
}
