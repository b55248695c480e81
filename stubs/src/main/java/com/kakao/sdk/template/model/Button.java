package com.kakao.sdk.template.model;

/**
 * Stand-in for the Kakao SDK's template Button (com.kakao.sdk, not served by any registry): a
 * titled button and the link it opens.
 */
public final class Button {
    public final String title;
    public final Link link;

    public Button(String title, Link link) {
        this.title = title;
        this.link = link;
    }
}
