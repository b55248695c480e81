/*
 * Contract through which the product summary widget observes the user's feedback selection as a
 * Flowable stream and reports each change.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.productsummary;

import com.telvilia.mobile.common.dto.coupanggpt.CoupangGPTResponse;
import com.telvilia.mobile.common.dto.coupanggpt.SelectedUserFeedback;
import com.telvilia.mobile.common.module.di.ScopedModule;

import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface ProductDetailSummaryProxy extends ScopedModule.Proxy {
    @NotNull
    Flowable<SelectedUserFeedback> observeUserFeedbackState();

    /**
     * Receives the selection before and after the change, plus the response the feedback refers
     * to.
     */
    void onChangeInUserFeedback(@NotNull SelectedUserFeedback before, @NotNull SelectedUserFeedback after, @NotNull CoupangGPTResponse source);
}
