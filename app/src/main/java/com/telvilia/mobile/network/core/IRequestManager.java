package com.telvilia.mobile.network.core;

import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.parts.HttpNetworkParts;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 네트워크 Request에 필요한 객체들의 구현을 제공하는 인터페이스 객체
 */
public interface IRequestManager {

    /**
     * protocol 구현
     */
    @Nullable
    HttpNetworkParts<?> getNetworkParts();
    /**
     * Replaces the protocol implementation at runtime. Null is accepted.
     */
    void setNetworkParts(@Nullable HttpNetworkParts<?> parts);

    /**
     * UrlRewriter 구현
     */
    @Nullable
    UrlRewriter getUrlRewriter();

    /**
     * Interceptors applied to every request. May be null.
     */
    @Nullable
    List<Interceptor<?>> getGlobalInterceptors();

    /**
     * 네트워크 큐의 모든 Request를 멈춤
     */
    void stop();

}
