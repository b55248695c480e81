/*
 * Builds one wizard child view per search wizard entry and fans search-state changes out to all of
 * them. setWizards clears the layout, creates a view for each entry whose product type is
 * accommodation, ticket, tour or rental car, and records each view in views. Each dispatch method
 * then runs one interface call on every recorded view through forEachView, which logs any failure
 * and moves on, so one failing view does not stop the rest. Dispatches do nothing until setWizards
 * has recorded views, because views starts as null.
 */
package com.telvilia.mobile.domain.travel.gateway.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.wizard.TravelGatewaySearchWizardAccommodationView;
import com.telvilia.mobile.domain.travel.gateway.widget.wizard.TravelGatewaySearchWizardBaseView;
import com.telvilia.mobile.domain.travel.gateway.widget.wizard.TravelGatewaySearchWizardRentalCarView;
import com.telvilia.mobile.domain.travel.gateway.widget.wizard.TravelGatewaySearchWizardTicketView;
import com.telvilia.mobile.domain.travel.gateway.widget.wizard.TravelGatewaySearchWizardTourView;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public class TravelGatewaySearchWizardGroupView extends LinearLayout {

    /**
     * Holds the views created by the latest non-empty setWizards, in list order. Entries whose
     * type has no wizard view are absent, so this list can be shorter than the wizard list.
     */
    private List<TravelGatewaySearchWizardViewAble> views;
    /**
     * Holds the fragment from the latest non-empty setWizards; each new wizard view receives it as
     * its tag.
     */
    private Fragment fragment;

    public TravelGatewaySearchWizardGroupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TravelGatewaySearchWizardGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    private TravelGatewaySearchWizardBaseView createWizardView(@Nullable TravelProductType productType) {
        TravelGatewaySearchWizardBaseView v = null;

        if (TravelProductType.ACCOMMODATION == productType) {
            v = new TravelGatewaySearchWizardAccommodationView(getContext());
        } else if (TravelProductType.TICKET == productType) {
            v = new TravelGatewaySearchWizardTicketView(getContext());
        } else if (TravelProductType.TOUR == productType) {
            v = new TravelGatewaySearchWizardTourView(getContext());
        } else if (TravelProductType.RENTAL_CAR == productType) {
            v = new TravelGatewaySearchWizardRentalCarView(getContext());
        }
        return v;
    }

    private void forEachView(Consumer<TravelGatewaySearchWizardViewAble> viewConsumer) {
        // A null consumer or an empty view list, as judged by CollectionUtil.isEmpty, returns
        // without calling any view.
        if (null == viewConsumer || CollectionUtil.isEmpty(views)) {
            return;
        }

        for (final TravelGatewaySearchWizardViewAble view : views) {
            // RxJava's Consumer.accept declares Throwable, so both catches are needed. Anything
            // thrown by one view is logged under this class, and the loop continues with the next
            // view.
            try {
                viewConsumer.accept(view);
            } catch (Exception e) {
                new InternalLogImpl().log(this.getClass(), e);
            } catch (Throwable e) {
                new InternalLogImpl().log(this.getClass(), e);
            }
        }
    }

    private void addWizardView(@NonNull final TravelSearchWizardVO wizardVO, @Nullable final TravelGatewaySearchCondition searchCondition,
                               boolean visible) {
        final TravelGatewaySearchWizardBaseView wizardBaseView = createWizardView(TravelProductType.findType(wizardVO.getProductType()));

        if (wizardBaseView == null) {
            return;
        }

        // The tag is set before updateSearchCondition and refresh, so the fragment is already
        // attached to the view during those calls.
        wizardBaseView.setTag(fragment);
        wizardBaseView.updateSearchCondition(wizardVO, searchCondition);
        wizardBaseView.refresh(wizardVO, searchCondition);
        addView(wizardBaseView);
        // Visibility is applied after addView, and the view is recorded only once it is in the
        // layout.
        WidgetUtil.setVisibleOrGone(wizardBaseView, visible);
        views.add(wizardBaseView);
    }

    public void dispatchCalendarSelectSource(@Nullable final CalendarSelectSource calendarSelectSource) {
        // Unlike the other dispatches, a null source returns early here, because its product type
        // is read for every view.
        if (calendarSelectSource == null) {
            return;
        }
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.changeCalendarSelectSource(calendarSelectSource, calendarSelectSource.getProductType());
            }
        });
    }

    public void dispatchCheckInCheckOut(@Nullable final CalendarSelectSource calendarSelectSource, @Nullable final AdultChildData adultChildData) {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.changeCheckInCheckOutAndAdultChild(calendarSelectSource, adultChildData);
            }
        });
    }

    public void dispatchDestination(@Nullable final TravelChannelKeywordCategory selectedKeyword) {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.changeDestination(selectedKeyword);
            }
        });
    }

    public void dispatchHideCursor() {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.hideCursor();
            }
        });
    }

    public void setWizards(@Nullable Fragment fragment, @Nullable final List<TravelSearchWizardVO> wizards, @Nullable final TravelGatewaySearchCondition searchCondition, int selectedIndex) {
        // Old child views are removed before the emptiness check, so a null or empty list leaves
        // the group with no children.
        removeAllViews();

        if (CollectionUtil.isEmpty(wizards)) {
            return;
        }

        this.fragment = fragment;

        views = ListUtil.newArrayList();

        for (TravelSearchWizardVO w : wizards) {
            // Each view starts visible only if indexOf(w) equals selectedIndex. For example, with
            // three wizards and selectedIndex 1, the second is shown and the first and third are
            // gone. indexOf gives the position of the first equal element.
            addWizardView(w, searchCondition, wizards.indexOf(w) == selectedIndex);
        }

    }

    public void dispatchShowCursor() {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.showCursor();
            }
        });
    }

    public void dispatchProductTypeChanged(final TravelProductType productType) {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.productTypeChanged(productType);
            }
        });
    }

    /**
     * The header calls this with false when it shows the panels unfolded.
     */
    public void dispatchFolding(final boolean folding) {
        forEachView(new Consumer<TravelGatewaySearchWizardViewAble>() {
            @Override
            public void accept(TravelGatewaySearchWizardViewAble v) {
                v.updateViewByFolding(folding);
            }
        });
    }
}
