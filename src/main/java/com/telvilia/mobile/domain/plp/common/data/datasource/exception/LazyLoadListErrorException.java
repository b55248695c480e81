/*
 * Empty final Throwable subclass that marks a failed lazy list load.
 */
package com.telvilia.mobile.domain.plp.common.data.datasource.exception;

final public class LazyLoadListErrorException extends Throwable {
}
