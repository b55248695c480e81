/*
 * A view that is set up from InitParams, reports which product detail entity types it supports,
 * and exposes its root view for placement.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;

import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.domain.sdp.common.model.dto.InitParams;

public interface PreloadView extends SdpView {

    void initialize(InitParams params);

    boolean isSupportedType(ProductDetailEntityType type);

    View getContentView();
}
