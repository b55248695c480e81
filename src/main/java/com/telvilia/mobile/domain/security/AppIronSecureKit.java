/*
 * Checks app integrity by calling the AppIron library with the application context and turning the
 * returned string into a Result. The call is wrapped in Observable.defer, so it runs on each
 * subscription rather than when verifyIntegrity is called. The returned code is cut to four
 * characters before it is classified as blocked, passed or neither.
 */
package com.telvilia.mobile.domain.security;

import android.content.Context;

import com.ixvivia.appiron.android.AppIron;
import com.telvilia.mobile.domain.security.internal.IntegrityVerifier;
import com.telvilia.mobile.domain.security.internal.VerifyResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

/**
 * Integrity verifier which uses AppIron's authCheck.call
 */
public class AppIronSecureKit implements IntegrityVerifier {

    private Context appContext;

    public AppIronSecureKit(Context context) {
        // Keeps the application context so this object does not hold on to a shorter-lived
        // context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public Observable<VerifyResponse> verifyIntegrity() {
        return Observable.defer(this::requestAuthCheck)
                         .u0(Schedulers.b())
                         .map(Result::new);
    }

    private ObservableSource requestAuthCheck() throws Exception {
        try {
            return Observable.just(
                    AppIron.b(appContext).a("https://msec.example/authCheck.call"));
        } catch (UnsatisfiedLinkError ule) {
            return Observable.error(new Exception("Unknown error"));
        }
    }

    public static class Result implements VerifyResponse {
        private String code;

        public Result(String json) {
            code = normalizeCode(json);
        }

        private static String normalizeCode(String code) {
            if (code == null) {
                return null;
            }
            // Only the first four characters count; for example, "90021234" becomes "9002", which
            // isBlocked matches.
            if (code.length() > 4) {
                return code.substring(0, 4);
            }
            return code;
        }

        @Override
        public boolean isBlocked() {
            return "9002".equals(code);
        }

        @Override
        public boolean isPassed() {
            // A null code, or any code other than these four and "9002", is neither passed nor
            // blocked.
            return "9000".equals(code)
                    || "9001".equals(code)
                    || "9003".equals(code)
                    || "9004".equals(code);
        }

        @Override
        public String getCode() {
            return code;
        }
    }
}
