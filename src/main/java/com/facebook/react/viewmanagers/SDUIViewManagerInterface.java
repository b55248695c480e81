/*
 * Contract the SDUI delegate calls to apply the nullable "sduiData" string prop to a view.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.ViewManagerWithGeneratedInterface;

public interface SDUIViewManagerInterface<T extends View> extends ViewManagerWithGeneratedInterface {
  void setSduiData(T view, @Nullable String value);
}
