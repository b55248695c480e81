/*
 * Defines a marker for event interfaces that records whether each one belongs to the activity
 * scope or the fragment scope. Runtime retention lets the scope be read by reflection while the
 * app runs.
 */
package com.telvilia.mobile.domain.sdp.presentation.event.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import org.jetbrains.annotations.NotNull;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@kotlin.annotation.Retention(value = AnnotationRetention.RUNTIME)
public @interface ProductDetailEvent {
    @NotNull
    String SCOPE_ACTIVITY = "SCOPE_ACTIVITY";
    @NotNull
    String SCOPE_FRAGMENT = "SCOPE_FRAGMENT";

    String scope() default "activity";

    /**
     * Mirrors the two scope constants for Companion-style access from Kotlin callers. Its private
     * constructor keeps INSTANCE as the only object.
     */
    final class Companion {
        @NotNull
        public static final String SCOPE_ACTIVITY = ProductDetailEvent.SCOPE_ACTIVITY;
        @NotNull
        public static final String SCOPE_FRAGMENT = ProductDetailEvent.SCOPE_FRAGMENT;
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }

    /**
     * Interface fields are implicitly public static final, so COMPANION exposes that single
     * instance.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
