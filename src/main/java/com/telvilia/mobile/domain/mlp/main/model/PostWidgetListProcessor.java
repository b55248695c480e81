/*
 * Subtype of WidgetListProcessor that declares no extra members and keeps the same
 * processWidgetList and clear contract.
 */
package com.telvilia.mobile.domain.mlp.main.model;

public interface PostWidgetListProcessor extends WidgetListProcessor {

}
