/*
 * Regroups a model's product list for its current toggle view type. The toggle type is passed as
 * the except type too, so every product takes it. A copy is arranged, because arrangeItems may
 * reorder its input.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListToggleViewUtil {

    public static void rearrangeItems(BaseProductListModel model) {
        if (CollectionUtil.isEmpty(model.getProductList())) {
            return;
        }
        List products = ListItemEntityUtil.arrangeItems(new ArrayList(model.getProductList()),
                model.getToggleViewType(),
                null,
                null,
                model.getToggleViewType());

        model.getProductList().clear();
        model.getProductList().addAll(products);
    }

}
