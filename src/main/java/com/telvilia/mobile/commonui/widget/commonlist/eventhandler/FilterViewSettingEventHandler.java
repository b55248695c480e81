/*
 * Attaches a search filter shortcut row to the screen's filter controller when that row is bound.
 * Only a BOUND event qualifies, and only when its entity has the SEARCH_FILTER_SHORTCUT view type
 * and its view is a DummyFilterLayout. The controller is fetched from a provider at bind time; if
 * it is null, the event is left unhandled. An optional listener is set on the layout's extra area
 * before the filter layout is bound to the controller.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.filter.FilterViewController;
import com.telvilia.mobile.commonui.filter.widget.DummyFilterLayout;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler;

public class FilterViewSettingEventHandler implements ViewEventHandler {
    @NonNull
    private final FilterViewControllerProvider controllerProvider;
    /**
     * Optional; when null, the extra area's click listener is left as it was.
     */
    @Nullable
    private View.OnClickListener extraClickListener;

    /**
     * Queried on each bind, so the controller may appear or change after the handler is created.
     */
    public interface FilterViewControllerProvider {
        @Nullable FilterViewController getFilterViewController();
    }

    public FilterViewSettingEventHandler(@NonNull FilterViewControllerProvider controllerProvider) {
        this(controllerProvider, null);
    }

    public FilterViewSettingEventHandler(@NonNull FilterViewControllerProvider controllerProvider, @Nullable View.OnClickListener extraClickListener) {
        this.controllerProvider = controllerProvider;
        this.extraClickListener = extraClickListener;
    }

    @Override
    public boolean handle(ViewEvent viewEvent) {
        if (viewEvent.action == ViewEvent.Action.BOUND &&
                viewEvent.entity != null &&
                viewEvent.entity.getCommonViewType() == CommonViewType.SEARCH_FILTER_SHORTCUT &&
                viewEvent.view instanceof DummyFilterLayout) {
            if (controllerProvider.getFilterViewController() != null) {
                final DummyFilterLayout dummyLayout = (DummyFilterLayout) viewEvent.view;

                if (extraClickListener != null) {
                    dummyLayout.getExtraLayout().setOnClickListener(extraClickListener);
                }

                // The provider is called a second time here, so it must return the same non-null
                // controller as in the check above.
                controllerProvider.getFilterViewController().bindFilterLayout(dummyLayout.getFilterLayout());
                return true;
            }
        }

        return false;
    }
}
