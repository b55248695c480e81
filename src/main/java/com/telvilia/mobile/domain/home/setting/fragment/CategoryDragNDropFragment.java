/*
 * Lets the user reorder and check or uncheck home categories by dragging, then saves the result to
 * a server. The links from the arguments are turned into two lists of items: one feeds the reorder
 * adapter and one is kept as the baseline that hasChanges compares against. Adapter messages and
 * save-button taps show a custom centered toast and refresh the checked counter. Saving fills the
 * preference string into a URL template and sends one request at a time. A success code caches the
 * returned deals, sets RESULT_OK and finishes the activity shortly after.
 */
package com.telvilia.mobile.domain.home.setting.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.textview.CoupangTextView;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.main.util.DataCache;
import com.telvilia.mobile.domain.home.schema.HomeCategoryPreferenceClick;
import com.telvilia.mobile.domain.home.setting.CategorySelectionActivityView;
import com.telvilia.mobile.domain.home.setting.DragNDropItem;
import com.telvilia.mobile.domain.home.setting.DragSortController;
import com.telvilia.mobile.domain.home.setting.DragSortListView;
import com.telvilia.mobile.domain.home.setting.ReorderAdapter;
import com.telvilia.mobile.domain.home.setting.ReorderController;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.ArrayList;
import java.util.List;

/**
 * 순위 커스터마이징 정렬 Fragment
 */
public class CategoryDragNDropFragment extends ListFragment {
    /**
     * Bundle key for the serializable list of LinkVO sections that becomes the draggable items.
     */
    public static final String KEY_SECTION_LIST = "KEY_SECTION_LIST";
    /**
     * Bundle key for the minimum checked count; a missing value or one below 1 becomes 6 in
     * readArguments.
     */
    public static final String KEY_MIN_COUNT = "KEY_MIN_COUNT";
    /**
     * Bundle key for the maximum checked count; a missing value, one below 1, or one below the
     * minimum becomes Integer.MAX_VALUE.
     */
    public static final String KEY_MAX_COUNT = "KEY_MAX_COUNT";

    private DragSortListView dragListView;
    private TextView descView1;
    private TextView counterView;
    private View saveButton;
    private ReorderAdapter adapter;
    private List<LinkVO> sectionList;
    /**
     * Baseline snapshot taken when the items are built, in the same order as the adapter's first
     * list, so hasChanges can detect reordering and toggles.
     */
    private List<DragNDropItem> originalItems = new ArrayList<>();
    private int minCount;
    private int maxCount;
    /**
     * Last toast shown, kept so showToast can cancel it before showing the next one.
     */
    private Toast toast;
    /**
     * The save request; a new one is only created when this is null or already finished, so
     * repeated save taps do not start parallel requests.
     */
    private IRequest request;
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    private DragSortController createDragController(DragSortListView view, ReorderAdapter adapter) {
        return new ReorderController(view, adapter);
    }

    /**
     * Returns null when there are no sections, and that null is passed straight to the adapter.
     * For each link, from() is called twice: one result goes to the adapter list and the other is
     * appended to originalItems.
     */
    private List<DragNDropItem> buildItems() {
        if(CollectionUtil.isEmpty(sectionList)) {
            return null;
        }

        List<DragNDropItem> list = new ArrayList<>();
        for(LinkVO item : sectionList) {
            list.add(DragNDropItem.from(item));
            originalItems.add(DragNDropItem.from(item));
        }

        return list;
    }

