/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.medusa.binder.support;

public class MedusaGlobal {
}
