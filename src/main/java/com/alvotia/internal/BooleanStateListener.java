/*
 * Callback interface that receives a single boolean state value through onStateChanged.
 */
package com.alvotia.internal;

public interface BooleanStateListener {

   void onStateChanged(boolean value);
}
