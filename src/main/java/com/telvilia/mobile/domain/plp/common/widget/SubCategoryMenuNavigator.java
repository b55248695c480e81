/*
 * Builds a two-column grid of a parent category's children, where each cell opens that category,
 * or its first child, through the global dispatcher. bindCategories creates all rows up front.
 * When there are more children than the visible count, the extra rows go into a hidden layout,
 * which sits in a container above an expand button. Toggling the button animates the container's
 * scroll offset over 300 ms and shifts every sibling view after this one in the parent by the same
 * amount, so the content below follows the grid. Rows are filled through the shared currentRow
 * field, so filler cells depend on being added right after their section's rows.
 */
package com.telvilia.mobile.domain.plp.common.widget;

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

import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.icon.CategoryIconManager;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SubCategoryMenuNavigator extends LinearLayout {
    private static final String TAG = SubCategoryMenuNavigator.class.getSimpleName();

    /**
     * On click, opens the first child when the category has children, otherwise the category
     * itself. For example, a cell whose category has children [A, B] opens A.
     */
    static class CategoryClickListener implements View.OnClickListener {
        Context context;
        CategoryVO category;
        /**
         * The dispatcher is resolved from the common module lazily, on first use in onClick.
         */
        private ModuleLazy<GlobalDispatcher> dispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

        public CategoryClickListener(Context context, CategoryVO category){
            this.context = context;
            this.category = category;
        }

        @Override
        public void onClick(View v) {
            CategoryVO vo;
            if (category.getChildren() != null && category.getChildren().size() > 0) {
                vo = (CategoryVO) category.getChildren().get(0);
            } else {
                vo = category;
            }

            dispatcher.get().openCategory(context, vo.getId(), null, 0, false, null);
        }
    }

    private View expandButton;
    private LinearLayout expandedLayout;
    private LinearLayout contentContainer;
    private boolean expanded;

    /**
     * Number of cells shown before expansion. bindCategories replaces it with numberToShow.
     */
    private int visibleCount = 6;
    /**
     * Last row created by addCategoryRows. Odd-count filler cells are appended to it, so it must
     * still point at the section's final row when they are added.
     */
    LinearLayout currentRow = null;

    private CategoryIconManager iconManager;
    private List<CategoryVO> categories;

    private LinearLayout createRow(Context context){
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }
    public SubCategoryMenuNavigator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setupView();
    }

    public SubCategoryMenuNavigator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setupView();
    }

    /**
     * Vertical column with a grey background and 10 dp padding. expandButton and expandedLayout
     * stay null until an expandable binding, so toggleExpanded does nothing before then.
     */
    private void setupView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.light_gray_eeeeee);

        int padding = Dp.toPx(getContext(), 10);
        setPadding(padding, padding, padding, padding);

        setClickable(true);
        expandButton = null;
        expandedLayout = null;
    }

    /**
     * Starts GONE, so its height is 0 until it has been shown and laid out.
     */
    private LinearLayout createExpandedLayout(Context context) {
        expandedLayout = new LinearLayout(context);
        expandedLayout.setOrientation(VERTICAL);
        expandedLayout.setBackgroundResource(R.color.light_gray_eeeeee);
        expandedLayout.setClickable(true);
        expandedLayout.setVisibility(View.GONE);

        return expandedLayout;
    }

    private View createExpandButton(LayoutInflater inflater) {

        View expandButton = inflater.inflate(com.telvilia.mobile.domain.plp.common.R.layout.item_child_category_list_expand, null, false);
        expandButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleExpanded();
            }
        });
        return expandButton;
    }

    /**
     * Flips between expanded and collapsed and swaps the button label right away. The label does
     * not wait for the animation.
     */
    private void toggleExpanded() {

        if (expandedLayout == null) {
            return;
        }

        if (expanded) {
            animateExpanded(false);
            ((TextView) expandButton.findViewById(com.telvilia.mobile.domain.plp.common.R.id.name_text))
                    .setText(com.telvilia.mobile.domain.plp.common.R.string.caetgory_expand);
        } else {
            // A layout that has never been shown has height 0, leaving nothing to scroll by. It is
            // made visible, and the animation waits for the next global layout to obtain a real
            // height. The listener removes itself after that first callback whether or not the
            // height became non-zero.
            if (expandedLayout.getHeight() == 0) {
                expandedLayout.setVisibility(View.VISIBLE);

                // 확장 레이아웃의 크기가 정확하지 않은 경우 크기 정상화 후 애니메이션 실행
                expandedLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // 확장 레이아웃의 높이가 0이 아닐 때에만 애니메이션 실행
                        if (expandedLayout.getHeight() != 0) {
                            animateExpanded(true);
                        }

                        CompatUtils.removeOnGlobalLayoutListener(expandedLayout, this);
                    }
                });
            } else {
                animateExpanded(true);
            }

            ((TextView) expandButton.findViewById(com.telvilia.mobile.domain.plp.common.R.id.name_text))
                    .setText(com.telvilia.mobile.domain.plp.common.R.string.caetgory_fold);
        }
    }

    /**
     * All cells go straight into this view. An odd total gets a blank filler cell so the last item
     * keeps half the width. Example: 5 children give rows (0,1), (2,3) and (4, filler).
     */
    private void addCategories(LayoutInflater inflater, int size) {
        addCategoryRows(this, inflater, 0, size);
        if (size % 2 != 0) { // 홀수개일때만...
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            currentRow.addView(createCategoryItem(inflater, currentRow, null /*empty view*/), params);
        }
    }

    /**
     * The first visibleCount cells go into this view. The rest go into expandedLayout, which is
     * placed in contentContainer above the expand button.
     */
    private void addExpandableCategories(LayoutInflater inflater, int size) {
        addCategoryRows(this, inflater, 0, this.visibleCount);
        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(VERTICAL);
        contentContainer.setBackgroundResource(R.color.light_gray_eeeeee);
        addView(contentContainer, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        expandedLayout = createExpandedLayout(getContext());
        contentContainer.addView(expandedLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        // Rows break on absolute indexes, and the filler check uses the total size. With
        // visibleCount 6 and 7 children, the hidden part holds one row: (6, filler).
        addCategoryRows(expandedLayout, inflater, this.visibleCount, size);
        if (size % 2 != 0) { // 홀수개일때만...
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
            currentRow.addView(createCategoryItem(inflater, currentRow, null /*empty view*/), params);
        }

        expandButton = createExpandButton(inflater);
        contentContainer.addView(expandButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Starts a new row at each even absolute index, so when from is odd the first cell joins the
     * row left in currentRow. Cells share row width by weight 1 and have a 1 dp right margin. A
     * cell is 165 dp tall when its category has an image URL, else 44 dp.
     */
    private void addCategoryRows(ViewGroup addTo,LayoutInflater inflater,int from, int to){
        int spaceValue = Dp.toPx(getContext(), 1);
        for (int i = from; i < to; i++) {
            if (i % 2 == 0) {// 짝수일때 줄바꿈
                currentRow = createRow(getContext());
                addTo.addView(currentRow, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }

            CategoryVO vo = categories.get(i);

            int height;
            if(vo.getImage()!=null && vo.getImage().getUrl() !=null){
                height = Dp.toPx(getContext(), 165);
            } else {
                height = Dp.toPx(getContext(), 44);
            }

            LayoutParams params = new LayoutParams(0, height, 1.0f);
            params.setMargins(0,0,spaceValue,0);


            currentRow.addView(createCategoryItem(inflater, currentRow, vo), params);
        }

    }
    /**
     * A null vo gives a blank filler cell. Its name is emptied, sel_img becomes INVISIBLE so it
     * still takes space, and the cell is neither enabled nor clickable. Otherwise the cell shows
     * the name, a badge when the badge string is non-empty, and the image, or hides the image view
     * when there is no URL.
     */
    private View createCategoryItem(LayoutInflater inflater, ViewGroup vg, CategoryVO vo) {
        View itemView = inflater.inflate(com.telvilia.mobile.domain.plp.common.R.layout.item_child_category_list, vg, false);

        if (vo != null) {
            ((TextView) itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.name_text)).setText(vo.getName());
            ImageView subCategoryBadge = (ImageView)itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.sub_category_badge);
            if(StringUtil.isNotEmpty(vo.getCategoryBadge())){
                subCategoryBadge.setVisibility(VISIBLE);
                iconManager.loadIcon(vo.getCategoryBadge(),subCategoryBadge,R.drawable.mark_new_top2);
            }else{
                subCategoryBadge.setVisibility(GONE);
            }

            itemView.setOnClickListener(new CategoryClickListener(getContext(), vo));

            itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.sel_img).setVisibility(View.VISIBLE);

            if (vo.getImage() != null && vo.getImage().getUrl() != null) {
                ImageView img = itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.text_grid_image);
                loadImage(vo.getImage().getUrl(), img);
            }else{
                itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.text_grid_image).setVisibility(View.GONE);
            }
        } else{ //빈셀 처리
            ((TextView) itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.name_text)).setText("");
            itemView.findViewById(com.telvilia.mobile.domain.plp.common.R.id.sel_img).setVisibility(View.INVISIBLE);
            itemView.setEnabled(false);
            itemView.setClickable(false);
        }
        return itemView;
    }

    /**
     * 확장/축소 시 트랜지션 애니메이션 실행
     *
     * @param expand 확장이면 true, 축소면 false
     */
    private void animateExpanded(final boolean expand) {
        // Calls for the state already reached return at once, so repeated requests do not restart
        // the animation.
        if (this.expanded == expand) {
            return;
        }

        this.expanded = expand;

        // Parent, layout height and the parent's child count are read once here and reused on
        // every frame. The parent must be a ViewGroup.
        final ViewGroup parent = (ViewGroup) getParent();
        final int height = expandedLayout.getHeight();
        final int childCount = parent.getChildCount();

        if (expand) {
            // The layout is made visible and the container is offset by the full height before the
            // first animation frame runs.
            expandedLayout.setVisibility(View.VISIBLE);
            contentContainer.scrollTo(0, -height);
        }

        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // scroll offset - Expand : height >> 0  Collapse : 0 >> height
                int currentHeight = (int) (height * (1 - interpolatedTime));
                // The scroll offset runs from height to 0 when expanding and from 0 to height when
                // collapsing. With height 300 at interpolatedTime 0.25, expanding gives 225 and
                // collapsing gives 75.
                if (!expand) {
                    currentHeight = height - currentHeight;
                }

                // startIndex ends at the last child of the parent that is a
                // SubCategoryMenuNavigator. Only siblings after it are moved.
                int startIndex = 0;
                for(int i = 0 ; i < childCount ; i++){
                    if(parent.getChildAt(i) instanceof SubCategoryMenuNavigator){
                        startIndex = i;
                    }
                }

                // Reached on a collapse frame after the end-of-frame check below has already set
                // the layout GONE. The scroll and every sibling offset are reset to 0 because the
                // hidden layout no longer takes space.
                if (!expand && currentHeight == height && expandedLayout.getVisibility() == View.GONE) {
                    contentContainer.scrollTo(0, 0);

                    // 애니메이션이 끝날 때 layout 위치 복원
                    for (int i = startIndex + 1; i < childCount; i++) {
                        View childView = parent.getChildAt(i);
                        if (childView == null) {
                            continue;
                        }

                        TranslateAnimation reverseAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
                                , Animation.RELATIVE_TO_PARENT, 0f);
                        reverseAnimation.setDuration(0);

                        childView.startAnimation(reverseAnimation);
                    }

                    return;
                }

                contentContainer.scrollTo(0, currentHeight);

                // 아래쪽 형제 뷰들을 높이 변화에 맞춰 이동
                for (int i = startIndex + 1; i < childCount; i++) {
                    View childView = parent.getChildAt(i);

                    if (childView == null) {
                        continue;
                    }

                    // A zero-duration translation holds each later sibling shifted up by
                    // currentHeight for this frame, matching the container's scroll.
                    TranslateAnimation variableAnimation =
                            new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.ABSOLUTE, -currentHeight, Animation.ABSOLUTE
                                    , -currentHeight);
                    variableAnimation.setDuration(0);

                    childView.startAnimation(variableAnimation);
                }

                // On the final collapse frame the layout is hidden. The reset branch above then
                // clears the offsets on a following frame.
                if (!expand && currentHeight == height && expandedLayout.getVisibility() == View.VISIBLE) {
                    expandedLayout.setVisibility(View.GONE);
                }
            }
        };

        animation.setDuration(300);
        contentContainer.startAnimation(animation);
    }

    public void loadImage(String url, ImageView img) {
        // Shows the list placeholder drawable until the image at url is loaded into img.
        ImageLoader.getInstance().load(url).placeholder(R.drawable.list_loadingimage_hc).into(img);
    }

    /**
     * Works on a copy of the parent's children, so removing from it leaves the parent untouched.
     * Null children leave the view empty. With filterOutTopCategory the first child is dropped, so
     * the list must not be empty then. Views are only appended and never cleared, so each instance
     * is bound once.
     */
    public void bindCategories(CategoryVO parent, int numberToShow, boolean filterOutTopCategory) {
        L.debug(TAG, "setParentCategory()", parent);

        List<CategoryVO> categories = parent.getChildren();

        if (categories == null) {
            return;
        }

        this.categories = new ArrayList<>(categories);
        if (filterOutTopCategory) {
            this.categories.remove(0);
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        int size = this.categories.size();
        this.visibleCount = numberToShow;

        // The expandable layout is used only when children outnumber numberToShow. For example, 6
        // shown out of 8 children puts 2 in the hidden section.
        if (size > this.visibleCount) {
            addExpandableCategories(inflater, size);
        } else {
            addCategories(inflater, size);
        }
    }

    /**
     * Shows 6 cells before expansion and drops the parent's first child.
     */
    public void setParentCategory(CategoryVO parent) {
        bindCategories(parent, 6, true);
    }
}
