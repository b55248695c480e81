/*
 * Empty base type extended by the Completable, Flow, Flowable, Maybe, Observable and Single use
 * cases.
 */
package com.telvilia.mobile.foundation.arch;

public interface UseCase {
}
