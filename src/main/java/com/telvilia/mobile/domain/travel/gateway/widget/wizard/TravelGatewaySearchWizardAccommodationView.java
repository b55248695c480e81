/*
 * A search-wizard card for the accommodation product type. Its clicks on keyword, date,
 * guest-count and search areas are forwarded to a TravelGatewaySearchWizardViewPresenter. The
 * presenter calls back into this view to open the calendar and guest dialogs and to push new date
 * and guest texts. The dialogs are hosted by the Fragment stored in this view's tag and report
 * back to it through setTargetFragment. Whether the date and guest row shows depends on the
 * category list given to updateView, and the search request tells the presenter whether that row
 * is visible.
 */
package com.telvilia.mobile.domain.travel.gateway.widget.wizard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.model.dto.AdultChildData;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelDestinationEnum;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelSearchWizardVO;
import com.telvilia.mobile.domain.travel.dto.gateway.TravelTypeCategoryVO;
import com.telvilia.mobile.domain.travel.gateway.model.TravelGatewaySearchCondition;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateCustomerView;
import com.telvilia.mobile.domain.travel.model.dto.tdp.CalendarSelectSource;
import com.telvilia.mobile.domain.travel.model.enums.TravelProductType;
import com.telvilia.mobile.domain.travel.tdp.widget.AdultChildSelectDialogAccommodationFragment;
import com.telvilia.mobile.domain.travel.util.TravelDateFormatter;
import com.telvilia.mobile.domain.travel.util.TravelDialogFragmentUtil;
import com.telvilia.mobile.domain.travel.util.TravelViewUtils;
import com.telvilia.mobile.domain.travel.widget.calendar.TravelCalendarSelectDialogFragment;
import com.telvilia.mobile.domain.travel.widget.targetdate.TravelTargetDateTimeSource;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.Iterator;
import java.util.List;

public class TravelGatewaySearchWizardAccommodationView extends TravelGatewaySearchWizardBaseView {
    /**
     * Date and guest row looked up in initialize. The search request reads its visibility, and the
     * update methods write to it.
     */
    TravelGatewaySearchWizardDateCustomerView dateCustomerView2;

    /**
     * Every constructor calls initialize after super, so the listeners and the initial date/guest
     * state are set however the view is created.
     */
    public TravelGatewaySearchWizardAccommodationView(Context context) {
        super(context);
        initialize();
    }

    private void requestKeywordInput() {
        // Each request helper casts the shared presenter and does nothing while it is null, so
        // clicks before a presenter is attached are dropped.
        TravelGatewaySearchWizardViewPresenter travelGatewaySearchWizardViewPresenter = (TravelGatewaySearchWizardViewPresenter) this.presenter;
        if (travelGatewaySearchWizardViewPresenter != null) {
            travelGatewaySearchWizardViewPresenter.onKeywordClick();
        }
    }

    private void requestSearch() {
        TravelGatewaySearchWizardViewPresenter travelGatewaySearchWizardViewPresenter = (TravelGatewaySearchWizardViewPresenter) this.presenter;
        if (travelGatewaySearchWizardViewPresenter != null) {
            // The first argument is true only when the date and guest row is VISIBLE (0). Hiding
            // that row through updateView changes what a search sends.
            travelGatewaySearchWizardViewPresenter.onSearchClick(this.dateCustomerView2.getVisibility() == 0, true);
        }
    }

    private void requestSimpleKeywordInput() {
        TravelGatewaySearchWizardViewPresenter travelGatewaySearchWizardViewPresenter = (TravelGatewaySearchWizardViewPresenter) this.presenter;
        if (travelGatewaySearchWizardViewPresenter != null) {
            travelGatewaySearchWizardViewPresenter.onSimpleKeywordClick();
        }
    }

    private void setDateCustomerVisible(boolean z) {
        // Uses GONE rather than INVISIBLE, so a hidden row takes no space.
        WidgetUtil.setVisibleOrGone(this.dateCustomerView2, z);
    }

    /**
     * Copies the start and end date strings into a TravelTargetDateTimeSource and adds a start or
     * end time only when that time is non-null. The result is formatted by TravelDateFormatter
     * with the flags true and false.
     */
    private String formatDateText(CalendarSelectSource calendarSelectSource) {
        TravelTargetDateTimeSource travelTargetDateTimeSource = new TravelTargetDateTimeSource();
        travelTargetDateTimeSource.setStartDate(calendarSelectSource.getStart().valueString());
        travelTargetDateTimeSource.setEndDate(calendarSelectSource.getEnd().valueString());
        if (calendarSelectSource.getStartTime() != null) {
            travelTargetDateTimeSource.setStartTime(calendarSelectSource.getStartTime().valueString());
        }
        if (calendarSelectSource.getEndTime() != null) {
            travelTargetDateTimeSource.setEndTime(calendarSelectSource.getEndTime().valueString());
        }
        return TravelDateFormatter.formatDateTimeRange(getContext(), travelTargetDateTimeSource, true, false);
    }

