/*
 * Shows one category section as a deal list on top of the shared deal-list base fragment. The
 * category id and section URL come from the arguments, and saved state restores the id and the
 * category object. In onActivityCreated, the host activity is registered as the
 * NavigatorViewListener when it implements that interface, and it is told the category id. Each
 * resume loads categories from the repository and sets up the category button through the
 * view-interactor glue. When the base loads model data, the tab bar visibility is set from
 * navigators, then the adapter and click handlers are built. Requests use the section URL with
 * either nextUrl or nextPageKey paging, and bound data gets the today-top index from the launching
 * intent and is sent to the funnel log.
 */
package com.telvilia.mobile.domain.plp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.logger.facade.FunnelLogFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.list.DealListSectionFragment;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.module.ViewInteractorGlue;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.List;

public class CategoryHomeListFragment extends DealListSectionFragment {

    /**
     * Callbacks into the host activity; onActivityCreated registers the activity here only when it
     * implements this interface.
     */
    public interface NavigatorViewListener {
        void setTabBarVisibility(int visibility);
        void setCategoryId(String categoryId);
    }

    private NavigatorViewListener navigatorViewListener;
    protected CategoryVO category;
    /**
     * Taken from the launching intent's "today_top_index" extra; 0 means no index and makes
     * applyTodayTopIndex do nothing.
     */
    protected int todayTopIndex;
    private ReferrerStore referrerStore;
    private String sectionUrl;
    private ViewInteractorGlue viewInteractorGlue;

