/*
 * Declares a scoped fetcher called on a bottom text button click; the entity may be null, so
 * implementations must allow that.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.Nullable;

public interface ProductVitaminFetcher extends ScopedModule.Fetcher {
    void actionBottomTextButtonClick(@Nullable ProductVitaminEntity entity);
}
