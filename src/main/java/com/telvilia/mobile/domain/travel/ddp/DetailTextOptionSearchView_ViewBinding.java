/*
 * Wires a DetailTextOptionSearchView to its layout. The constructor finds the search input and the
 * cancel button in the root view and stores them in the target's fields. It forwards each text
 * change to searchInputAfterTextChanged and each cancel tap to clickCancelButton. The binding
 * keeps its own references to both views, so unbind can detach the text watcher and click listener
 * it installed and then clear the target's fields. Unbind may run only once.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class DetailTextOptionSearchView_ViewBinding implements Unbinder {
  private DetailTextOptionSearchView target;

  /**
   * Kept after the constructor so unbind can remove the watcher from the same view it was added
   * to.
   */
  private View searchInputView;

  private TextWatcher searchInputViewTextWatcher;

  private View cancelButtonView;

  @UiThread
  public DetailTextOptionSearchView_ViewBinding(final DetailTextOptionSearchView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_search_input, "field 'editTextSearchInput' and method 'searchInputAfterTextChanged'");
    target.editTextSearchInput = Utils.castView(view, R.id.text_search_input, "field 'editTextSearchInput'", EditText.class);
    searchInputView = view;
    // Only onTextChanged forwards to the target; the before and after callbacks are left empty.
    searchInputViewTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.searchInputAfterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "searchInputAfterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(searchInputViewTextWatcher);
    view = Utils.findRequiredView(source, R.id.button_input_cancel, "field 'buttonInputCancel' and method 'clickCancelButton'");
    target.buttonInputCancel = Utils.castView(view, R.id.button_input_cancel, "field 'buttonInputCancel'", ImageButton.class);
    cancelButtonView = view;
    // The debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancelButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTextOptionSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSearchInput = null;
    target.buttonInputCancel = null;

    ((TextView) searchInputView).removeTextChangedListener(searchInputViewTextWatcher);
    searchInputViewTextWatcher = null;
    searchInputView = null;

    // Detaching the listener stops a later tap from calling into the target that was just
    // released.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
