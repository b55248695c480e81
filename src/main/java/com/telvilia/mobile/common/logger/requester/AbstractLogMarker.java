/*
 * Declares an empty abstract class that has no fields, methods or behaviour.
 */
package com.telvilia.mobile.common.logger.requester;

public abstract class AbstractLogMarker {
}
