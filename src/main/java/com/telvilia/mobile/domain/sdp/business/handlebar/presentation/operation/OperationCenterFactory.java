/*
 * Declares the assisted factory that builds OperationCenterImpl from a view model and two optional
 * listeners. It also provides a static helper that fills in defaults for omitted arguments.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation;

import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel;

import dagger.assisted.AssistedFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AssistedFactory
public interface OperationCenterFactory {
    @NotNull OperationCenterImpl create(
            @Nullable ProductDetailSharedViewModel viewModel,
            @Nullable Function0<Unit> restockFinishListener,
            @Nullable Function1<? super Boolean, Unit> changeOptionResultListener
    );

    final class DefaultImpls {
        /**
         * Bit 2 of mask marks restockFinishListener as omitted and bit 4 marks
         * changeOptionResultListener, and each omitted listener is replaced by null. For example,
         * mask 6 nulls both. The view model has no default, and a non-null object argument is
         * rejected with UnsupportedOperationException.
         */
        public static OperationCenterImpl create$default(OperationCenterFactory create, ProductDetailSharedViewModel viewModel, Function0 restockFinishListener, Function1 changeOptionResultListener, int mask, Object object) {
            if (object != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: create");
            if ((mask & 2) != 0) restockFinishListener = null;
            if ((mask & 4) != 0) changeOptionResultListener = null;
            return create.create(viewModel, restockFinishListener, changeOptionResultListener);
        }
    }
}
