/*
 * Empty abstract class that declares no fields, methods or behavior.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype;

public abstract class BaseViewTypeO {
}
