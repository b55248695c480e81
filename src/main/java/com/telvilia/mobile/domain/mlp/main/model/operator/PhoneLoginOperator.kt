/*
 * Starts the phone-login widget once by setting its state to INIT. It then pushes a copied entity
 * into the list and emits two view states for the screen, one after the other.
 */
package com.telvilia.mobile.domain.mlp.main.model.operator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.common.WidgetListOperator
import com.telvilia.mobile.domain.mlp.entity.local.MlpPhoneLoginEntity
import com.telvilia.mobile.domain.mlp.entity.local.PhoneLoginState
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolderImpl
import com.telvilia.mobile.domain.mlp.main.model.WidgetOperator
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract
import com.telvilia.mobile.foundation.util.L

class PhoneLoginOperator: WidgetOperator, ViewStateHolder by ViewStateHolderImpl() {
    override fun run(entity: CommonListEntity, widgetListOperator: WidgetListOperator) {
        if (entity !is MlpPhoneLoginEntity) return
        // A state that is already set means the widget was handled before, so later runs return
        // here.
        if (entity.ui?.state != null) return
        entity.ui?.state = PhoneLoginState.INIT
        // Hand a fresh copy to the list so it is treated as changed; fall back to the same entity
        val copied = runCatching {
            // Data classes are copied through their reflected copy member, other classes through a
            // no-argument constructor; copyFrom then fills the copy from the original.
            val copy = if (entity::class.isData) {
                entity::class.members.first { it.name == "copy" }.call() as MlpPhoneLoginEntity
            } else {
                entity.javaClass.getDeclaredConstructor().newInstance()
            }
            copy.copyFrom(entity)
            copy
        }.getOrElse {
            L.d("extCopy", "Fail to copy $entity")
            entity
        }
        widgetListOperator.updateWidget(copied)
        // PreCheckPhoneLogin is emitted first, then UpdateSpecialWidget, which carries the
        // original entity rather than the copy.
        mutableState.value = WidgetListContract.ViewState.PreCheckPhoneLogin
        mutableState.value = WidgetListContract.ViewState.UpdateSpecialWidget(entity)
    }

    override fun clear() {
    }
}
