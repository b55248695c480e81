/*
 * Enum of selectable proxy servers, each paired with a URL that is read through getUrl.
 */
package com.telvilia.mobile.domain.eng;

public enum ProxyServer {
    PRODUCTION      ("https://modular-testing.prod.example:1080"),
    DEVELOPMENT     ("https://modular-testing.dev.example:1080"),
    CUSTOM          (""),
    ;

    private String url;

    ProxyServer(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
