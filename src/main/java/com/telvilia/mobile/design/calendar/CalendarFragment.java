/*
 * Hosts the month list with a title bar, optional cancel and confirm buttons, and either
 * single-date or range selection. It relays the outcome to the activity when the activity
 * implements OnDateSelectedListener. Configuration comes from saved state or arguments in
 * onCreate. onCreateView then builds the matching adapter, scrolls to the current month and
 * registers the fragment as its listener. A pick from the adapter either enables the confirm
 * button or, without buttons, is forwarded at once. onSaveInstanceState writes the same keys
 * restoreState reads, plus the selection, and onActivityCreated pushes a restored selection back
 * into the adapter.
 */
package com.telvilia.mobile.design.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.design.R;
import com.telvilia.mobile.design.navigation.NavigationBarElementData;
import com.telvilia.mobile.design.navigation.NavigationBarHelper;

public class CalendarFragment extends Fragment implements CalendarAdapter.OnDateSelectedListener {
    boolean useButtons = false;
    boolean selectRange = false;
    Date fromDate;
    Date toDate;
    Date enableStartDate;
    Date enableEndDate;
    Date selectedStartDate;
    Date selectedEndDate;
    Button confirmButton;
    CalendarAdapter adapter;

    /**
     * Defaults: the list starts at today with no end, days from today onward are enabled, and
     * nothing is selected.
     */
    public CalendarFragment() {
        this.fromDate = Date.TODAY;
        this.toDate = Date.UNSPECIFIED;
        this.enableStartDate = Date.TODAY;
        this.enableEndDate = Date.UNSPECIFIED;
        this.selectedStartDate = Date.UNSPECIFIED;
        this.selectedEndDate = Date.UNSPECIFIED;
    }

    /**
     * These keys must match restoreState exactly, spelling included.
     */
    private static void putArguments(Bundle args, boolean selectRange, boolean useButtons, Date fromDate, Date toDate, Date enableStartDate, Date enableEndDate) {
        args.putBoolean("select_range", selectRange);
        args.putBoolean("use_bttons", useButtons);
        args.putParcelable("from_date", fromDate);
        args.putParcelable("to_date", toDate);
        args.putParcelable("enable_start_date", enableStartDate);
        args.putParcelable("enalbe_end_date", enableEndDate);
    }

    private void saveSelection(Bundle outState, Date[] selected) {
        if (selected != null) {
            if (selected.length >= 1) {
                outState.putParcelable("select_date1", selected[0]);
            }

            // A single-date selection stores only select_date1.
            if (selected.length == 2) {
                outState.putParcelable("select_date2", selected[1]);
            }
        }

    }

