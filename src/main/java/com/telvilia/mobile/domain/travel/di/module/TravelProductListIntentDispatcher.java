package com.telvilia.mobile.domain.travel.di.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

/**
 * Qualifier for ProductList IntentDispatcher
 */
@Retention(RetentionPolicy.CLASS)
@Qualifier
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface TravelProductListIntentDispatcher {
}
