package com.telvilia.mobile.network.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.parser.ResponseParser;
import com.telvilia.mobile.network.core.serializer.JsonSerializer;

import java.util.List;

import okhttp3.EventListener;

/**
 * 네트워크 속성 구현을 위한 인터페이스
 */
public interface NetworkConfigurator {

    /**
     * 응답 결과 파서 제작
     */
    @NonNull
    ResponseParser provideResponseParser();

    /**
     * Volley 모드의 OkHttpStack에 설정할 OkHttp 인터셉터 제작
     */
    @Nullable
    okhttp3.Interceptor provideOkHttpInterceptor();

    /**
     * Volley 모드의 OkHttpStack에 설정할 OkHttp NetworkInterceptor
     */
    @NonNull
    okhttp3.Interceptor provideOkHttpNetworkInterceptor();

    /**
     * Volley 모드의 OkHttpStack에 설정할 OkHttp 인터셉터 목록 제작
     */
    @NonNull
    List<okhttp3.Interceptor> provideOkHttpNetworkInterceptors();

    /**
     * Volley 모드의 OkHttpStack에 설정할 OkHttp EventListener 제작
     *
     * @return OkHttp EventListener 없을 경우 null
     */
    @Nullable
    EventListener.Factory provideEventListenerFactory();

    /**
     * 응답 결과 직렬화 처리를 위한 JsonSerializer 제작
     */
    @NonNull
    JsonSerializer provideJsonSerializer();

    /**
     * url이 변경되어야 하는 경우 UrlRewriter 제작
     */
    @Nullable
    UrlRewriter provideUrlRewriter();

    /**
     * 전역 인터셉터 목록 제작
     */
    @Nullable
    List<Interceptor<?>> provideGlobalInterceptors();

    /**
     * Volley가 더 자세한 로깅을 수행하게 할지 여부
     */
    boolean isVerbose();

}
