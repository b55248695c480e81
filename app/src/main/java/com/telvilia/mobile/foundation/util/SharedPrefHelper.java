/*
 * Empty class that declares no fields or methods.
 */
package com.telvilia.mobile.foundation.util;

public class SharedPrefHelper {
}
