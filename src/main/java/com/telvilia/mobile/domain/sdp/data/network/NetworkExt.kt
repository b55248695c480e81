/*
 * Builds a request from an already configured Network, stores it on the SdpRequest, and returns an
 * Observable that runs the request each time it is subscribed.
 */
package com.telvilia.mobile.domain.sdp.data.network

import com.telvilia.mobile.domain.sdp.interfaces.model.SdpRequest
import com.telvilia.mobile.network.Network

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.plugins.RxJavaPlugins

/**
 * 요청을 생성해 sdpRequest 에 설정하고 Observable 로 감싼다.
 * */
fun Network.enqueue(sdpRequest: SdpRequest): Observable<SdpResponse> =
    build().let {
        sdpRequest.request = it
        // onAssembly lets any registered RxJava assembly hook wrap the new observable.
        RxJavaPlugins.onAssembly(RequestEnqueueObservable2<Any?>(it!!))
    }
