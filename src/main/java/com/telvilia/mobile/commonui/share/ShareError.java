/*
 * Base checked exception type that onError receives and branches on.
 */
package com.telvilia.mobile.commonui.share;

public class ShareError extends Exception {
}
