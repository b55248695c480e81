/*
 * Contract for the address-edit screen's view. It covers the search UI (search view, search
 * button, progress, focus, soft keyboard and text), shows a list of AddressHomeAdapter items and
 * an optional error message. It returns a chosen address, which may be null, through setResult
 * along with an optional selected CVS name and tab type, and closes the screen with finish.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.domain.address.common.dto.Address;
import com.telvilia.mobile.domain.address.presentation.view.widget.AddressHomeAdapter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AddressEditView extends MvpView {
    void hideSoftInputMethod();

    void clearSearchText();

    void setResult(@Nullable Address address, @Nullable String selectedCvsName, @Nullable String cvsTabType);

    void dismissSearchButton();

    void showAddressList(@NotNull List<? extends AddressHomeAdapter.ListItem> addresses);

    void showErrorMessage(@Nullable String message);

    void clearSearchFocus();

    void showSearchButton();

    void showSearchProgress();

    void showSearchView(boolean clearText);

    void showSoftKeyboard();

    void hideSearchProgress();

    void hideSearchView();

    void finish();
}
