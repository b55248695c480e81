/*
 * Abstract class with no fields or methods; it cannot be instantiated.
 */
package com.telvilia.mobile.design.dialog;

public abstract class DialogMarker {

}
