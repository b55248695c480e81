/*
 * Contract for objects that carry an optional EgiftModel, readable and replaceable through this
 * getter and setter pair.
 */
package com.telvilia.mobile.domain.checkout.presentation.model;

import org.jetbrains.annotations.Nullable;

public interface IEgiftModel {
    void setEgiftModel(@Nullable EgiftModel egiftModel);

    @Nullable
    EgiftModel getEgiftModel();
}
