/*
 * Empty abstract class with no fields, methods or constructors of its own.
 */
package com.telvilia.mobile.domain.brandshop.log;

public abstract class BrandShopLogSchemaMarker {
}
