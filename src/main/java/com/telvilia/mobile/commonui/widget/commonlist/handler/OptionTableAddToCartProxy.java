/*
 * Declares a scoped proxy for option table cart actions: adding an item described by its
 * add-to-cart info together with its entity, or replacing the cart from a replace-cart value
 * object.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.front.datamodel.common.definition.action.OptionTableReplaceCartVO;
import com.telvilia.mobile.common.dto.OptionTableAddToCartInfoVO;
import com.telvilia.mobile.common.dto.OptionTableEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;

public interface OptionTableAddToCartProxy extends ScopedModule.Proxy {
    void addToCart(@NotNull OptionTableAddToCartInfoVO info, @NotNull OptionTableEntity entity);
    void replaceCart(@NotNull OptionTableReplaceCartVO info);
}
