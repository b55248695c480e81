/*
 * Shows an engineering-mode screen that lists A/B test containers, filters them by keyword,
 * changes selections in bulk, and then applies, cancels or resets them through the presenter.
 * onCreateView inflates the layout, finds the widgets, attaches listeners and creates the nested
 * adapter. The presenter pushes data back through the view callbacks, and showTests appends it
 * into the adapter. The adapter keeps every container in allTests and a filtered view in
 * visibleTests; bulk options change allTests in place and then re-filter. Apply hands the
 * presenter that same list, and the user-test-mode flag flows from newInstance arguments through
 * onCreate into the adapter and every row.
 */
package com.telvilia.mobile.domain.eng.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.DialogButtonStyle;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.design.dialog.SingleChoiceAdapter;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABGroupVO;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestContainerViewData;
import com.telvilia.mobile.domain.eng.common.internal.dto.ABTestItemDataVO;
import com.telvilia.mobile.domain.eng.model.interactor.EngABTestNetworkInteractor;
import com.telvilia.mobile.domain.eng.model.interactor.EngInfoInteractor;
import com.telvilia.mobile.domain.eng.model.source.CacheFileManagerDataStore;
import com.telvilia.mobile.domain.eng.presenter.ABTestMvpEngPresenter;
import com.telvilia.mobile.domain.eng.view.ABTestEngView;
import com.telvilia.mobile.domain.eng.widget.ABTestContainerView;
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the view callbacks the presenter invokes; createPresenter delegates to newPresenter,
 * which builds the info interactor, network interactor and cache-file data store.
 */
public class ABTestMvpEngFragment extends BaseMvpFragment<ABTestMvpEngPresenter> implements ABTestEngView {
    RecyclerView titleBar;
    TextView runTypeView;
    TextView versionView;
    EditText searchInput;
    Button optionsButton;
    Button applyButton;
    Button cancelButton;
    Button resetButton;

    /**
     * Created at the end of setupListeners; the search, option and apply listeners read it only
     * when they fire, and by then it has been assigned.
     */
    private ABTestAdapter adapter;
    /**
     * Stays false when the fragment has no arguments; it is read in onCreate, before onCreateView
     * hands it to the adapter.
     */
    private boolean isUserTestMode = false;

