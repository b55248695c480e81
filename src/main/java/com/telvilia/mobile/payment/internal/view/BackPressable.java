/*
 * Declares a single onBackPressed method returning a boolean, for implementers to define.
 */
package com.telvilia.mobile.payment.internal.view;

public interface BackPressable {
    boolean onBackPressed();
}
