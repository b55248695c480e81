/*
 * Final class with no members, so it adds no state or behavior.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

public final class HandlerViewProviderKt {
}
