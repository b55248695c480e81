/*
 * Contract for views bound by a search adapter: onView notifies the view, and setData passes it a
 * list entity and a lazily resolved image requester, either of which may be null.
 */
package com.telvilia.mobile.domain.search.common.marker;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy;

import kotlin.Lazy;

public interface SearchAdapterBindingListenableViewMarker {

    void onView();

    void setData(@Nullable CommonListEntity data, @Nullable Lazy<InjectedImageLoadRequesterProxy> imageLoadRequester);
}
