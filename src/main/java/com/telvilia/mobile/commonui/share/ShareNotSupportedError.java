/*
 * Signals an unusable channel; onError toasts per-channel messages for some types.
 */
package com.telvilia.mobile.commonui.share;

public class ShareNotSupportedError extends ShareError {
}
