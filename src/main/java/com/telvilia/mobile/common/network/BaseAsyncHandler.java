/*
 * Empty class with no fields or methods of its own.
 */
package com.telvilia.mobile.common.network;

public class BaseAsyncHandler {
}
