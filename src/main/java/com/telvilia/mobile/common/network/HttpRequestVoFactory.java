/*
 * A template for building request objects. Subclasses supply the URL, headers, method and response
 * type, and create combines them through a NetworkUtilProvider.
 */
package com.telvilia.mobile.common.network;

import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.List;

public abstract class HttpRequestVoFactory {
    public static HttpRequestVO create(NetworkUtilProvider provider, HttpRequestVoFactory factory) {
        // The provider builds the object from the URL, response type and headers, with both
        // boolean options passed as false.
        HttpRequestVO vo = provider.getHttpRequestVO(factory.getUrl(), factory.getResponseType(), false, false, factory.getHeaders());
        // The HTTP method is set afterwards because the provider call takes no method argument.
        vo.setMethod(factory.getMethod());
        return vo;
    }

    protected abstract List getHeaders();

    protected abstract String getUrl();

    protected abstract HttpMethod getMethod();

    protected abstract Class getResponseType();
}
