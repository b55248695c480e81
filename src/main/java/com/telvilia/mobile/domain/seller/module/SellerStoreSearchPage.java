/*
 * Qualifier that separates injection bindings meant for the store search page; it is kept in class
 * files but not exposed at run time.
 */
package com.telvilia.mobile.domain.seller.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

import kotlin.annotation.AnnotationRetention;

@Qualifier
@Retention(value = RetentionPolicy.CLASS)
@kotlin.annotation.Retention(
        value = AnnotationRetention.BINARY
)
public @interface SellerStoreSearchPage {
}
