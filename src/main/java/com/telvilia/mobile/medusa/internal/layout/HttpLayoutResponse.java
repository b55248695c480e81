/*
 * Pairs the parsed ServerDrivenXml of a download with the request it answers.
 */
package com.telvilia.mobile.medusa.internal.layout;

public class HttpLayoutResponse {
    private DownloadRequest request;
    private ServerDrivenXml xml;

    public ServerDrivenXml getXml() {
        return xml;
    }

    /**
     * setRequest must run first, because parse reads the context and key from the request.
     */
    public void parse(byte[] data) {
        xml = ServerDrivenXml.parse(data, request.getContext(), request.getKey());
    }

    public DownloadRequest getRequest() {
        return request;
    }

    public void setRequest(DownloadRequest request) {
        this.request = request;
    }
}
