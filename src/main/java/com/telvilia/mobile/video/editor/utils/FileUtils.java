/*
 * Final class with no members.
 */
package com.telvilia.mobile.video.editor.utils;

public final class FileUtils {
}
