/*
 * Abstract class with no fields or methods; subclasses inherit nothing from it.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

public abstract class EcommerceViewTypeBase {
}
