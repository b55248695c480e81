/*
 * Holds one entity for observers. Writes go through setEntity into a private MutableLiveData, and
 * readers either observe it through the read-only LiveData or read the current value directly.
 */
package com.telvilia.mobile.common.presentation.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity;

public final class WishViewModel extends ViewModel {

    private final MutableLiveData mutableEntity = new MutableLiveData();

    private final LiveData entity = mutableEntity;

    public final LiveData getEntity() {
        return entity;
    }

    public final CommonListEntity getCurrentEntity() {
        // Returns null until a value has been set.
        return (CommonListEntity) mutableEntity.getValue();
    }

    public final void setEntity(ModularWidgetEntity entity) {
        mutableEntity.setValue(entity);
    }

}
