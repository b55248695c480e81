/*
 * Contract for driving a list of saved payment methods: setUpView receives the RecyclerView, its
 * adapter and adapter listener, and optional loading and notice views, and the request methods
 * load the list, delete an item or make one the default. Factory.create builds the implementation
 * the shown code hands out, and DefaultImpls supplies the Kotlin default value for
 * requestPayBoxList's flag.
 */
package com.telvilia.mobile.payment.internal.interactor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.configuration.ILogInteractor;
import com.telvilia.mobile.payment.internal.widget.PayBoxAdapter;
import com.telvilia.mobile.payment.internal.widget.PayBoxItem;
import com.telvilia.mobile.payment.vo.PayboxRequestModel;
import com.telvilia.mobile.rds.units.MessageBox;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayBoxInteractor {

    void setUpView(boolean useHeader, @NotNull RecyclerView listView,
                          @NotNull PayBoxAdapter adapter, @NotNull PayBoxAdapter.Action adapterListener,
                          @Nullable View viewLoading, @Nullable MessageBox messageBoxNoticeTotalAmount);

    void requestPayBoxList(boolean isFromDelete);

    @Nullable
    PayBoxItem getBackRefreshablePayBoxItem();

    void requestDeleteItem(@NotNull PayBoxItem payBoxItem);

    void requestUpdateDefault(@NotNull PayBoxItem payBoxItem);

    final class Factory {
        @NotNull
        public static final PayBoxInteractor.Factory INSTANCE = new PayBoxInteractor.Factory();

        private Factory() {
        }

        @NotNull
        public final PayBoxInteractor create(@Nullable PayboxRequestModel paybox, @NotNull ILogInteractor logInteractor) {
            // Builds a new PayBoxInteractorImpl on each call, passing the first callback the
            // payment singleton holds at this moment; paybox may be null.
            return new PayBoxInteractorImpl(paybox, logInteractor, CoupangPayment.Companion.getInstance().getFirstCallback());
        }
    }

    final class DefaultImpls {
        // Applies the default value of isFromDelete when its bit is set in the mask
        public static void requestPayBoxList(PayBoxInteractor interactor, boolean isFromDelete, int mask, Object marker) {
            // A non-null marker signals a super call with default arguments, which this bridge
            // refuses by throwing.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: requestPayBoxList");
            }
            // Bit 0x1 marks isFromDelete as omitted: mask 1 with true passed still requests with
            // false, while mask 0 keeps the passed value.
            if ((mask & 0x1) != 0) {
                isFromDelete = false;
            }
            interactor.requestPayBoxList(isFromDelete);
        }
    }
}