    private void initialize() {
        // date_customer_layout is dereferenced with no null check, so it must exist when this
        // runs. The views found after it are checked for null and are optional.
        TravelGatewaySearchWizardDateCustomerView travelGatewaySearchWizardDateCustomerView = (TravelGatewaySearchWizardDateCustomerView) findViewById(R.id.date_customer_layout);
        this.dateCustomerView2 = travelGatewaySearchWizardDateCustomerView;
        // Both description texts start empty until the presenter pushes real values.
        travelGatewaySearchWizardDateCustomerView.updateDateCustomerDescription("", "");
        this.dateCustomerView2.setCustomerLayoutVisibility(0);
        // The view starts unfolded, with the date and guest row shown, until updateView or the
        // base class changes it.
        super.updateViewByFolding(true);
        setDateCustomerVisible(true);
        View findViewById = findViewById(R.id.top_search_layout);
        if (findViewById != null) {
            // top_search_layout opens the simple keyword input, while search_layout below opens
            // the full keyword input.
            ClickHookDispatcher.setOnClickListener(findViewById, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onTopSearchClick(view);
                }
            });
        }
        View findViewById2 = findViewById(R.id.search_layout);
        if (findViewById2 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById2, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onSearchLayoutClick(view);
                }
            });
        }
        // The plain and _v2 date layouts both lead to requestDateSelection, and the two customer
        // layouts both lead to requestCustomerSelection. Either layout variant therefore behaves
        // the same.
        View findViewById3 = findViewById(R.id.date_description_layout);
        if (findViewById3 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById3, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onDateDescriptionClick(view);
                }
            });
        }
        View findViewById4 = findViewById(R.id.customer_count_layout);
        if (findViewById4 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById4, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onCustomerCountClick(view);
                }
            });
        }
        View findViewById5 = findViewById(R.id.select_button_layout);
        if (findViewById5 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById5, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onSelectButtonClick(view);
                }
            });
        }
        // The select button's margins are zeroed whenever the view exists.
        if (findViewById5 != null) {
            WidgetUtil.setMargins(findViewById5, 0, 0, 0, 0);
        }
        View findViewById6 = findViewById(R.id.date_description_layout_v2);
        if (findViewById6 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById6, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onDateDescriptionV2Click(view);
                }
            });
        }
        View findViewById7 = findViewById(R.id.customer_count_layout_v2);
        if (findViewById7 != null) {
            ClickHookDispatcher.setOnClickListener(findViewById7, new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    TravelGatewaySearchWizardAccommodationView.this.onCustomerCountV2Click(view);
                }
            });
        }
    }

    private void requestDateSelection() {
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            ((TravelGatewaySearchWizardViewPresenter) presenter).onDateClick();
        }
    }

    private void requestCustomerSelection() {
        MvpPresenter presenter = this.presenter;
        if (presenter != null) {
            ((TravelGatewaySearchWizardViewPresenter) presenter).onPersonClick();
        }
    }

    private void onCustomerCountClick(View view) {
        requestCustomerSelection();
    }

    private void onCustomerCountV2Click(View view) {
        requestCustomerSelection();
    }

    private void onDateDescriptionClick(View view) {
        requestDateSelection();
    }

    private void onDateDescriptionV2Click(View view) {
        requestDateSelection();
    }

    private void onSearchLayoutClick(View view) {
        requestKeywordInput();
    }

    private void onSelectButtonClick(View view) {
        requestSearch();
    }

    private void onTopSearchClick(View view) {
        requestSimpleKeywordInput();
    }

    /**
     * Forwards the dialog result to the presenter without a null check, so a presenter must be
     * attached when this is called.
     */
    @Override
    public void changeCheckInCheckOutAndAdultChild(CalendarSelectSource calendarSelectSource, AdultChildData adultChildData) {
        ((TravelGatewaySearchWizardViewPresenter) this.presenter).onAdultChildSelected(calendarSelectSource, adultChildData);
    }

    @Override
    public int getInflateResourceId() {
        return R.layout.travel_gateway_page_search_wizard_accommodation;
    }

    @Override
    public boolean isMyProductType(TravelProductType travelProductType) {
        return travelProductType == TravelProductType.ACCOMMODATION;
    }

    @Override
    public void refresh(TravelSearchWizardVO travelSearchWizardVO, TravelGatewaySearchCondition travelGatewaySearchCondition) {
        super.refresh(travelSearchWizardVO, travelGatewaySearchCondition);
        // Restyling happens only when the base refresh left an unfolded input layout. This view
        // gets 6 dp padding on every side.
        if (this.unfoldedSearchInputLayout != null) {
            setPadding(Dp.toPixel(getContext(), 6), Dp.toPixel(getContext(), 6), Dp.toPixel(getContext(), 6), Dp.toPixel(getContext(), 6));
            // The presenter is used without a null check here, so it must be attached before
            // refresh while the unfolded layout exists. The blue-gray top background is applied
            // only when isGatewayHome3 is true.
            if (((TravelGatewaySearchWizardViewPresenter) this.presenter).isGatewayHome3()) {
                setBackgroundResource(R.drawable.travel_shape_blue_gray_100_top);
            }
            // The card style is reset before the new elevation, outline and background are
            // applied, so those settings are not overwritten.
            TravelViewUtils.resetCardStyle(this.unfoldedSearchInputLayout);
            this.unfoldedSearchInputLayout.setElevation(4.0f);
            // The outline comes from the background drawable and clipping is on, so children are
            // cut to the rounded card shape and the 4.0 elevation shadow follows it.
            this.unfoldedSearchInputLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            this.unfoldedSearchInputLayout.setClipToOutline(true);
            this.unfoldedSearchInputLayout.setBackgroundResource(R.drawable.travel_rds_card_shadow_radius_6);
            this.unfoldedSearchInputLayout.setPadding(0, 0, 0, 0);
        }
        TravelGatewaySearchWizardDateCustomerView travelGatewaySearchWizardDateCustomerView = this.dateCustomerView2;
        if (travelGatewaySearchWizardDateCustomerView != null) {
            WidgetUtil.setMargins(travelGatewaySearchWizardDateCustomerView, 0, 0, 0, 0);
        }
    }

    @Override
    public void showAdultChildDialog(CalendarSelectSource calendarSelectSource, AdultChildData adultChildData) {
        // Dialogs need the host Fragment stored in the view tag. Without one the call silently
        // does nothing.
        if (!(getTag() instanceof Fragment)) {
            return;
        }
        Fragment fragment = (Fragment) getTag();
        AdultChildSelectDialogAccommodationFragment newInstanceWithData = AdultChildSelectDialogAccommodationFragment.newInstanceWithData(calendarSelectSource, adultChildData);
        // The guest dialog reports to the host fragment under request code 300, and the calendar
        // dialog below uses 400. The host must tell results apart by these codes.
        newInstanceWithData.setTargetFragment(fragment, 300);
        TravelDialogFragmentUtil.show(fragment, newInstanceWithData);
    }

    @Override
    public void showCalendarDialog(CalendarSelectSource calendarSelectSource, TravelProductType travelProductType) {
        if (!(getTag() instanceof Fragment)) {
            return;
        }
        Fragment fragment = (Fragment) getTag();
        // The calendar dialog gets the current range, the product type and the flags false and
        // true.
        TravelCalendarSelectDialogFragment newInstance = TravelCalendarSelectDialogFragment.newInstance(calendarSelectSource, travelProductType, false, true);
        newInstance.setTargetFragment(fragment, 400);
        TravelDialogFragmentUtil.show(fragment, newInstance);
    }

    @Override
    public void updateCustomerCount(String str) {
        // Goes straight to the date and guest row, which initialize must already have found.
        this.dateCustomerView2.updateCustomerCount(str);
    }

    @Override
    public void updateStartEndDate(CalendarSelectSource calendarSelectSource) {
        // The date range is formatted by formatDateText and passed with an empty second text.
        updateDateTimeText(formatDateText(calendarSelectSource), "");
    }

    @Override
    public void updateView(List list) {
        // Null or empty lists hide the date and guest row, and a single category shows it. With
        // two or more, only the first selected category decides: the row shows only if its
        // destination is DOMESTIC. If no category is selected, the visibility is left unchanged.
        // For example, two categories with the second selected and a non-domestic destination hide
        // the row.
        if (CollectionUtil.isEmpty(list)) {
            setDateCustomerVisible(false);
            return;
        }
        if (list.size() < 2) {
            setDateCustomerVisible(true);
            return;
        }
        Iterator<TravelTypeCategoryVO> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TravelTypeCategoryVO next = it.next();
            if (next.isSelected()) {
                setDateCustomerVisible(TravelDestinationEnum.DOMESTIC == next.getDestinationType());
                break;
            }
        }
    }

    public TravelGatewaySearchWizardAccommodationView(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        initialize();
    }

    public TravelGatewaySearchWizardAccommodationView(@NonNull Context context, @NonNull AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initialize();
    }
}