    /**
     * Missing keys read back as false or null and overwrite the constructor defaults; absent
     * select keys leave the selection null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.useButtons = savedInstanceState.getBoolean("use_bttons");
            this.selectRange = savedInstanceState.getBoolean("select_range");
            this.fromDate = (Date)savedInstanceState.getParcelable("from_date");
            this.toDate = (Date)savedInstanceState.getParcelable("to_date");
            this.enableStartDate = (Date)savedInstanceState.getParcelable("enable_start_date");
            this.enableEndDate = (Date)savedInstanceState.getParcelable("enalbe_end_date");
            this.selectedStartDate = (Date)savedInstanceState.getParcelable("select_date1");
            this.selectedEndDate = (Date)savedInstanceState.getParcelable("select_date2");
        }
    }

    void notifyCanceled() {
        if (this.getActivity() != null && this.getActivity() instanceof CalendarAdapter.OnDateSelectedListener) {
            ((CalendarAdapter.OnDateSelectedListener)this.getActivity()).onCanceled();
        }
    }

    void notifySelected() {
        if (this.getActivity() != null && this.getActivity() instanceof CalendarAdapter.OnDateSelectedListener) {
            Date[] selected;
            // In range mode the end may still be UNSPECIFIED or null when it is sent.
            if (this.selectRange) {
                selected = new Date[]{this.selectedStartDate, this.selectedEndDate};
            } else {
                selected = new Date[]{this.selectedStartDate};
            }

            ((CalendarAdapter.OnDateSelectedListener)this.getActivity()).onDateSelected(selected);
        }
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);
        }

        // Runs after onCreateView, so adapter is set. A restored start without an end is padded
        // with UNSPECIFIED to fill both slots.
        if (this.adapter != null && this.selectedStartDate != null && this.selectedStartDate != Date.UNSPECIFIED) {
            Date[] dates;
            if (this.selectedEndDate != null && this.selectedEndDate != Date.UNSPECIFIED) {
                dates = new Date[]{this.selectedStartDate, this.selectedEndDate};
            } else {
                dates = new Date[]{this.selectedStartDate, Date.UNSPECIFIED};
            }

            this.adapter.setSelectedDates(dates);
        }

    }

    /**
     * A cancel from the adapter disables confirm until a new pick arrives.
     */
    public void onCanceled() {
        if (this.confirmButton != null) {
            this.confirmButton.setEnabled(false);
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            this.restoreState(savedInstanceState);
        } else {
            // getArguments may be null, in which case restoreState does nothing and the
            // constructor defaults stay.
            this.restoreState(this.getArguments());
        }

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dc_layout_fragment_calendar, container, false);
        RecyclerView recyclerView = (RecyclerView)root.findViewById(R.id.calendar_list);
        // The adapter's scroll listener casts the layout manager to LinearLayoutManager, so this
        // type is required.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        if (this.selectRange) {
            // Markers are always passed as null here.
            this.adapter = CalendarAdapter.createRangeAdapter(recyclerView, this.fromDate, this.toDate, this.enableStartDate, this.enableEndDate, null);
        } else {
            this.adapter = CalendarAdapter.createDateAdapter(recyclerView, this.fromDate, this.toDate, this.enableStartDate, this.enableEndDate, null);
        }

        recyclerView.setAdapter(this.adapter);
        // Months prepended during construction push the current month away from 0, so its position
        // is found by search.
        recyclerView.scrollToPosition(this.adapter.findCurrentMonthPosition());
        this.adapter.setListener(this);
        View buttonArea = root.findViewById(R.id.button_area);
        if (!this.useButtons) {
            buttonArea.setVisibility(View.GONE);
        } else {

            ClickHookDispatcher.setOnClickListener((Button)root.findViewById(R.id.btn_cancel), new View.OnClickListener() {
                public void onClick(View v) {
                    CalendarFragment.this.notifyCanceled();
                }
            });
            this.confirmButton = (Button)root.findViewById(R.id.btn_ok);
            // Confirm stays disabled until onDateSelected reports a pick.
            this.confirmButton.setEnabled(false);
            ClickHookDispatcher.setOnClickListener(this.confirmButton, new View.OnClickListener() {
                public void onClick(View v) {
                    CalendarFragment.this.notifySelected();
                }
            });
        }

        // The title-bar close button cancels the same way the cancel button does.
        ClickHookDispatcher.setOnClickListener(NavigationBarHelper.create((ViewGroup)root.findViewById(R.id.calendar_title)).left().
                addElement(NavigationBarElementData.forText(this.getString(R.string.dc_calendar_select)))
                .right().addElement(NavigationBarElementData.forCloseButton("close")).
                build().getElementView(R.id.button_close), new View.OnClickListener() {
            public void onClick(View v) {
                CalendarFragment.this.notifyCanceled();
            }
        });
        return root;
    }

    public void onDateSelected(Date[] days) {
        // Single-date mode passes a one-element array, so selectedEndDate keeps its previous
        // value.
        this.selectedStartDate = days[0];
        if (days.length > 1) {
            this.selectedEndDate = days[1];
        }

        if (this.confirmButton != null) {
            this.confirmButton.setEnabled(true);
        } else {
            // Without buttons, a pick is delivered to the activity immediately.
            this.notifySelected();
        }

    }

    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        putArguments(outState, this.selectRange, this.useButtons, this.fromDate, this.toDate, this.enableStartDate, this.enableEndDate);
        if (this.adapter != null) {
            // The selection is read from the adapter's controller, not from the fragment's fields.
            this.saveSelection(outState, this.adapter.getSelectedDates());
        }

    }
}
