/*
 * Binds FlowableUseCase to a VoidRequest request type and CartCountUpdateResult items, giving
 * subscribers a stream of cart count update results.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart;

import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartCountUpdateResult;
import com.telvilia.mobile.foundation.arch.FlowableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface ProductUnitGetCartCountUpdateResultUseCase extends FlowableUseCase<VoidRequest, CartCountUpdateResult> {
}
