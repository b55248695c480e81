/*
 * Runs an integrity check and reports the result through an RxJava Observable.
 */
package com.telvilia.mobile.domain.security.internal;

import io.reactivex.Observable;

public interface IntegrityVerifier {

    Observable<VerifyResponse> verifyIntegrity();
}