    /**
     * Message layout depends on the type. MOVE, CHECKED and UNCHECKED put the highlighted category
     * first and a normal-colored suffix after it. OVER_CHECKED and NOT_ENOUGH_CHECKED wrap the
     * highlighted category between a prefix and a suffix. Any other type yields null.
     */
    private SpannableString buildMessage(MessageType type, String category) {

        final String highlightColor = "#4d9ef0";
        final String normalColor = "#ffffff";

        SpannableString category1;
        SpannableString category2;

        switch(type) {
            case MOVE : {
                category1 = SpannedUtil.colorText(category, highlightColor, false);
                category2 = SpannedUtil.colorTextRes(R.string.category_drag_drop_move, normalColor, false);

                return SpannedUtil.concat(category1, category2);
            }
            case CHECKED : {
                category1 = SpannedUtil.colorText(category, highlightColor, false);
                category2 = SpannedUtil.colorTextRes(R.string.category_drag_drop_checked, normalColor, false);

                return SpannedUtil.concat(category1, category2);
            }
            case UNCHECKED : {
                category1 = SpannedUtil.colorText(category, highlightColor, false);
                category2 = SpannedUtil.colorTextRes(R.string.category_drag_drop_unchecked, normalColor, false);

                return SpannedUtil.concat(category1, category2);
            }
            case OVER_CHECKED : {
                category1 = SpannedUtil.colorTextRes(R.string.category_drag_drop_category_span_prefix, normalColor, false);
                category2 = SpannedUtil.colorText(category, highlightColor, false);
                SpannableString category3 = SpannedUtil.colorTextRes(R.string.category_drag_drop_over_checked, normalColor, false);

                return SpannedUtil.concat(category1, category2, category3);
            }
            case NOT_ENOUGH_CHECKED : {
                category1 = SpannedUtil.colorTextRes(R.string.category_drag_drop_category_span_prefix, normalColor, false);
                category2 = SpannedUtil.colorText(category, highlightColor, false);
                SpannableString category3 = SpannedUtil.colorTextRes(R.string.category_drag_drop_not_enough_checked, normalColor, false);

                return SpannedUtil.concat(category1, category2, category3);
            }
            default : return null;
        }
    }

    /**
     * Valid means the adapter exists and the checked count lies within minCount..maxCount
     * inclusive. For example, with min 6 and no max given, any count of 6 or more passes.
     */
    private boolean isCheckedCountValid() {
        return (adapter != null && adapter.getCheckedCount() >= minCount && adapter.getCheckedCount() <= maxCount);
    }

    /**
     * Encodes items in list order as id:flag pairs joined by commas, with flag 1 for checked. For
     * example, item "10" checked and item "20" unchecked give "10:1,20:0". An empty or null list
     * gives an empty string.
     */
    private String serializeItems(List<DragNDropItem> list) {
        if(CollectionUtil.isEmpty(list)) {
            return "";
        }

        StringBuilder result = new StringBuilder();

        for(DragNDropItem item : list) {
            if(result.length() > 0) {
                result.append(",");
            }
            // The separator is only added before the second and later pairs, so the string has no
            // leading comma.
            result.append(String.format("%s:%s", item.getId(), item.isChecked() ? 1 : 0));
        }

        return result.toString();
    }

    /**
     * Fields are only assigned when a bundle is present; otherwise minCount and maxCount keep
     * their default of 0.
     */
    private void readArguments(Bundle b) {
        if(b != null) {
            sectionList = (List<LinkVO>) b.getSerializable(KEY_SECTION_LIST);
            // For example, KEY_MIN_COUNT 0 gives 6, and 4 gives 4.
            minCount = b.getInt(KEY_MIN_COUNT, 0) < 1 ? 6 : b.getInt(KEY_MIN_COUNT);
            // The max falls back to unlimited when it is missing or conflicts with the min. For
            // example, with min 6, a max of 10 stays 10, while a max of 4 becomes
            // Integer.MAX_VALUE.
            maxCount = (b.getInt(KEY_MAX_COUNT, 0) < 1 || b.getInt(KEY_MAX_COUNT, 0) < minCount) ? Integer.MAX_VALUE : b.getInt(KEY_MAX_COUNT);
        }
    }

    /**
     * Returns early when the view is not bound yet. Otherwise it builds two colored spans from
     * format strings: the current checked count, then the required minimum.
     */
    private void updateCounter(int checkedCount) {
        if(counterView == null) {
            return;
        }
        final String color1 = "#0073e9";
        final String color2 = "#888888";
        SpannableString count = SpannedUtil.colorText(String.format(getString(R.string.category_drag_drop_desc_counter), checkedCount), color1, false);
        SpannableString minCount = SpannedUtil.colorText(String.format(getString(R.string.category_drag_drop_desc_selected), this.minCount),color2, false);

        SpannableString result = SpannedUtil.concat(count, minCount);

        counterView.setText(result);
    }

