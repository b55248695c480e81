package com.kakao.sdk.template.model;

/**
 * Stand-in for the Kakao SDK's template Content (com.kakao.sdk, not served by any registry): the
 * title, image and link of a template.
 */
public final class Content {
    public final String title;
    public final String imageUrl;
    public final Link link;

    public Content(String title, String imageUrl, Link link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
