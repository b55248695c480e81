/*
 * Renders one filter chip from a chip entity and toggles its selection when it is clicked.
 * bindData shows the selected or unselected chip variant and hides the view when the entity or its
 * UI is missing. For tab filter chips it can also dispatch the chip's action on first bind. A
 * click goes through handleChipClick, which builds a copy of the entity with a flipped selection
 * and a fresh click time. It passes that copy to updateItem instead of changing the shown view
 * directly.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.databinding.ChipItemBinding
import com.telvilia.mobile.domain.mlp.entity.local.ChipUIV0
import com.telvilia.mobile.domain.mlp.entity.local.MlpChipEntity
import com.telvilia.mobile.domain.mlp.entity.local.MlpGenericLocalWidgetEntity
import com.telvilia.mobile.domain.mlp.extension.getViewTypeName
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.common.ConfigurableSizeWidget
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.rds.extension.bindChipWithManager
import com.telvilia.mobile.rds.extension.service.ActionHandleService
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_ACTION_HANDLE
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class FilterChipWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?  = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ConfigurableSizeWidget, MlpWidgetViewV3<MlpChipEntity> {
    private val binding = ChipItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        // Width wraps the chip and height fills the parent; proposeParentLayout returns the same
        // pair.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    // ConfigurableSizeWidget
    override val view: View
        get() {
            return this
        }
    override fun proposeParentLayout(): LayoutParams? {
        return LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        );
    }
    override val needDecorate = true

    private fun handleChipClick(
        ui: ChipUIV0,
        isOnTabAction: Boolean,
        provider: UIControllerProvider?,
        entity: MlpChipEntity,
        chip: View,
        action: ActionVO?
    ): Boolean {
        // In tab filter mode an already selected chip cannot be toggled off; the method returns
        // true without any update.
        if (ui.selected && (isOnTabAction)) {
            // 이미 선택되어 있으므로 다시 클릭 처리 하지 않는다.
            return true
        }

        var entityCopy: MlpGenericLocalWidgetEntity = entity
        // 선택 상태를 반전 한다.
        provider?.apply {
            // When provider is null nothing changes and the method returns false.
            ui.apply {
                // 수정된 UI 를 가진 엔터티를 생성 한다.
                // 1. copy() 를 사용하여 copy 을 수행
                // 2. 새로 생성된 인스턴스에 entity 의 attribute 정보를 복사 한다.
                val updatedUI = copy(selected = !selected, clickedTime = SystemClockProvider.now())

                // 기존 UI 를 대체 한다.
                try {
                    val copied: MlpGenericLocalWidgetEntity
                    // Data classes are copied through their copy member and other classes through
                    // a no-argument constructor. copyFrom then moves the entity's attributes
                    // across, and ui is replaced with the toggled one.
                    if (entity::class.isData) {
                        copied = (entity::class.members.first { it.name == "copy" }.call() as MlpGenericLocalWidgetEntity)
                    } else {
                        copied = entity.javaClass.getDeclaredConstructor().newInstance() as MlpGenericLocalWidgetEntity
                    }
                    copied.copyFrom(entity)
                    updatedUI?.also { copied.ui = updatedUI }
                    entityCopy = copied
                } catch (e: Throwable) {
                    L.d("extCopy", "Fail to copy $entity")
                }
                updateItem(entityCopy, chip)
                return false
            }
        }
        return false
    }

    // region MlpWidgetViewV3
    override fun bindData(entity: MlpChipEntity?, provider: UIControllerProvider?) {
        entity?.also {
            it.ui?.also { ui ->
                setVisible()
                // Tab mode depends on the entity's view type name matching the MLP_TAB_FILTER_CHIP
                // value.
                val isOnTabAction = (entity.getViewTypeName() == MlpLocalViewType.MLP_TAB_FILTER_CHIP.value)
                if (MlpConfig.isTabFilterChipActionEnabled() && isOnTabAction) {
                    // A selected chip with no click time has not been stamped yet. Stamping it
                    // right after means its action is dispatched at most once for this UI
                    // instance. A UI produced by a click already carries a time, so it never
                    // dispatches here.
                    val clickedChipUI = if (ui.selected && (ui.clickedTime == null)) {
                        ui
                    } else {
                        null
                    }
                    ui.clickedTime = SystemClockProvider.now()

                    clickedChipUI?.also {
                        it.chip?.action?.let { action ->
                            (RdsExtensionServiceProvider.getInstance().get(RDS_SERVICE_ACTION_HANDLE) as ActionHandleService)
                                .handleAction(context, action)
                        }
                    }
                }

                // The click listener captures this bind's ui and entity, so each toggle starts
                // from the state that was last bound.
                binding.chip.bindChipWithManager(
                    chipVo = if (ui.selected) ui.selectedChip else ui.chip,
                    onChipClickListener = { chip, action -> handleChipClick(ui, isOnTabAction, provider, entity, chip, action) }
                )
                return
            }
        }
        // Reached only when the entity or its ui is null.
        setGone()
    }
    // endregion
}
