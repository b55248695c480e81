/*
 * Declares an empty interface implemented by the scroll controller.
 */
package com.telvilia.mobile.commonui.widget.floating;

public interface FloatingViewScrollControllerInterface {
}
