/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

public final class DynamicCommonVHFactoryFetcherManagerKt {
}
