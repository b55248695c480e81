/*
 * Builds a translation-Y animation description of the fixed type ANIM_VIEW_TRANSLATION_Y with a
 * caller-chosen delay and duration, plus an overload that fills omitted arguments from a bit mask.
 */
package com.telvilia.mobile.commonui.rds.animation;

import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationDataVO;
import com.telvilia.front.datamodel.common.definition.rds.animation.view.TranslationYAnimationVO;

public final class ParallaxScrollingHelperKt {
    /**
     * Bit 1 of defaultMask replaces delay with 0 and bit 2 replaces duration with 600, whatever
     * was passed; mask 3 with any arguments yields delay 0 and duration 600.
     */
    public static TranslationYAnimationVO createTranslationYAnimation$default(long delay, long duration, int defaultMask, Object unused) {
        if ((defaultMask & 1) != 0) {
            delay = 0;
        }
        if ((defaultMask & 2) != 0) {
            duration = 600;
        }
        return createTranslationYAnimation(delay, duration);
    }

    public static final TranslationYAnimationVO createTranslationYAnimation(long delay, long duration) {
        // Passes 108.0f and 0.0f as the first two values and ease-out interpolation; note that
        // duration is passed before delay here, the reverse of this method's own parameter order.
        return new TranslationYAnimationVO("ANIM_VIEW_TRANSLATION_Y", new TranslationYAnimationDataVO(108.0f, 0.0f, duration, delay, DefaultInterpolation.ANIMATION_TYPE_EASE_OUT.getStringValue()));
    }
}
