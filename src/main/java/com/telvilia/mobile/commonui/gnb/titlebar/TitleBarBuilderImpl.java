/*
 * Builds a title bar from the factory bound to the requested style, or uses a bar the caller
 * passes in, then places it in the view with id layout_title_bar. That view is looked up under the
 * given root view, or in the context's activity when no root is given. Every overload delegates to
 * the five-argument build.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import java.util.Map;
import javax.inject.Inject;

public class TitleBarBuilderImpl implements TitleBarBuilder {
  /**
   * Injected map from style to creator; a style without an entry can only be built by passing a
   * bar in directly.
   */
  private final Map<TitleBarStyle, Factory> factories;

  @Inject
  TitleBarBuilderImpl(Map<TitleBarStyle, Factory> factories) {
    this.factories = factories;
  }

  private BaseTitleBar createTitleBar(Context context, TitleBarStyle titleBarStyle) {
    TitleBarBuilder.Factory factory = factories.get(titleBarStyle);
    // A style missing from the map yields null, which build then returns to its caller.
    return factory == null ? null : factory.newInstance(context);
  }

  @Override
  public BaseTitleBar build(Context context, BaseTitleBar overrideBodyView, TitleBarStyle titleBarStyle) {
    return build(context, titleBarStyle, null, overrideBodyView, false);
  }
  @Override
  public BaseTitleBar build(Context context, TitleBarStyle titleBarStyle) {
    return build(context, titleBarStyle, null, false);
  }

  @Override
  public BaseTitleBar build(Context context, TitleBarStyle titleBarStyle, View rootView) {
    return build(context, titleBarStyle, rootView, false);
  }

  @Override
  public BaseTitleBar build(Context context, TitleBarStyle titleBarStyle, View rootView, boolean isAttachOnly) {
    return build(context, titleBarStyle, rootView, null, isAttachOnly);
  }

  @Override
  public BaseTitleBar build(Context context, TitleBarStyle titleBarStyle, View rootView, BaseTitleBar overrideTitleBar, boolean isAttachOnly)
  {
    // A null context or style returns null without creating or attaching anything.
    if (context == null || titleBarStyle == null) {
      return null;
    }

    // A caller-supplied bar takes precedence, and the factory is only used when none is given.
    BaseTitleBar titleBar = overrideTitleBar;
    if (titleBar == null) {
      titleBar = createTitleBar(context, titleBarStyle);
    }
    if (titleBar == null) {
      return null;
    }

    // With no root view, the container is looked up in the activity behind the context; when that
    // fails, parent stays null and the bar is returned without being attached.
    ViewGroup parent = null;
    if (rootView == null) {
      final Activity activity = ActivityUtil.findActivity(context);
      if (activity != null) {
        parent = activity.findViewById(R.id.layout_title_bar);
      }
    } else {
      parent = rootView.findViewById(R.id.layout_title_bar);
    }
    if (parent != null) {
      if (parent.getChildCount() > 0) {
        if ((parent.getChildAt(0) instanceof BaseTitleBar)) {
          final Class childClass = parent.getChildAt(0).getClass();
          if (titleBar.getClass().equals(childClass)) {
            // The check passes only when isAttachOnly is false. Example: the container already
            // holds a bar of the same class and isAttachOnly is false, so that existing bar is
            // returned and the new one is never attached. With true, the old bar is replaced.
            if (Boolean.FALSE.equals(isAttachOnly)) {
              return (BaseTitleBar) parent.getChildAt(0);
            }
          }
        }
        // Any other child, or a bar of a different class, is removed so that the container holds
        // only the new bar.
        parent.removeAllViews();
      }
      parent.addView(titleBar);
    }

    return titleBar;
  }
}
