/*
 * Has only a private constructor, so no instance of it can be made.
 */
package com.telvilia.mobile.application.image;

public final class GlideApp {
    private GlideApp() {}
}
