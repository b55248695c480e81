/*
 * Single-method predicate that decides from an int addedProduct value.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product;

public interface ActionAfterAddCartTriggerCondition {
    boolean evaluate(int addedProduct);
}
