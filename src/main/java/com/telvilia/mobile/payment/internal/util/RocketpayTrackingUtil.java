/*
 * Sends failure reports to the logging API, turning null inputs into empty strings, and turns web
 * view SSL errors into such reports.
 */
package com.telvilia.mobile.payment.internal.util;

import android.net.http.SslError;

import com.telvilia.mobile.payment.internal.network.RocketpayApi;
import com.telvilia.mobile.payment.vo.request.RocketpayLoggingForFailureCheckReqVo;
import com.telvilia.mobile.payment.vo.response.RocketpayLoggingForFailureCheckResVo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * rocketpay 실패 여부를 로깅 API를 통해 보고하기 위한 Util 클래스
 */
public class RocketpayTrackingUtil {

    /**
     * The request runs asynchronously and the observer ignores every response and error, so
     * callers get no result and a failed report is silently dropped. The observer is not returned,
     * so callers cannot cancel the request.
     */
    public static void reportFailure(String currentUrl, String failine) {
        RocketpayLoggingForFailureCheckReqVo reqVo = new RocketpayLoggingForFailureCheckReqVo();
        reqVo.setUrl(RocketpayUtil.nullToEmpty(currentUrl));
        reqVo.setAlertMsg(RocketpayUtil.nullToEmpty(failine));

        RocketpayApi.Companion.getApi().requestloggingFailure(reqVo)
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.c())
                .subscribe(new DisposableObserver<RocketpayLoggingForFailureCheckResVo>() {
                    @Override
                    public void onNext(RocketpayLoggingForFailureCheckResVo vo) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A null error sends nothing. Otherwise the primary error code is appended to a fixed prefix,
     * so code 3 gives "webview ssl primary error: 3", and the URL is sent with it.
     */
    public static void reportSslError(SslError error) {
        if (error != null) {
            String url = error.getUrl();
            int errorCode = error.getPrimaryError();
            reportFailure(url, "webview ssl primary error: " + errorCode);
        }
    }

}