    /**
     * Stores the flag under the same key that onCreate reads back, so the two strings must stay
     * identical or the flag silently reverts to false.
     */
    public static ABTestMvpEngFragment newInstance(boolean isUserTestMode) {
        ABTestMvpEngFragment fragment = new ABTestMvpEngFragment();
        Bundle args = new Bundle();
        args.putBoolean("IS_USER_TEST_MODE", isUserTestMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ABTestMvpEngPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Each call constructs new interactor and data-store instances for the presenter.
     */
    public ABTestMvpEngPresenter newPresenter() {
        return new ABTestMvpEngPresenter(new EngInfoInteractor(getContext()), new EngABTestNetworkInteractor(), new CacheFileManagerDataStore());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A bundle without this key also yields false.
            this.isUserTestMode = getArguments().getBoolean("IS_USER_TEST_MODE", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        view = inflater.inflate(R.layout.fragment_eng_menu_abtest, container, false);

        titleBar = view.findViewById(R.id.abtest_list);
        runTypeView = view.findViewById(R.id.abtestRunType);
        versionView = view.findViewById(R.id.abtestVersion);
        searchInput = view.findViewById(R.id.text_search_input);
        optionsButton = view.findViewById(R.id.options);
        applyButton = view.findViewById(R.id.abtest_apply_btn);
        cancelButton = view.findViewById(R.id.abtest_cancel_btn);
        resetButton = view.findViewById(R.id.abtest_reset);
        // Must run after every findViewById above, because it dereferences each widget to attach
        // its listener.
        setupListeners();

        return view;
    }

    private void setupListeners() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters at once; clearing the box shows all tests again.
                adapter.setSearchKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's which index maps into this list, so 0 resets everything to
                // unselected and 1 sets incomplete tests to A; reordering the list changes which
                // action each row triggers.
                final List<OptionItem> options = Arrays.asList(OptionItem.RESET_ALL_TO_DEFAULT, OptionItem.INCOMPLETE_TESTS_TO_A);
                Popup.builder(getContext())
                        .setTitle(R.string.engmode_abtest_options)
                        .setSingleChoiceItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OptionItem selectedItem = options.get(which);
                                // Both choices only change adapter state; nothing reaches the
                                // presenter until the apply button is pressed.
                                switch (selectedItem) {
                                    case INCOMPLETE_TESTS_TO_A:
                                        adapter.setIncompleteToA();
                                        dialog.dismiss();
                                        break;
                                    case RESET_ALL_TO_DEFAULT:
                                        adapter.resetSelections();
                                        dialog.dismiss();
                                        break;
                                }
                            }
                        })
                        .setCancelable(true)
                        .create()
                        .show();
            }
        });

        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's full list rather than the filtered rows, so tests hidden by
                // the current search are applied too.
                getPresenter().applyChanges(adapter.getAllTests());
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().cancelChanges();
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves both buttons: only the positive button asks the presenter to
                // reset, and the dialog is dismissed whichever button is pressed.
                DialogInterface.OnClickListener bottomButtonClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                getPresenter().resetABTests();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                            default:
                                break;
                        }
                        dialog.dismiss();
                    }
                };

                Popup.builder(getContext())
                        .setTitle(R.string.eng_menu_reset_abtest)
                        .setMessage(R.string.eng_menu_reset_abtest_description)
                        .setPositiveButton(DialogButtonInfo.create(getString(R.string.engmode_ok), DialogButtonStyle.TEXT_PRIMARY, bottomButtonClickListener))
                        .setNegativeButton(DialogButtonInfo.create(getString(R.string.engmode_cancel), DialogButtonStyle.TEXT_BASIC, bottomButtonClickListener))
                        .setCancelable(true)
                        .create()
                        .show();
            }
        });

        // The adapter receives the flag read in onCreate, which has already run by the time
        // onCreateView calls this method.
        adapter = new ABTestAdapter(this.isUserTestMode);
        titleBar.setAdapter(adapter);
    }

    /**
     * Errors and messages reuse the two header text views instead of separate widgets, so a later
     * call overwrites the earlier text.
     */
    @Override
    public void showError(String errorMessage) {
        runTypeView.setText(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        versionView.setText(message);
    }

    @Override
    public void showTests(List<ABTestContainerViewData> viewData) {
        // Appends rather than replaces, so repeated calls accumulate containers in the list.
        adapter.addTests(viewData);
    }

    @Override
    public void hideProgress() {
        // Starts the splash screen with flag 67108864 and then finishes the hosting activity, so
        // this callback closes the screen.
        SplashRemoteIntentBuilder.create().addFlags(67108864).start(getActivity());
        ActivityUtil.finishActivity(getActivity());
    }

    /**
     * Holds every loaded container and the subset matching the search keyword; all mutations go
     * through applyFilter so the displayed rows stay in step.
     */
    private static class ABTestAdapter extends RecyclerView.Adapter<ABTestAdapter.ABTestViewHolder> {
        private final boolean isUserTestMode;
        /**
         * Bulk options change these objects in place; visibleTests is rebuilt from this list each
         * time applyFilter runs.
         */
        private List<ABTestContainerViewData> allTests = new ArrayList<>();
        private List<ABTestContainerViewData> visibleTests = new ArrayList<>();
        /**
         * Null until the first keystroke; applyFilter treats null the same as an empty keyword.
         */
        private String searchKeyword;

        static class ABTestViewHolder extends RecyclerView.ViewHolder {
            ABTestContainerView containerView;

            public ABTestViewHolder(ABTestContainerView containerView) {
                super(containerView);
                this.containerView = containerView;
            }

            public static ABTestViewHolder create(ViewGroup parent) {
                ABTestContainerView containerView = new ABTestContainerView(parent.getContext());
                return new ABTestViewHolder(containerView);
            }

            public void bind(ABTestContainerViewData testData, boolean isUserTestMode) {
                this.containerView.bind(testData, isUserTestMode);
            }
        }

        public ABTestAdapter(boolean userTestMode) {
            this.isUserTestMode = userTestMode;
        }

        @Override
        public ABTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ABTestViewHolder.create(parent);
        }

        @Override
        public void onBindViewHolder(ABTestViewHolder holder, int position) {
            // Positions index the filtered list, not allTests.
            holder.bind(visibleTests.get(position), this.isUserTestMode);
        }

        @Override
        public int getItemCount() {
            return visibleTests.size();
        }

        public List<ABTestContainerViewData> getAllTests() {
            // Returns the adapter's own list rather than a copy, so the presenter receives the
            // same objects the rows and bulk options modified.
            return allTests;
        }

        public void addTests(List<ABTestContainerViewData> tests) {
            allTests.addAll(tests);
            applyFilter();
        }

        public void resetSelections() {
            for (ABTestContainerViewData container : allTests) {
                ABTestContainerViewData.SelectedABTestData selectedData = container.getSelectedABTestData();
                if (selectedData == null) {
                    continue;
                }
                // Keeps the selected key but writes the string "null" as the value; containers
                // with no selection are skipped.
                container.setSelectedABTestData(selectedData.getSelectedKey(), "null");
            }
            applyFilter();
        }

        public void setIncompleteToA() {
            for (ABTestContainerViewData container : allTests) {
                if (canSetToA(container)) {
                    // Selects group A for the first test's key, which canSetToA has confirmed is
                    // the container's only test.
                    container.setSelectedABTestData(container.getTests().get(0).getKey(), "A");
                }
            }
            applyFilter();
        }

        /**
         * Example: a single test with status RUNNING and groups at 50/50 passes; the same test
         * with a 100/0 split, with status COMPLETED, or sitting in a container of two tests fails.
         * The status check is an exact, case-sensitive match.
         */
        private boolean canSetToA(ABTestContainerViewData container) {
            if (container.getTests().size() > 1) {
                return false;
            }

            ABTestItemDataVO testItem = container.getTests().get(0);
            if ("COMPLETED".equals(testItem.getStatus())) {
                return false;
            }

            for (ABGroupVO group : testItem.getGroups()) {
                if (group.getAllocation() == 100) {
                    return false;
                }
            }

            return true;
        }

        public void setSearchKeyword(String keyword) {
            this.searchKeyword = keyword;
            applyFilter();
        }

        /**
         * Rebuilds the whole visible list, so notifyDataSetChanged redraws every row instead of
         * sending item-level change events.
         */
        private void applyFilter() {
            visibleTests.clear();

            if (TextUtils.isEmpty(searchKeyword)) {
                visibleTests.addAll(allTests);
            } else {
                for (ABTestContainerViewData container : allTests) {
                    if (matchesFilter(container)) {
                        visibleTests.add(container);
                    }
                }
            }

            notifyDataSetChanged();
        }

        /**
         * A container matches when its id, its name, or any child test's key or name contains the
         * keyword. Example: the keyword "pay" matches a container named "Checkout_Payment".
         */
        private boolean matchesFilter(ABTestContainerViewData container) {
            if (containsKeyword(container.getId()) || containsKeyword(container.getName())) {
                return true;
            }

            for (ABTestItemDataVO test : container.getTests()) {
                // The key goes through String.valueOf, so a key of 1203 matches the keyword "20".
                if (containsKeyword(String.valueOf(test.getKey())) || containsKeyword(test.getName())) {
                    return true;
                }
            }

            return false;
        }

        private boolean containsKeyword(String text) {
            if (TextUtils.isEmpty(text) || TextUtils.isEmpty(searchKeyword)) {
                return false;
            }
            // Both sides are lowercased with the default locale, making the match
            // case-insensitive; empty text or an empty keyword never matches.
            return text.toLowerCase().contains(searchKeyword.toLowerCase());
        }
    }

    // 옵션 아이템 열거형
    enum OptionItem implements SingleChoiceAdapter.SingleChoiceItem {
        /**
         * The label strings are the text the options dialog shows for each row through getText.
         */
        RESET_ALL_TO_DEFAULT("Set all tests to unselected."),
        INCOMPLETE_TESTS_TO_A("Set incomplete tests to A.");

        private final String label;

        OptionItem(String label) {
            this.label = label;
        }

        @Override
        public String getText() {
            return label;
        }

        @Override
        public int getIconResId() {
            return 0;
        }
    }
}
