/*
 * Builds a grid of a parent category's children in two-column rows. Each cell shows a name, an
 * optional badge and an optional image, and opens the deal list for that child when tapped.
 * populateChildren copies the children and can drop the first one. If more children remain than
 * the display count, it shows only the first ones and puts the rest in a hidden container under an
 * expand button; otherwise it lays them all out. Tapping that button runs a 300 ms animation that
 * scrolls the hidden container into view and shifts every sibling placed after this navigator in
 * its parent by the same amount. The currentRow field carries the last row built by
 * addCategoryRows so a blank filler cell can be added to it afterwards.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryMenuNavigator extends LinearLayout {
    private static final String TAG = SubCategoryMenuNavigator.class.getSimpleName();
    private View expandButton;
    private LinearLayout childContainer;
    private boolean expanded;
    /**
     * Number of children shown before the expand button; each populateChildren call overwrites it.
     */
    private int collapsedCount = 6;
    private List<CategoryVO> childCategories;
    private LinearLayout scrollContainer;
    private CategoryIconManager iconManager;
    /**
     * Last row built by addCategoryRows. Both a later call that starts at an odd index and the
     * blank filler cell add to this row.
     */
    LinearLayout currentRow = null;
    private final GlobalDispatcher globalDispatcher;

    // 생성자 (xml)
    public SubCategoryMenuNavigator(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        initViews();
    }

    // 생성자
    public SubCategoryMenuNavigator(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // The dispatcher comes from the application-level Hilt entry point and is passed to every
        // category click listener.
        globalDispatcher = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getGlobalDispatcher();
        initViews();
    }

    /**
     * 리스트 하위 분류 표시 이벤트
     */
    class CategoryClickListener implements OnClickListener {
        Context context;
        CategoryVO category;
        private final GlobalDispatcher dispatcher;

        public CategoryClickListener(Context context, CategoryVO category, GlobalDispatcher dispatcher) {
            this.context = context;
            this.category = category;
            this.dispatcher = dispatcher;
        }

        @Override
        public void onClick(View v) {
            // When the category has children, the deal list opens for its first child instead of
            // the category itself.
            CategoryVO dealListCategory = category;
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                dealListCategory = (CategoryVO) category.getChildren().get(0);
            }
            dispatcher.moveToDealList(context, dealListCategory.getId(), null, 0, false, null, true);
        }
    }

    /**
     * 부모 카테고리 설정
     *
     * @param category 부모 카테고리 정보
     */
    public void setParentCategory(final CategoryVO category) {
        // Uses a display count of 6 and drops the first child.
        populateChildren(category, 6, true);
    }

    /**
     * 하위 카테고리 영역 표시
     *
     * @param category       부모 카테고리 정보
     * @param displayCount   화면 표시 개수
     * @param removeDuplicate 중복 삭제
     */
    public void populateChildren(final CategoryVO category, final int displayCount, boolean removeDuplicate) {
        L.debug(TAG, "setParentCategory()", category);
        List<CategoryVO> children = category.getChildren();

        // A category with no child list adds no views.
        if (children == null) {
            return;
        }

        // Copies the list so the removal below does not change the category's own children.
        childCategories = new ArrayList<>(children);

        // 중복 카테고리 삭제
        if (removeDuplicate) {
            // remove(0) throws IndexOutOfBoundsException on an empty list, so removeDuplicate
            // needs at least one child.
            childCategories.remove(0);
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        final int paramsCount = childCategories.size();
        collapsedCount = displayCount;

        // Example: nine children with removeDuplicate leave eight. With displayCount 6, the
        // visible rows hold (0,1), (2,3) and (4,5), and the hidden container holds (6,7). Six or
        // fewer remaining children are all shown with no expand button.
        if (paramsCount > collapsedCount) {
            buildExpandableLayout(inflater, paramsCount);
        } else {
            addCollapsedRows(inflater, paramsCount);
        }
    }

    /**
     * 카테고리 목록 확장형 레이아웃 생성
     *
     * @param inflater    LayoutInflate
     * @param paramsCount 카테고리 목록 크기
     */
    private void buildExpandableLayout(LayoutInflater inflater, int paramsCount) {
        // The first collapsedCount children go straight into this view.
        addCategoryRows(this, inflater, 0, collapsedCount);

        // scrollContainer wraps the hidden rows and the expand button, and the expand animation
        // scrolls this wrapper.
        scrollContainer = new LinearLayout(getContext());
        scrollContainer.setOrientation(LinearLayout.VERTICAL);
        scrollContainer.setBackgroundResource(R.color.light_gray_eeeeee);
        addView(scrollContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        childContainer = createChildContainer(getContext());
        scrollContainer.addView(childContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // 추가 카테고리
        addCategoryRows(childContainer, inflater, collapsedCount, paramsCount);

        // 빈 카테고리
        if (paramsCount % 2 != 0) {
            // An odd total leaves the last row with one cell, so a disabled blank cell of equal
            // weight fills the second column; with seven children, child 6 ends up alone beside
            // the filler.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            currentRow.addView(createCategoryItem(inflater, currentRow, null), params);
        }

        // 확장 버튼
        expandButton = createExpandButton(inflater);
        // Added after childContainer so the button sits below the hidden rows.
        scrollContainer.addView(expandButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 카테고리 목록 고정형 레이아웃 생성
     *
     * @param inflater    LayoutInflate
     * @param paramsCount 카테고리 목록 크기
     */
    private void addCollapsedRows(LayoutInflater inflater, int paramsCount) {
        addCategoryRows(this, inflater, 0, paramsCount);

        // 빈 카테고리
        if (paramsCount % 2 != 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            currentRow.addView(createCategoryItem(inflater, currentRow, null), params);
        }
    }

    /**
     * 카테고리 행 레이아웃 추가
     *
     * @param container 카테고리 행
     * @param inflater  LayoutInflater
     * @param start     카테고리 시작
     * @param end       카테고리 끝
     */
    private void addCategoryRows(ViewGroup container, LayoutInflater inflater, int start, int end) {
        // Each cell gets a 1 dp right margin, leaving a gap in which the gray background shows as
        // a divider.
        int divideLineWidth = Dp.convertToPixels(getContext(), 1);
        int rowHeight;

        for (int i = start; i < end; i++) {
            // Rows break on the absolute index, so cells pair as (0,1), (2,3) and so on. When
            // start is odd, the first cell joins the row left in currentRow by the previous call.
            if (i % 2 == 0) {
                currentRow = createRow(getContext());
                container.addView(currentRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }

            CategoryVO category = childCategories.get(i);

            // 전시카테고리 이미지로 인해 Height 가변으로 설정
            if (category.getImage() != null && category.getImage().getUrl() != null) {
                // Cells with a display image are 165 dp tall and others 44 dp; a wrap-content row
                // takes the height of its tallest cell.
                rowHeight = Dp.convertToPixels(getContext(), 165);
            } else {
                rowHeight = Dp.convertToPixels(getContext(), 44);
            }

            // Width 0 with weight 1 splits the row evenly between its cells.
            LayoutParams params = new LayoutParams(0, rowHeight, 1.0f);
            params.setMargins(0, 0, divideLineWidth, 0);
            currentRow.addView(createCategoryItem(inflater, currentRow, category), params);
        }
    }

    /**
     * 하위 카테고리 목록 표시 버튼 생성
     *
     * @param inflater LayoutInflater
     * @return 확장 버튼
     */
    private View createExpandButton(LayoutInflater inflater) {
        // Inflated without a parent, so its root layout params are replaced when scrollContainer
        // adds it.
        View expandButton = inflater.inflate(com.telvilia.mobile.domain.plp.R.layout.item_child_category_list_expand, null, false);
        ClickHookDispatcher.setOnClickListener(expandButton, new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleChildrenVisibility();
            }
        });
        return expandButton;
    }

    /**
     * 하위 카테고리 컨테이너 생성
     *
     * @return 하위 카테고리 컨테이너
     */
    private LinearLayout createChildContainer(Context context) {
        // Also assigns the childContainer field, not just the return value.
        childContainer = new LinearLayout(context);
        childContainer.setOrientation(VERTICAL);

        childContainer.setBackgroundResource(R.color.light_gray_eeeeee);

        // Clickable, so taps on the gray area between cells are consumed by the container.
        childContainer.setClickable(true);

        // Starts hidden; the first expand makes it visible and measures it.
        childContainer.setVisibility(GONE);

        return childContainer;
    }

    /**
     * 카테고리 행 레이아웃 생성
     *
     * @return 행 레이아웃 (LinearLayout)
     */
    private LinearLayout createRow(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        return row;
    }

    /**
     * 하위 카테고리 목록 표시 갱신
     */
    private void toggleChildrenVisibility() {
        // Does nothing until buildExpandableLayout has created the hidden container.
        if (childContainer != null) {
            if (expanded) {
                animateExpand(false);
                TextView nameText = expandButton.findViewById(com.telvilia.mobile.domain.plp.R.id.name_text);
                nameText.setText(com.telvilia.mobile.domain.plp.R.string.caetgory_expand);
            } else {
                // A container that has never been laid out has height 0 and gives nothing to
                // animate by. It is therefore made visible, and the animation waits for the layout
                // pass that gives it a real height.
                if (childContainer.getHeight() == 0) {
                    childContainer.setVisibility(VISIBLE);
                    childContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (childContainer.getHeight() != 0) {
                                animateExpand(true);
                            }
                            // The listener removes itself after its first call so later layout
                            // passes do not start the animation again.
                            CompatUtils.removeLayoutListener(childContainer, this);
                        }
                    });
                } else {
                    animateExpand(true);
                }

                TextView nameText = expandButton.findViewById(com.telvilia.mobile.domain.plp.R.id.name_text);
                nameText.setText(com.telvilia.mobile.domain.plp.R.string.caetgory_fold);
            }
        }
    }

    /**
     * 카테고리 항목 레이아웃 생성
     *
     * @param inflater LayoutInflate
     * @param parent   카테고리 부모
     * @param category 카테고리 정보
     * @return 카테고리 컨테이너
     */
    private View createCategoryItem(LayoutInflater inflater, ViewGroup parent, CategoryVO category) {
        View item = inflater.inflate(com.telvilia.mobile.domain.plp.R.layout.item_child_category_list, parent, false);

        if (category != null) {

            TextView nameText = item.findViewById(com.telvilia.mobile.domain.plp.R.id.name_text);
            nameText.setText(category.getName());

            ImageView badge = item.findViewById(com.telvilia.mobile.domain.plp.R.id.sub_category_badge);
            // The badge shows only for a non-empty badge value, which the icon manager loads into
            // it.
            if (StringUtil.isNotEmpty(category.getCategoryBadge())) {
                badge.setVisibility(VISIBLE);
                iconManager.loadIcon(category.getCategoryBadge(), badge, R.drawable.mark_new_top2);
            } else {
                badge.setVisibility(GONE);
            }

            ClickHookDispatcher.setOnClickListener(item, new CategoryClickListener(getContext(), category, globalDispatcher));
            View selImg = item.findViewById(com.telvilia.mobile.domain.plp.R.id.sel_img);
            selImg.setVisibility(VISIBLE);

            //전시 카테고리 이미지 처리
            if (category.getImage() != null && category.getImage().getUrl() != null) {
                ImageView imageView = item.findViewById(com.telvilia.mobile.domain.plp.R.id.text_grid_image);
                loadImage(category.getImage().getUrl(), imageView);
            } else {
                item.findViewById(com.telvilia.mobile.domain.plp.R.id.text_grid_image).setVisibility(GONE);
            }

        } else {
            // A null category builds the blank filler: empty text, sel_img kept invisible so it
            // still takes its space, and no click handling.
            TextView nameText = item.findViewById(com.telvilia.mobile.domain.plp.R.id.name_text);
            nameText.setText("");

            item.findViewById(com.telvilia.mobile.domain.plp.R.id.sel_img).setVisibility(INVISIBLE);

            item.setEnabled(false);
            item.setClickable(false);
        }

        return item;
    }

    /**
     * 초기화
     */
    private void initViews() {
        iconManager = new CategoryIconManager();
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.light_gray_eeeeee);
        int padding = Dp.convertToPixels(getContext(), 10);
        setPadding(padding, padding, padding, padding);
        // Clickable, so touches on the padding and background are consumed by this view.
        setClickable(true);

        // Cleared so toggleChildrenVisibility does nothing until an expandable layout is built.
        expandButton = null;
        childContainer = null;
    }

    /**
     * 전시 카테고리 이미지 로딩.
     */
    public void loadImage(final String url, ImageView imageView) {
        // Shows a placeholder drawable until the image arrives.
        ImageLoader.newRequester()
                .load(url)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(imageView);
    }

    /**
     * 카테고리 목록의 표시 설정 갱신
     *
     * @param expanded 표시 설정 여부
     */
    private void animateExpand(final boolean expanded) {
        // A request for the state already in effect is ignored.
        if (this.expanded == expanded) {
            return;
        }
        this.expanded = expanded;

        // Requires this view to be attached to a ViewGroup parent. The height and child count are
        // read once and used for every frame.
        final ViewGroup parent = (ViewGroup) getParent();
        final int height = childContainer.getHeight();
        final int count = parent.getChildCount();

        if (expanded) {
            // Expanding makes the container visible before the first frame.
            childContainer.setVisibility(VISIBLE);
            scrollContainer.scrollTo(0, -height);
        }

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Expanding moves topMargin from height to 0, and collapsing moves it from 0 to
                // height. With height 300 px, both give 150 at the midpoint, and a collapse ends
                // at 300.
                int topMargin = (int) (height * (1 - interpolatedTime));
                if (!expanded) topMargin = height - topMargin;

                // 마지막 SubCategoryMenuNavigator 위치 (없으면 0)
                int i = 0;
                // Finds the last SubCategoryMenuNavigator in the parent; only siblings after it
                // are shifted, so stacked navigators move the views below all of them.
                for (int index = 0; index < count; index++) {
                    if (parent.getChildAt(index) instanceof SubCategoryMenuNavigator) {
                        i = index;
                    }
                }

                // Once a collapse has finished and the container is already gone, the scroll is
                // reset and the later siblings get a translation with no offset.
                if (!expanded && topMargin == height && childContainer.getVisibility() == GONE) {
                    scrollContainer.scrollTo(0, 0);
                    i++;
                    while (i < count) {
                        View nextChild = parent.getChildAt(i++);
                        if (nextChild == null) {
                            continue;
                        }

                        // A zero-length translation with no offset, replacing the shifted one set
                        // in earlier frames.
                        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0);
                        anim.setDuration(0);
                        nextChild.startAnimation(anim);
                    }
                    return;
                }

                scrollContainer.scrollTo(0, topMargin);

                i++;
                while (i < count) {
                    View nextChild = parent.getChildAt(i++);
                    if (nextChild == null) {
                        continue;
                    }
                    // Gives each later sibling a zero-length vertical translation of -topMargin
                    // pixels, tracking the container's scroll.
                    TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.RELATIVE_TO_PARENT, 0, TranslateAnimation.ABSOLUTE, -topMargin, TranslateAnimation.ABSOLUTE, -topMargin);
                    anim.setDuration(0);
                    nextChild.startAnimation(anim);
                }

                // At the end of a collapse the container is hidden.
                if (!expanded && topMargin == height && childContainer.getVisibility() == VISIBLE) {
                    childContainer.setVisibility(GONE);
                }
            }
        };
        // The outer animation does not change the Transformation; it only drives
        // applyTransformation for 300 ms.
        a.setDuration(300);
        scrollContainer.startAnimation(a);
    }

}
