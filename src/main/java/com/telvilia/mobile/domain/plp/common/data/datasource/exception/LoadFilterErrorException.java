/*
 * Empty final Throwable subclass that marks a failed filter load.
 */
package com.telvilia.mobile.domain.plp.common.data.datasource.exception;

final public class LoadFilterErrorException extends Throwable {
}
