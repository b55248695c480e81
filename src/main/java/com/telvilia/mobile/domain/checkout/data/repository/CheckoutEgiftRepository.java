/*
 * Declares storage for a non-null EgiftModel that is read and replaced as a whole, plus
 * updateDataInList, which takes a possibly null list of any Data subtype.
 */
package com.telvilia.mobile.domain.checkout.data.repository;

import com.telvilia.mobile.domain.checkout.dto.Data;
import com.telvilia.mobile.domain.checkout.presentation.model.EgiftModel;
import com.telvilia.mobile.foundation.arch.Repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CheckoutEgiftRepository extends Repository {
    @NotNull
    EgiftModel getEgiftModel();

    void setEgiftModel(@NotNull EgiftModel egiftModel);

    void updateDataInList(@Nullable List<? extends Data> list);

}
