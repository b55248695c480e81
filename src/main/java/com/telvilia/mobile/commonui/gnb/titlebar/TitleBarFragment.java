/*
 * Shows a title bar inside a fragment. Titles, style and alarm count come from the arguments
 * Bundle, and the main title can be overridden by the host activity's intent. onCreate restores
 * that state, onCreateView inflates the fragment layout and asks the injected TitleBarBuilder for
 * a bar placed inside it, then applies titles, close-button settings and the alarm badge. Later
 * updates arrive through receiveEvent, which changes the bar and then forwards each event to a
 * host activity that implements Callback.
 */
package com.telvilia.mobile.commonui.gnb.titlebar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TitleBarFragment extends Hilt_TitleBarFragment implements MultiFragmentEventListener {

  /**
   * The stored key string differs from the constant's name; senders and readers must use the
   * constant, not the literal.
   */
  public static final String KEY_TITLE_BAR_STYLE = "KEY_TITLE_BAR_TYPE";
  /**
   * The same key is also read from the host activity's intent in readMainTitleFromIntent.
   */
  public static final String KEY_MAIN_TITLE = "KEY_MAIN_TITLE";
  public static final String KEY_SUB_TITLE = "KEY_SUB_TITLE";
  public static final String KEY_ALARM_COUNT = "KEY_ALARM_COUNT";

  private Callback callback;
  private TitleBarStyle titleBarStyle;
  private String mainTitle;
  private String subTitle;
  /**
   * Values of 0 or below hide the badge; the create helpers pass Integer.MIN_VALUE, so their bars
   * never show it.
   */
  private int alarmCount;
  private BaseTitleBar titleBar;
  private BaseTitleBar.CloseCallback closeCallback;
  private int closeButtonBackgroundRes;
  private int closeButtonTextRes;

  // TitleBar 를 생성한다.
  public static TitleBarFragment create(TitleBarStyle titleBarType, String mainTitle) {
    return createWithSubTitle(titleBarType, mainTitle, "");
  }

  // SubTitle이 있는 TitleBar 를 생성한다.
  public static TitleBarFragment createWithSubTitle(TitleBarStyle titleBarType, String mainTitle, String subTitle) {
    return newInstance(titleBarType, mainTitle, subTitle, Integer.MIN_VALUE);
  }

  /**
   * Package-private so that TitleBarFragment_MembersInjector can assign it; it stays null until
   * the first onAttach has run the injection.
   */
  TitleBarBuilder titleBarBuilder;

  public static TitleBarFragment newInstance(TitleBarStyle titleBarType, String mainTitle, String subTitle, int alarmCount) {
    final Bundle args = new Bundle();
    args.putSerializable(KEY_TITLE_BAR_STYLE, titleBarType);
    args.putString(KEY_MAIN_TITLE, mainTitle);
    args.putString(KEY_SUB_TITLE, subTitle);
    args.putInt(KEY_ALARM_COUNT, alarmCount);

    final TitleBarFragment f = new TitleBarFragment();
    f.setArguments(args);
    return f;
  }

  private void restoreArguments(final Bundle args) {
    if (args != null) {
      // A Bundle without this key gives a null style, and setupTitleBar then gets null from the
      // builder and leaves the bar unset.
      titleBarStyle = (TitleBarStyle) args.getSerializable(KEY_TITLE_BAR_STYLE);
      mainTitle = args.getString(KEY_MAIN_TITLE);
      subTitle = args.getString(KEY_SUB_TITLE);
      // getInt falls back to 0 when the key is absent, which hides the badge.
      alarmCount = args.getInt(KEY_ALARM_COUNT);
    }
  }

  private void readMainTitleFromIntent(final Activity activity) {
    if (activity == null) {
      return;
    }

    final Intent intent = activity.getIntent();

    if (intent != null) {
      final String mainTitle = intent.getStringExtra(KEY_MAIN_TITLE);

      // Only a non-empty intent title replaces the argument title, so an empty extra keeps the
      // value from the Bundle.
      if (StringUtil.isNotEmpty(mainTitle)) {
        this.mainTitle = mainTitle;
      }
    }
  }

  @Override
  protected void inflateTopContent(LayoutInflater inflater, View bodyView) {
  }

  @Override
  protected void inflateBodyContent(LayoutInflater inflater, View bodyView) {

  }

  public BaseTitleBar getTitleBar() {
    return titleBar;
  }

  public int getTitleBarHeight() {
    // A view's height is 0 until it has been laid out.
    return titleBar.getHeight();
  }

  protected void setupTitleBar(View rootView) {
    // Passing the inflated root makes the builder look for layout_title_bar inside this fragment's
    // layout, with isAttachOnly false; if getActivity is null the builder returns null.
    titleBar = titleBarBuilder.build(getActivity(), titleBarStyle, rootView);
    if (titleBar == null) {
      return;
    }
    titleBar.setTitleTexts(mainTitle, subTitle);
    titleBar.setParentScreen("/");

    if (titleBar.getButtonClose() != null) {
      // The close button is restyled only when both a background resource and a close callback are
      // set.
      if (closeButtonBackgroundRes != 0) {
        if (closeCallback != null) {
          titleBar.getButtonClose().setBackgroundResource(closeButtonBackgroundRes);
          titleBar.setCloseCallback(closeCallback);
        }
      }
    }

    if (titleBar.getButtonCloseText() != null) {
      if (closeButtonTextRes != 0) {
        if (closeCallback != null) {
          titleBar.getButtonCloseText().setText(closeButtonTextRes);
          titleBar.setCloseCallback(closeCallback);
        }

      }
    }

    if (titleBar.getTextAlarmBadge() != null) {
      // Example: 150 becomes "99+", 7 becomes "7", and 0 or Integer.MIN_VALUE hides the badge.
      if (alarmCount > 0) {
        titleBar.getTextAlarmBadge().setVisibility(View.VISIBLE);

        String total = "";
        if( alarmCount > 99 ) {
          total = 99 + "+";
        } else {
          total = String.valueOf(alarmCount);
        }

        titleBar.getTextAlarmBadge().setText(total);
      } else {
        titleBar.getTextAlarmBadge().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The callback is taken from the host context only when that context implements Callback;
    // otherwise events are handled locally and not forwarded.
    if (context instanceof Callback) {
      callback = (Callback) context;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Arguments are restored first so that a non-empty intent title can override the argument
    // title afterwards.
    restoreArguments(getArguments());
    readMainTitleFromIntent(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.common_fragment_title_bar, null);
    setupTitleBar(rootView);
    return rootView;
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void receiveEvent(MultiFragmentEvent event, Object data) {
    // The type of data depends on the event: String for the two title updates, Long for the cart
    // count and Boolean for the dropdown state; any other type fails the cast.
    switch (event) {
      case UPDATE_SUB_TITLE: {
        final String subTitle = (String) data;
        // The current main title is kept, and only the subtitle is replaced.
        titleBar.setTitleTexts(titleBar.getTitleText(), subTitle);
        break;
      }

      case UPDATE_MAIN_TITLE: {
        final String title = (String) data;
        titleBar.setTitleTexts(title, titleBar.getSubTitleText());
        break;
      }

      case UPDATE_CART_COUNT: {
          final Long cartCount = (Long) data;
        titleBar.setBadgeCountForAddCart(cartCount);
        break;
      }

      case UPDATE_DROPDOWN_STATE: {
        final ImageView ivTitleBarDropdown = titleBar.getButtonDropdown();
        if (ivTitleBarDropdown != null) {
          // True shows the up-arrow selector and false the down-arrow one.
          ivTitleBarDropdown.setImageResource((Boolean) data
              ? com.telvilia.mobile.design.R.drawable.dc_btn_arrow_up_blue_selector
              : com.telvilia.mobile.design.R.drawable.dc_btn_arrow_down_blue_selector);
        }

        if (titleBar.getButtonNewGnbDropdown() != null) {
          // the state is only unboxed here; the new dropdown button is left unchanged
          ((Boolean) data).booleanValue();
        }

        break;
      }

      default: break;
    }

    // Runs after the local handling for every event, including those the switch ignores.
    if (callback != null) {
      callback.onReceiveEvent(event, data);
    }
  }

  /**
   * Implemented by a host activity that wants every event this fragment receives; it is picked up
   * in onAttach.
   */
  public interface Callback {
    void onReceiveEvent(MultiFragmentEvent event, Object data);
  }
}
