/*
 * Signals a failed share; onError toasts the ShareType's own message.
 */
package com.telvilia.mobile.commonui.share;

public class ShareFailureError extends ShareError {
}
