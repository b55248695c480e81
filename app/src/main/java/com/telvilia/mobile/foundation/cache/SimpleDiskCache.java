/*
 * Declares a public cache class with no members of its own.
 */
package com.telvilia.mobile.foundation.cache;

public class SimpleDiskCache {
}
