/*
 * MVP view contract for a store product list request: one callback for success with a possibly
 * null template entity, and one for any error.
 */
package com.telvilia.mobile.domain.advertising.coumall.data;

import com.telvilia.mobile.domain.advertising.dto.DynamicTemplateEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.Nullable;

public interface StoreProductInterface extends MvpView {
    void onRequestProductListSuccess(@Nullable DynamicTemplateEntity dynamicTemplateEntity);
    void onRequestError();
}
