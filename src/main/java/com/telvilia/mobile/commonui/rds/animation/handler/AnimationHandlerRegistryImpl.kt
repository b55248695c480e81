/*
 * Chooses a view animation handler by the runtime type of the VO, binding it to the given view.
 * Translation-Y, alpha, highlight and gradient VOs each get their own handler. A null VO or any
 * other type yields null.
 */
package com.telvilia.mobile.commonui.rds.animation.handler

import android.view.View
import com.telvilia.front.datamodel.common.definition.business.animation.view.GradientAnimationVO
import com.telvilia.front.datamodel.common.definition.business.animation.view.HighlightAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.AlphaAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationVO
import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO

internal class AnimationHandlerRegistryImpl : AnimationHandlerRegistry {
    override fun createAnimationHandler(view: View, vo: ViewAnimationVO<*>?): AnimationHandler? {
        // Type checks run top to bottom, and the first match wins.
        return when (vo) {
            is TranslationYAnimationVO -> TranslationYAnimationHandler(view)
            is AlphaAnimationVO -> AlphaAnimationHandler(view)
            is HighlightAnimationVO -> HighlightMovementHandler(view)
            is GradientAnimationVO -> GradientAnimationHandler(view)
            else -> null
        }
    }
}
