/*
 * Installment option that is a checkable, payable UI template. It adds a required code, optional
 * ids of templates to hide and an optional link.
 */
package com.telvilia.mobile.paybox.foundation.domain.model;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InstallmentItem extends UiTemplate, Checkable, IPaymentMethod {

    @NotNull
    String getCode();

    @Nullable
    List<String> getInvisibleTemplateIds();

    @Nullable
    Link getLink();
}
