/*
 * Starts a remove-from-cart operation for a product unit widget. The returned Single may itself be
 * null, so callers check it first; otherwise it yields one CartOperationResult or an error.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart;

import com.telvilia.mobile.common.dto.widget.legowidget.DynamicProductUnitWidgetEntity;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductUnitRemoveFromCartUseCase extends UseCase {
    @Nullable
    Single<CartOperationResult> invoke(@NotNull DynamicProductUnitWidgetEntity<?> widget);
}
