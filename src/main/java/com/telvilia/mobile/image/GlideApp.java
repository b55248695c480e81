package com.telvilia.mobile.image;

/**
 * Empty holder class without members.
 */
public final class GlideApp {
}
