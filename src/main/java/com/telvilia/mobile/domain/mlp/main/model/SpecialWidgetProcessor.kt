/*
 * Drops widgets that an interceptor claims. Each entity is matched first by its commonViewType and
 * then by its runtime class. When the matched interceptor's intercept returns true, the entity is
 * left out of the returned list. The interceptors also supply view states, which init registers in
 * this processor's ViewStateGroup.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.SnackBarEntity
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.DefaultSpecialWidgetInterceptor
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.PushOptInInterceptor
import com.telvilia.mobile.domain.mlp.main.model.widgetintercept.SpecialWidgetInterceptor

class SpecialWidgetProcessor : WidgetListProcessor, ViewStateGroup by ViewStateGroupImpl() {

    private val interceptors = mutableMapOf<CommonViewType, SpecialWidgetInterceptor>(
        CommonViewType.MLP_REDIRECT_WIDGET to DefaultSpecialWidgetInterceptor(),
        CommonViewType.MLP_LOAD_SCHEME to DefaultSpecialWidgetInterceptor(),
        CommonViewType.MLP_LOAD_SCHEME_ON_BACK to DefaultSpecialWidgetInterceptor()
    )

    private val classInterceptors = mutableMapOf<Class<*>, SpecialWidgetInterceptor>(
        SnackBarEntity::class.java to DefaultSpecialWidgetInterceptor()
    )

    init {
        // PushOptInInterceptor is added before the addStates calls, so its state is registered
        // along with the others.
        interceptors[CommonViewType.MLP_PUSH_OPT_IN] = PushOptInInterceptor()

        addStates(interceptors.values.toList())
        addStates(classInterceptors.values.toList())
    }

    override fun clear() {
        interceptors.values.forEach { it.clear() }
    }

    override fun processWidgetList(widgetList: List<CommonListEntity>): List<CommonListEntity> {
        // The copy is made only on the first interception. If nothing is intercepted, the input
        // instance is returned unchanged, and [A,B,C] with B intercepted becomes [A,C].
        var mutableList: MutableList<CommonListEntity>? = null

        // A viewType match takes precedence, so a class-keyed interceptor is used only when no
        // viewType-keyed one exists.
        widgetList.forEach { entity ->
            val interceptor = interceptors[entity.commonViewType] ?: classInterceptors[entity.javaClass]

            if (interceptor?.intercept(entity) == true) {
                if (mutableList == null) mutableList = widgetList.toMutableList()

                // List.remove drops the first element equal to the entity, so duplicates that
                // compare equal are removed one per intercepted occurrence.
                mutableList?.remove(entity)
            }
        }

        return mutableList ?: widgetList
    }
}
