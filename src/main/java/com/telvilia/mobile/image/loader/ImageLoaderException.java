/*
 * Unchecked exception with no extra members; built through its default constructor, it carries no
 * message.
 */
package com.telvilia.mobile.image.loader;

public final class ImageLoaderException extends RuntimeException {
}
