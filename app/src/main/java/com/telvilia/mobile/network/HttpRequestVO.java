/*
 * Holds the description of one HTTP request as a mutable bean: url, verb, headers, key/value
 * params, body, expected response class, and caching and async flags. Network.build fills it
 * through the setters. equals and hashCode cover url, response type, cached, method, body,
 * retryable, async, headers and params, and treat null and empty headers or params as the same.
 * cacheFlag and process take no part in equality or hashing.
 */
package com.telvilia.mobile.network;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpRequestVO {
    private String url;
    private HttpMethod method;
    private Map headers;
    private List params;
    private Boolean cacheFlag;
    private Class responseType;
    private Object body;
    private boolean async;
    private boolean cached;
    private NetworkProcess process;
    /**
     * Starts true and has no setter, so it stays true for the life of the object.
     */
    private boolean retryable = true;

    /**
     * One round of the hash: multiply the running value by 37 and add the value's hash, using 0
     * for null. Example: a running hash of 5 and a value hashing to 2 give 5*37+2 = 187.
     */
    private int hashStep(int hash, Object val) {
        return hash * 37 + (val == null ? 0 : val.hashCode());
    }

    public HttpRequestVO() {
    }

    /**
     * Creates the header map on first use, and a repeated key replaces the earlier value. After
     * setHeaders this writes into the map the caller passed in, since setHeaders stores that
     * reference as is.
     */
    public void addHeader(String key, String value) {
        if (headers == null) {
            headers = new HashMap();
        }
        headers.put(key, value);
    }

    public Boolean getCacheFlag() {
        return cacheFlag;
    }

    public Map getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public List getParams() {
        return params;
    }

    /**
     * Copies params into a new map, so every element of params must be a Map.Entry or the cast
     * throws ClassCastException. A repeated key keeps only its last value: entries a=1 then a=2
     * give {a=2}. A null params list yields an empty map.
     */
    public Map toMap() {
        Map map = new HashMap();
        if (params != null) {
            Iterator it = params.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) it.next();
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public Object getBody() {
        return body;
    }

    public Class getResponseType() {
        return responseType;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A null flag counts as unset, so this returns false instead of failing on unboxing null.
     */
    public boolean isCacheFlagSet() {
        return cacheFlag != null && cacheFlag;
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public boolean isAsync() {
        return async;
    }

    public void setCacheFlag(Boolean cacheFlag) {
        this.cacheFlag = cacheFlag;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public void setHeaders(Map headers) {
        this.headers = headers;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setParams(List params) {
        this.params = params;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Prints only the url, headers, params and response type; the body and flags are left out.
        return "HttpRequestVO [url=" + url + ", headerInfo=" + headers + ", paramInfo=" + params + ", responseVO="
                + responseType + "]";
    }

    public void setResponseType(Class responseType) {
        this.responseType = responseType;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }

    public void setProcess(NetworkProcess process) {
        this.process = process;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null before the identity shortcut is reached.
        if (!(obj instanceof HttpRequestVO)) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        HttpRequestVO vo = (HttpRequestVO) obj;
        // Response type and method are compared by identity, which is exact for Class objects and
        // enum constants; url and body use equals.
        return (this.url == null ? vo.url == null : this.url.equals(vo.url))
                && (this.responseType == null ? vo.responseType == null : this.responseType == vo.responseType)
                && vo.cached == this.cached
                && (this.method == null ? vo.method == null : this.method == vo.method)
                && (this.body == null ? vo.body == null : this.body.equals(vo.body))
                && this.retryable == vo.retryable
                && this.async == vo.async
                && mapsEqual(this.headers, vo.headers)
                && listsEqual(this.params, vo.params);
    }

    @Override
    public int hashCode() {
        // Seeds with the url hash, then folds in each field that equals compares, in a fixed
        // order. Null or empty headers and params add 0, so equal objects under mapsEqual and
        // listsEqual also hash alike.
        int hash = (url == null) ? 0 : url.hashCode();
        hash = hashStep(hash, responseType);
        hash = hashStep(hash, cached);
        hash = hashStep(hash, method);
        hash = hashStep(hash, body);
        hash = hashStep(hash, retryable);
        hash = hashStep(hash, async);
        hash = hashStep(hash, (headers == null || headers.isEmpty()) ? 0 : headers.hashCode());
        hash = hashStep(hash, (params == null || params.isEmpty()) ? 0 : params.hashCode());
        return hash;
    }

    /**
     * A null url makes this a no-op that leaves every field unchanged. Otherwise the verb follows
     * the async flag: true picks POST, false picks GET.
     */
    public void configure(String url, Class responseType, boolean async, boolean cached) {
        if (url != null) {
            this.responseType = responseType;
            this.cached = cached;
            this.url = url;
            this.async = async;
            this.method = async ? HttpMethod.POST : HttpMethod.GET;
        }
    }

    /**
     * Returns true if the supplied maps are deep-equals.
     */
    private static boolean mapsEqual(Map a, Map b) {
        // Null and empty maps are both swapped for the empty map. So null equals {}, but null does
        // not equal {k=v}.
        if (a == null || a.isEmpty()) {
            a = Collections.EMPTY_MAP;
        }
        if (b == null || b.isEmpty()) {
            b = Collections.EMPTY_MAP;
        }
        return a.equals(b);
    }


    /**
     * Returns true if the supplied list are element-equals.
     */
    private static boolean listsEqual(List a, List b) {
        // Null and empty lists compare equal. Otherwise order matters, so params [a, b] and [b, a]
        // are different.
        if (a == null || a.isEmpty()) {
            a = Collections.EMPTY_LIST;
        }
        if (b == null || b.isEmpty()) {
            b = Collections.EMPTY_LIST;
        }
        return a.equals(b);
    }
}
