/*
 * Empty final class holding no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

public final class LegoLoggingServiceKt {
}
