/*
 * Declares an empty abstract class with no members.
 */
package com.telvilia.mobile.payment.internal.view;

public abstract class BaseView2 {}
