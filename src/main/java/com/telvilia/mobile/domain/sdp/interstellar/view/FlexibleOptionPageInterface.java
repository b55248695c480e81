/*
 * Declares what a flexible option list page must support: showing one attribute's options with a
 * header and a selected index, scrolling to a position, setting its title, marking option ids as
 * disabled, hiding the options and reporting an error.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.interstellar.model.FlexibleAttributeModel;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.Set;

public interface FlexibleOptionPageInterface extends SdpView {
    void showAttributeOption(@Nullable String header, @NonNull FlexibleAttributeModel attributeModel, int selectedIndex);

    void showErrorMessage();

    void showOptionPosition(int position);

    void setTitle(@Nullable String title);

    void setDisabledOptionIds(@NonNull Set<Long> additionalOptionIds);

    void hideOptions();
}
