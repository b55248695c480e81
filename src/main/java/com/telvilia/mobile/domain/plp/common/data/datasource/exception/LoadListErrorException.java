/*
 * Empty final Throwable subclass that marks a failed list load.
 */
package com.telvilia.mobile.domain.plp.common.data.datasource.exception;

final public class LoadListErrorException extends Throwable {
}
