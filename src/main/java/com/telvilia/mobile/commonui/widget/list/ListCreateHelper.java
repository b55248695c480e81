/*
 * Declares an empty class with no fields or methods.
 */
package com.telvilia.mobile.commonui.widget.list;

public class ListCreateHelper {
}
