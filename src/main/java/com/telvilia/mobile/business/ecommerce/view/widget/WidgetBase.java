/*
 * Empty abstract base class with no members or behavior of its own.
 */
package com.telvilia.mobile.business.ecommerce.view.widget;

public abstract class WidgetBase {

}
