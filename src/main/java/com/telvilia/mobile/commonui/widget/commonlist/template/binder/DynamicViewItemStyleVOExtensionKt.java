/*
 * Holds no members, so it gives callers no methods and no state.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder;

public final class DynamicViewItemStyleVOExtensionKt {
}
