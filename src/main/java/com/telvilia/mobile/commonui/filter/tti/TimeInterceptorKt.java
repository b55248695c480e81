/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.telvilia.mobile.commonui.filter.tti;

public final class TimeInterceptorKt {
}
