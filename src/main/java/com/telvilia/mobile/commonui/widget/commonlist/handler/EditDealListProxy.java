/*
 * Scoped proxy for item actions in an editable deal list: delete, pin by product id, add to cart,
 * see more, and a share checkbox toggle carrying its new checked state. The entities and the id
 * may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface EditDealListProxy extends ScopedModule.Proxy {
    void deleteHandle(@Nullable CommonListEntity entity);

    void pinHandle(@Nullable String productId);

    void addToCartHandle(@Nullable CommonListEntity entity);

    void clickSeeMoreHandle(@Nullable CommonListEntity entity);

    void clickShareCheckBox(@Nullable CommonListEntity entity, boolean isChecked);
}
