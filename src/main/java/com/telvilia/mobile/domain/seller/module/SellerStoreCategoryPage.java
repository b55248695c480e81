/*
 * Declares a qualifier that separates bindings meant for the seller store category page.
 */
package com.telvilia.mobile.domain.seller.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SellerStoreCategoryPage {
}
