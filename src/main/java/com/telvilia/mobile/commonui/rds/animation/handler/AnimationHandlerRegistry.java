/*
 * Declares a factory that may return an AnimationHandler for a view and an animation description,
 * or null, and exposes one shared implementation through a companion singleton.
 */
package com.telvilia.mobile.commonui.rds.animation.handler;

import android.view.View;

import com.telvilia.front.datamodel.common.definition.rds.animation.view.ViewAnimationVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnimationHandlerRegistry {

    @NotNull
    public static final Companion companion = Companion.INSTANCE;

    @Nullable
    AnimationHandler createAnimationHandler(@NotNull View view, @Nullable ViewAnimationVO<?> viewAnimationVO);

    public final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * Created once when the Companion class initializes, so every getRegistry call returns
         * this same AnimationHandlerRegistryImpl instance.
         */
        private static final AnimationHandlerRegistry registry = new AnimationHandlerRegistryImpl();

        public final AnimationHandlerRegistry getRegistry() {
            return registry;
        }

        private Companion() {
        }
    }
}
