/*
 * Shows a Lottie animation as a dynamic view item. The constructor gives the base class the VO,
 * view and configuration types. canBind accepts only a VO whose data is non-null. onBind passes
 * that data to the view, and the action and logging objects are read from the same data.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.widget.dynamicview.LottieAnimationDynamicViewItemVO
import com.telvilia.mobile.commonui.widget.animation.LottieAnimationView
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder

class LottieAnimationViewHolder: DynamicViewItemViewHolder<LottieAnimationDynamicViewItemVO, LottieAnimationView, LottieAnimationViewHolder.LottieAnimationConfiguration> {

    /**
     * The three class objects tell the base which VO, view and configuration types this holder
     * handles.
     */
    constructor(context: Context) : super(
        context,
        LottieAnimationDynamicViewItemVO::class.java,
        LottieAnimationView::class.java,
        LottieAnimationConfiguration::class.java
    )

    /**
     * Abstract with a protected constructor, so it must be subclassed; both base arguments are
     * null.
     */
    abstract class LottieAnimationConfiguration protected constructor(): DynamicViewItemConfiguration(null, null)

    override fun onBind(vo: LottieAnimationDynamicViewItemVO?, dynamicViewItemProcessor: DynamicViewItemProcessor,
                        configuration: LottieAnimationConfiguration?) {
        // Nothing is bound when vo or its data is null.
        vo?.data?.let { (view as LottieAnimationView).setDataModel(it) }

    }

    /**
     * True only when vo and its data are both present.
     */
    override fun canBind(vo: LottieAnimationDynamicViewItemVO?, configuration: LottieAnimationConfiguration?)
            = vo?.data != null

    override fun onCreateView(context: Context): LottieAnimationView {
        return LottieAnimationView(context)
    }

    /**
     * Returns null when vo or data is missing; logging below follows the same rule.
     */
    override fun onGetActionVO(vo: LottieAnimationDynamicViewItemVO?): ActionVO<*>? {
        return vo?.data?.action
    }

    override fun onGetLoggingVO(vo: LottieAnimationDynamicViewItemVO?): Any? {
        return vo?.data?.logging
    }
}
