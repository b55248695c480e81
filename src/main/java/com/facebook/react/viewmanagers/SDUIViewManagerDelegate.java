/*
 * Routes React Native property updates for a view: the "sduiData" prop is handed to the manager's
 * setSduiData, and any other prop falls through to the base delegate.
 */
package com.facebook.react.viewmanagers;

import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.BaseViewManagerDelegate;
import com.facebook.react.uimanager.LayoutShadowNode;

public class SDUIViewManagerDelegate<T extends View, U extends BaseViewManager<T, ? extends LayoutShadowNode> & SDUIViewManagerInterface<T>> extends BaseViewManagerDelegate<T, U> {
  protected SDUIViewManagerDelegate() {
    super(null);
  }
  @Override
  public void setProperty(T view, String propName, @Nullable Object value) {
    switch (propName) {
      case "sduiData":
        // A null value stays null, but a non-String value throws ClassCastException at this cast.
        mViewManager.setSduiData(view, value == null ? null : (String) value);
        break;
      default:
        super.setProperty(view, propName, value);
    }
  }
}
