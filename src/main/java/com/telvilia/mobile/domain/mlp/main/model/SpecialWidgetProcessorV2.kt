/*
 * Runs viewType-keyed WidgetOperators and an optional list of WidgetOperatorV2 over one
 * WidgetListOperator built from the incoming list. Several keyed operators are registered only
 * when their MlpConfig flag is on. Each keyed operator receives every widget of its viewType, and
 * afterwards each V2 operator receives the whole operator. Edits are committed only if the
 * operator reports a change, and the operators' view states are registered in init.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.mlp.common.IndexedMap
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.common.createWidgetListOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.CarouselWidgetSelectOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.PhoneLoginOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.SpreadCarouselOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.SrpProductOperator
import com.telvilia.mobile.domain.mlp.main.model.operator.WowSignupNudgeOperator
import com.telvilia.mobile.domain.mlp.widgetplatform.local.MlpLocalViewType

class SpecialWidgetProcessorV2(operatorsV2: List<WidgetOperatorV2>?) :
    WidgetListProcessor,
    ViewStateGroup by ViewStateGroupImpl() {

    private val operators = IndexedMap<String?, WidgetOperator>()

    /**
     * The constructor list is copied on first access and a null list becomes empty. Access happens
     * in init when the V2 flag is on, and otherwise not until a later V2 run.
     */
    private val operatorsV2 by lazy { copyOrEmpty(operatorsV2) }

    init {
        operators[CommonViewType.MLP_WIDGET_REFRESH.value()] = RefreshWidgetOperator()

        if (MlpConfig.isCategoryTabEnabled()) {
            operators[MlpLocalViewType.MLP_CATEGORY_TAB.value] = CategoryTabWidgetOperator()
        }

        if (MlpConfig.isMainProductPickerEnabled()) {
            operators[MlpLocalViewType.MLP_MAIN_PRODUCT_PICKER.value] = ProductPickerWidgetOperator()
        }

        operators[MlpLocalViewType.MLP_PRODUCT_OPTION_PICKER.value] = CarouselWidgetSelectOperator()

        if (MlpConfig.isCarouselGridDecorationEnabled()) {
            operators[MlpLocalViewType.MLP_CAROUSEL_GRID_DECORATION.value] = SpreadCarouselOperator()
        }

        operators[CommonViewType.MLP_SRP_PRODUCT_WIDGET.value()] = SrpProductOperator()

        operators[MlpLocalViewType.MLP_PHONE_LOGIN_WIDGET.value] = PhoneLoginOperator()

        if (MlpConfig.isWowSignupEnabled()) {
            operators[MlpLocalViewType.MLP_WOW_SIGNUP_HORIZONTAL_BANNER.value] = WowSignupNudgeOperator()
        }

        // 추가된 순서대로 addStates를 실행한다.
        addStates(operators.toList().map { it.value }.filterNotNull())

        // The V2 flag is read here and again in processWidgetList. V2 operators therefore run only
        // while it is on, and their states are registered only if it was on at construction.
        if (MlpConfig.isOperatorV2Enabled()) {
            addStates(this.operatorsV2)
        }
    }

    override fun clear() {
        // Values in the IndexedMap are nullable, so a missing operator is skipped.
        operators.toList().forEach {
            it.value?.clear()
        }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        val widgetListOperator = widgetList.createWidgetListOperator()

        // A viewType with no widgets in the list yields null and is skipped. Every widget of a
        // matching type goes to the same operator instance, all sharing one widgetListOperator.
        operators.forEach {
            widgetListOperator.getWidgetListByViewType(it.key)?.forEach { widget ->
                it.value?.run(widget, widgetListOperator)
            }
        }

        if (MlpConfig.isOperatorV2Enabled()) {
            operatorsV2.forEach { it.run(widgetListOperator) }
        }

        // Without changes, the original list instance is returned and commitChanges is not called.
        return if (widgetListOperator.changed) widgetListOperator.commitChanges() else widgetList
    }

    private fun <T> copyOrEmpty(list: List<T>?) : List<T> {
        return list?.toList() ?: emptyList()
    }
}