    /**
     * Cancels the previous toast only while its view is still shown, so rapid messages replace
     * each other instead of queuing.
     */
    private Toast showToast(SpannableString text) {
        if(toast != null) {
            if(toast.getView().isShown()) {
                toast.cancel();
            }
        }

        LinearLayout layout = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(com.telvilia.mobile.commonui.R.drawable.setting_toast_bg);

        int deviceWidth = DeviceInfoUtil.getScreenWidth(getActivity());
        // The text width is the screen width minus 160dp. For example, a 360dp-wide screen gives a
        // 200dp text area.
        int toastWidth = deviceWidth - Dp.toPx(getContext(), 160);

        CoupangTextView textView = new CoupangTextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        textView.setLayoutParams(new LinearLayout.LayoutParams(toastWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        int padding = Dp.toPx(getContext(), 10);
        textView.setPadding(0, padding, 0, padding);
        layout.addView(textView);


        // Empty text is passed because the custom layout set on the next lines replaces the
        // default view.
        toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);

        toast.show();

        return toast;
    }

    /**
     * Reports no change when the adapter or either list is empty. Otherwise a size difference
     * counts as a change, and then items are compared position by position on id and checked
     * state, so both a move and a toggle are detected.
     */
    public boolean hasChanges() {
        // 1. 카운트! - 개수 비교
        // 2. 정렬 순서! - 리스트 아이템의 id 값 순서 비교, 체크여부 순서 비교

        if(adapter == null || CollectionUtil.isEmpty(adapter.getItems()) || CollectionUtil.isEmpty(originalItems)) {
            return false;
        }

        List<DragNDropItem> items = adapter.getItems();

        // 개수 비교
        if(CollectionUtil.size(originalItems) != CollectionUtil.size(items)) {
            return true;
        }

        for(int i=0; i<originalItems.size(); i++) {
            DragNDropItem origin = originalItems.get(i);
            DragNDropItem duplication = items.get(i);
            if(!StringUtil.isEqual(origin.getId(), duplication.getId()) || origin.isChecked() != duplication.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cancels the save through the host activity when there is nothing to save or no category URL
     * is configured. Otherwise it logs the click with the serialized preference and the current
     * referrer URL, then starts the request.
     */
    public void saveCategories() {
        if(adapter == null || CollectionUtil.isEmpty(adapter.getItems()) || StringUtil.isEmpty(NetworkSharedPref.getInstance().getBestCategories())) {
            if(getActivity() instanceof CategorySelectionActivityView) {
                ((CategorySelectionActivityView) getActivity()).cancelSave();
            }
            return;
        }

        String url = NetworkSharedPref.getInstance().getBestCategories();

        String preference = serializeItems(adapter.getItems());
        // The configured URL is a template whose "{preference}" placeholder is replaced by the
        // serialized list, for example "10:1,20:0".
        url = url.replace("{preference}", preference);

        HomeCategoryPreferenceClick logModel = HomeCategoryPreferenceClick.builder().setButtonText(getContext().getString(com.telvilia.mobile.common.R.string.cnt_mycate_setting_save_btn)).setPreference(preference).putExtra("currentView", referrerStore.get().getCurrentUrl()).build();
        FluentLogger.getLogger().withData(logModel).send();

        HttpRequestVO requestVO = NetworkUtil.createRequestVO(url, JsonDealList.class, false, false, null);
        if (request == null || request.isFinished()) {
            // Request headers come from the device user module, and the response is handled by
            // CustomCategoryCallback.
            request = new RequestFactory.Builder().setHeaders(deviceUser.get().getRequestHeaders()).build().createRequest(requestVO, new CustomCategoryCallback());
            request.execute();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is created in onCreateView, which runs before this callback, so it is
        // already set here.
        setListAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate so that minCount and maxCount are set before onCreateView
        // passes maxCount to the adapter.
        readArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adapter events show a toast for the event type and then refresh the counter to the
        // adapter's new checked count; a null type is ignored.
        ReorderAdapter.MessageListener messageListener = new ReorderAdapter.MessageListener() {
            @Override
            public void onMessage(MessageType type, String category) {
                if(type == null) {
                    return;
                }

                showToast(buildMessage(type, category));

                updateCounter(adapter.getCheckedCount());
            }
        };

        View view = inflater.inflate(R.layout.fragment_dslv, container, false);
        dragListView = view.findViewById(android.R.id.list);
        // The adapter must exist before bindViews, which reads its checked count for the first
        // counter text.
        adapter = new ReorderAdapter(getActivity(), buildItems(), -1, maxCount, messageListener);
        dragListView.setDropListener(adapter);

        // One controller object serves as both the float-view manager and the touch listener, so
        // drag visuals and touch handling share state.
        DragSortController controller = createDragController(dragListView, adapter);
        dragListView.setFloatViewManager(controller);
        dragListView.setOnTouchListener(controller);

        bindViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clicks are forwarded to the host only when it implements CategorySelectionActivityView. The
     * save button asks the host to save only when the checked count is valid; otherwise it shows
     * the not-enough toast.
     */
    public void bindViews(final View rootView) {
        descView1 = rootView.findViewById(R.id.desc1);
        counterView = rootView.findViewById(R.id.desc2);
        saveButton = rootView.findViewById(R.id.save_button);

        descView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getActivity() instanceof CategorySelectionActivityView) {
                    ((CategorySelectionActivityView) getActivity()).onDescriptionClicked();
                }
            }
        });

        updateCounter(adapter.getCheckedCount());

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isCheckedCountValid()) {
                    if(getActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) getActivity()).onSaveRequested();
                    }
                } else {
                    String toastMessage = String.format(getString(R.string.category_drag_drop_cancel_toast), minCount);
                    // The formatted minimum-count message is passed in as the category text, so it
                    // is the highlighted part between the prefix and the suffix.
                    showToast(buildMessage(MessageType.NOT_ENOUGH_CHECKED, toastMessage));
                }
            }
        });
    }

    /**
     * Handles the save response. A success code caches the result and ends the activity; any other
     * code or any exception cancels the save and shows a data error toast.
     */
    private class CustomCategoryCallback extends HttpResponseCallback<JsonResponse> {

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
        }

        @Override
        public void onResponse(JsonResponse o) {
            try {
                // "RET0000" is the only code treated as success; rdata is cast to DealListVO and
                // stored under "preference_category".
                if("RET0000".equals(o.getrCode())) {
                    DealListVO theData = (DealListVO) o.getRdata();
                    DataCache.getInstance().put("preference_category", theData);
                    getActivity().setResult(Activity.RESULT_OK);

                    // Finishing is delayed 200ms, and the activity is checked again inside the
                    // runnable because the fragment may have detached during the delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }, 200L);

                } else {
                    // requireActivity throws if the fragment is detached, and that exception is
                    // caught by the block below.
                    if(requireActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) requireActivity()).cancelSave();
                    }
                    ToastUtil.show(requireActivity(), getString(R.string.category_drag_drop_data_error_message));
                }
            } catch (Exception e) {
                // The activity is checked here because the failure may have happened after
                // detaching, when showing a toast is no longer possible.
                if (getActivity() != null) {
                    L.d("unable to pass the result from api", e.getMessage());
                    if (getActivity() instanceof CategorySelectionActivityView) {
                        ((CategorySelectionActivityView) getActivity()).cancelSave();
                    }
                    ToastUtil.show(getActivity(), getString(R.string.category_drag_drop_data_error_message));
                }
            }
        }
    }

    /**
     * Message kinds that select the wording in buildMessage. The save button uses
     * NOT_ENOUGH_CHECKED; the adapter's message listener receives the others.
     */
    public enum MessageType {
        MOVE,
        CHECKED,
        UNCHECKED,
        OVER_CHECKED,
        NOT_ENOUGH_CHECKED
    }
}
