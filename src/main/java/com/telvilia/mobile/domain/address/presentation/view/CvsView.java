/*
 * Contract for the Cvs map screen, extending LocationView. Its methods cover map drawing: user,
 * base-address and Cvs markers, clearing them, and camera moves. They also cover the result list
 * and pin selection, the search-option bottom sheet and title, the apply and search-here buttons,
 * progress, and errors. Finally, they apply a chosen address and finish the activity.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.domain.address.common.dto.Address;
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsAddress;
import com.telvilia.mobile.domain.address.common.dto.cvs.CvsSearchOption;
import com.telvilia.mobile.domain.address.common.dto.cvs.SearchOptionType;
import com.telvilia.mobile.domain.address.presentation.view.widget.CvsAdapter;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CvsView extends LocationView {
    void setPageTitle();

    void showSearchHereButton(boolean show);

    void showApplyButton(boolean enable);

    void applyRadioButton(int radioId);

    void drawUserMarker(double latitude, double longitude);

    void clearBaseAddressMarker();

    void drawBaseAddressMarker(double latitude, double longitude, @Nullable SearchOptionType searchOptionType);

    void drawCvsMarkers(@NotNull List<CvsAddress> cvsAddresses);

    void clearMarkers();

    /**
     * The list of available search options may be null, while the current option type must be
     * given.
     */
    void showChangeSearchOptionBottomSheet(@NotNull SearchOptionType searchOptionType, @Nullable List<CvsSearchOption> cvsSearchOptions);

    void updateTitle(@Nullable CvsSearchOption cvsSearchOption, @Nullable String title, boolean isGeocodeSuccess);

    void updateAddressList(@NotNull List<? extends CvsAdapter.ListItem> items);

    void setEnableApplyButton(boolean enable);

    void showProgress();

    void hideProgress();

    void startEditActivity(@NotNull Address addressModel, @Nullable String zoneId);

    /**
     * There are two ways to apply a result: by an address snapshot id with label, map address and
     * street, or by the selected Cvs name with an optional pickup time type and zone id.
     */
    void applyCvsAddressWithAddressSnapshotId(@Nullable String addressSnapshotId, @Nullable String label, @Nullable String mapAddress, @Nullable String street);

    void applyCvsAddress(@NotNull String selectedCvsName, @Nullable String pickupTimeType, @Nullable String zoneId);

    void finishActivity();

    void showErrorMessage(boolean finishCurrentPage);

    void scrollToPosition(int position);

    void updatePinSelection(int position);

    /**
     * There are three camera moves: to a list position, to fit a LatLngBounds, or to a coordinate.
     * The coordinate move can optionally reset the zoom and takes a nullable search-out distance.
     * The first two also say whether the apply button should be enabled.
     */
    void moveToLocation(int topPosition, boolean enableApplyButton);

    void moveToLocation(@NotNull LatLngBounds latLngBounds, boolean enableApplyButton);

    void moveToLocation(double latitude, double longitude, boolean resetWithZoomLevel, @Nullable Double mapSearchOutDistance);
}