    /**
     * onCreateView reads the category id and section URL from these arguments and
     * onActivityCreated reads the logging category, so instances need all three keys.
     */
    public static CategoryHomeListFragment newInstance(String categoryId, String sectionUrl, String gaTimeLoggingCategory) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId);
        args.putString("section_url", sectionUrl);
        args.putString("gaTimeLoggingCategory", gaTimeLoggingCategory);
        CategoryHomeListFragment fragment = new CategoryHomeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setNavigatorViewListener(NavigatorViewListener listener) {
        navigatorViewListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Read from the activity's intent rather than the fragment arguments; a missing extra
        // gives 0.
        todayTopIndex = getActivity().getIntent().getIntExtra("today_top_index", 0);

        //이전 화면정보 저장용 StoreObj of Application Scope
        referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);

        //카테고리 핸들링용
        viewInteractorGlue = ModuleManager.get(CommonUiModule.VIEW_INTERACTOR_GLUE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The arguments are read first, then saved state overwrites categoryId and restores the
        // category saved in onSaveInstanceState; on a fresh start category stays as setCategory
        // left it, or null.
        categoryId = getArguments().getString("category_id");
        sectionUrl = getArguments().getString("section_url");
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getString("categoryHomeList_category_id");
            category = (CategoryVO)savedInstanceState.getSerializable("categoryHomeList_category_vo");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Done before super.onActivityCreated so the listener, category id and logging category
        // are in place for whatever the base does in that call.
        if (getActivity() instanceof NavigatorViewListener) {
            NavigatorViewListener navigatorViewListener = (NavigatorViewListener) getActivity();
            setNavigatorViewListener(navigatorViewListener);
            navigatorViewListener.setCategoryId(categoryId);
        }

        setGaTimeLoggingCategory(getArguments().getString("gaTimeLoggingCategory"));

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume; the callback can arrive after the fragment is detached, so a null
        // activity ends it early.
        CategoryRepository.getInstance().loadCategories(getActivity(), new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(Categories categories) {
                if (categories == null || getActivity() == null) {
                    return;
                }

                // The lookup runs only when no category was restored or set, but the category
                // button is set up in both cases from the current category and categoryId.
                if (category == null) {
                    // 새로 만들어졌을 때만 가져옴
                    CategoryHelper.findCategory(categories, categoryId);
                }
                // 카테고리박스 버튼 셋팅
                viewInteractorGlue.setupCategoryButton(getActivity(), category, categoryId);
            }
        });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // These keys are the ones onCreateView reads back.
        if (outState != null) {
            outState.putString("categoryHomeList_category_id", categoryId);
            outState.putSerializable("categoryHomeList_category_vo", category);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);

        // 오늘의 TOP 리스트위치 세팅
        applyTodayTopIndex(data);

        if (data instanceof DealListVO) {
            FunnelLogFacade.logEntityList(((DealListVO) data).getEntityList());
        }
    }

    @Override
    protected void loadModelData() throws Exception {

        // 네비게이션 바를 보여야 하는지 결정한다.
        if(navigators != null && navigators.contains(NavigatorType.HIDDEN.getCode())) {
            navigatorViewListener.setTabBarVisibility(View.GONE);
        } else {
            navigatorViewListener.setTabBarVisibility(View.VISIBLE);
        }

        isLoadBlocked();
    }

    protected void isLoadBlocked() {

        // A new adapter is made on each call over getItemList, keyed by listCategoryId, which is
        // the value setCategoryId sets, not categoryId.
        listAdapter = new CoupangListAdapter(getActivity(), getItemList(), listCategoryId);

        // Clicks on views inside a row and clicks on whole rows both go through handleItemClick
        // and then product tracking; a null entity is ignored.
        listAdapter.setViewInnerItemListener(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(Object entity, View innerView) {
                if (entity == null) {
                    return;
                }

                // 페이지 이동 및 블록 개별 로깅 처리
                handleItemClick(innerView, entity);

                saveCategoryRevision(entity);
            }
        });

        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The entity is resolved through the ListView for this position, and a null result
                // ends the handler.
                Object entity = parent.getItemAtPosition(position);
                if (entity == null) {
                    return;
                }
                // 페이지 이동 및 블록 개별 로깅 처리
                handleItemClick(view, entity);

                saveCategoryRevision(entity);
            }
        });
    }

    /**
     * Only ProductEntity items are tracked; other entity types pass through with no log.
     */
    private void saveCategoryRevision(Object entity) {
        if (entity instanceof ProductEntity) {
            logProductTracking((ProductEntity) entity);
        }
    }

    /**
     * Left empty, so this fragment applies no list view configuration of its own.
     */
    @Override
    protected void configureListView(ListView listView) {

    }

    @Override
    protected void configureListLayout(ListView listView) {
    }

    @Override
    protected HttpRequestVO createRequestVO(String nextUrl) {
        // A null or empty URL from reloadCategories gives a null request.
        String requestUrl = reloadCategories(sectionUrl);
        if (StringUtil.isEmpty(requestUrl)) {
            return null;
        }
        return NetworkUtil.createRequest(requestUrl, JsonDealList.class, false, false, null);
    }

    /**
     * With a null URL, reports an error and returns null. Otherwise, when the category uses next
     * URLs and the base has a nextUrl, that URL is used alone; else the given URL gets nextPageKey
     * added, as on a first page where nextUrl is still null.
     */
    private String reloadCategories(final String requestUrl) {
        if (requestUrl == null) {
            String previousPage = referrerStore.getReferrer();
            // The report carries the referrer of the previous screen and the section label to show
            // where the URL was missing.
            ErrorCollectorFacade.sendError(getContext().getClass().getSimpleName(),
                    makeErrorMessage(previousPage, sectionLabel, "Section requestUrl Null"),
                    previousPage, sectionLabel);
            return null;
        }
        final PlpUrlParamsBuilder builder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(PlpUrlParamsBuilder.class);
        if(CategoryHelper.usesNextUrl(category) && nextUrl != null) {
            return builder.url(nextUrl).build();
        }
        return builder.url(requestUrl).nextPageKey(nextPageKey).build();
    }

    /**
     * 이 프레그먼트를 사용하는 곳에서 카테고리를 지정해 준다.
     */
    public void setCategory(CategoryVO category) {
        this.category = category;
    }

    @Override
    public void setCategoryId(String mCategoryId){
        // Overrides the base setter to change only listCategoryId, the key given to the list
        // adapter; categoryId stays as read from the arguments or saved state.
        listCategoryId = mCategoryId;
    }

    @Override
    public String getPageName() {
        // The page name is the request URL built from categoryId, so a null categoryId gives null
        // and sends the same error report as a missing section URL.
        return reloadCategories(categoryId);
    }

    /**
     * Gives todayTopIndex to the first MixedProductGroupEntity whose data type is TODAY_TOP, then
     * stops. Any exception, including a null entity list, is logged and not thrown.
     */
    private void applyTodayTopIndex(Object data) {
        try {
            if (todayTopIndex != 0 && data instanceof DealListVO) {

                List<ListItemEntity> entityList = ((DealListVO)data).getEntityList();
                for (ListItemEntity listItemEntity : entityList) {
                    // 오늘의 TOP 리스트
                    if (listItemEntity instanceof MixedProductGroupEntity) {
                        MixedProductGroupEntity groupEntity = (MixedProductGroupEntity) listItemEntity;
                        if ("TODAY_TOP".equals(groupEntity.getDataType())) {
                            groupEntity.setTodayTopIndex(todayTopIndex);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), e.getMessage(), e);
        }
    }
}
