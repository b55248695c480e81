/*
 * Shows one line of option attribute text. When the action type is "OPEN_BOTTOM_SHEET", tapping
 * the line opens the option table bottom sheet and sends click logs. Any other or missing action
 * falls back to the generic clickable text binding. The product unit style is kept in an embedded
 * ProductUnitStyleChangeableImpl, and both interface methods forward to it. The view fills its
 * parent's width and wraps its height.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.OptionTableProductInfoVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupOptionAttributeInfoDynamicBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeable
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitStyleChangeableImpl
import com.telvilia.mobile.commonui.rds.productunit.module.ProductUnitScopedModuleHelper
import com.telvilia.mobile.rds.extension.bindClickableTextDefaults
import com.telvilia.mobile.rds.extension.bindTextViewDefaults

class OptionAttributeInfoView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), ProductUnitStyleChangeable {
    private val styleHandler = ProductUnitStyleChangeableImpl()
    private val binding: ProductUnitGroupOptionAttributeInfoDynamicBinding = ProductUnitGroupOptionAttributeInfoDynamicBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    fun bindOptionInfo(data: RdsTextViewVO?, optionTableProductInfoVO: OptionTableProductInfoVO?,
                       moduleHelper: ProductUnitScopedModuleHelper?) {
        // A null data or null action gives a null type, which takes the else branch, so
        // bindClickableTextDefaults can receive null data.
        when (data?.action?.type) {
            "OPEN_BOTTOM_SHEET" -> {
                binding.optionAttributeInfo.bindTextViewDefaults(data)
                // The listener captures data, the option info and the helper at bind time. If the
                // helper or its store is null, no sheet opens, but the click log is still sent.
                // The action is cast with as?, so an action that is not an OpenBottomSheetActionVO
                // passes null to openOptionTableBottomSheet.
                ClickHookDispatcher.setOnClickListener(binding.optionAttributeInfo) {
                    moduleHelper?.let { helper ->
                        helper.store?.let { store ->
                            helper.getEntity()
                            store.optionTableProductsProxy?.value?.openOptionTableBottomSheet(
                                    data.action as? OpenBottomSheetActionVO, optionTableProductInfoVO)
                        }
                    }
                    ComponentLogFacade.sendClickLogsForObject(data.logging)
                }
            }
            else ->
                binding.optionAttributeInfo.bindClickableTextDefaults(data)
        }
    }

    override fun applyProductUnitStyle(productUnitStyle: ProductUnitStyle) {
        styleHandler.applyProductUnitStyle(productUnitStyle)
    }

    override fun getProductUnitStyle(): ProductUnitStyle = styleHandler.productUnitStyle
}
