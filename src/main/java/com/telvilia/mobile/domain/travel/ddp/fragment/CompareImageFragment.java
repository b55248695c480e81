/*
 * Shows two chosen product images side by side in a CompareImageView, above a horizontal thumbnail
 * strip used to pick them. onCreate reads both URL lists and the starting positions from the
 * arguments, onCreateView binds the views, and onActivityCreated builds the strip. That order
 * matters because the adapter needs the bound comparison view: its constructor already pushes
 * images into it. The adapter holds the live selection, and a thumbnail's position indexes the
 * original list for the large image, so both lists must line up. Shown as a dialog, the fragment
 * builds its own title bar; embedded in an activity, it hides that bar.
 */
package com.telvilia.mobile.domain.travel.ddp.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.LatencyManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.DynamicSizeLinearLayoutManager;
import com.telvilia.mobile.domain.travel.R2;
import com.telvilia.mobile.domain.travel.ddp.CompareImageView;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CompareImageFragment extends DialogFragment {
    public static final String COMPARABLE_THUMBNAIL_IMAGE_LIST = "comparableThumbnailImageList";
    public static final String COMPARABLE_ORIGINAL_IMAGE_LIST = "comparableOrignalImageList";
    public static final String COMPARABLE_LEFT_POSITION = "comparableLeftPosition";
    public static final String COMPARABLE_RIGHT_POSITION = "comparableRightPosition";
    /**
     * Marks an empty side. Being negative, it fails the >= 0 check in updateCompareImage, so that
     * side gets a null URL.
     */
    public static final int NUM_EMPTY = Integer.MIN_VALUE;

    @BindView(R2.id.compare_image)
    CompareImageView compareImage;
    @BindView(R2.id.compare_thumbnail_recycler_view)
    RecyclerView recyclerView;

    private List<String> thumbnailImages;
    private List<String> originalImages;

    /**
     * Starting selection only, copied into the adapter; later taps change the adapter's copy, not
     * these fields.
     */
    private int leftPosition = NUM_EMPTY;
    private int rightPosition = NUM_EMPTY;

    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * Tracks up to two selected thumbnails, one per side, and renders each row's check and dim
     * state from that pair.
     */
    class ThumbnailRecyclerAdapter extends RecyclerView.Adapter<ThumbnailRecyclerAdapter.ViewHolder> {
        private int leftSelected = NUM_EMPTY;
        private int rightSelected = NUM_EMPTY;

        private List<String> imageUrls;

        public ThumbnailRecyclerAdapter(List<String> images, int leftPosition, int rightPosition) {
            this.imageUrls = images;
            this.leftSelected = leftPosition;
            this.rightSelected = rightPosition;

            // Draws the first pair straight away, before any row is bound.
            updateCompareImage(leftSelected, rightSelected);
        }

        private boolean isSelected(int position) {
            return leftSelected == position || rightSelected == position;
        }

        private boolean areBothSelected() {
            return leftSelected != NUM_EMPTY && rightSelected != NUM_EMPTY;
        }

        /**
         * Returns false only when the position is unselected and both sides are taken. Example:
         * with left 2 and right empty, tapping 5 sets right to 5. Tapping 2 then clears left, and
         * tapping 7 fills the empty left. With both sides filled, tapping 4 returns false.
         */
        private boolean toggleSelection(int position) {
            if (leftSelected == position) {
                leftSelected = NUM_EMPTY;
            } else if (rightSelected == position) {
                rightSelected = NUM_EMPTY;
            } else if (leftSelected == NUM_EMPTY) {
                leftSelected = position;
            } else if (rightSelected == NUM_EMPTY) {
                rightSelected = position;
            } else {
                return false;
            }

            return true;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // A null URL leaves the thumbnail unloaded, but the row still gets its selection
            // state.
            final String imageUrl = imageUrls.get(position);

            if (imageUrl != null) {
                // 상품 상세의 컴페어 이미지
                ImageLoader.getInstance()
                        .load(imageUrl)
                        .into(holder.compareThumbnail,
                                LatencyManager.getInstance().createImageLoadListener(imageUrl, holder.compareThumbnail));
            }

            holder.checkBox.setChecked(isSelected(position));
            holder.checkBox.setClickable(false);
            // The click listener reads its position back from this tag.
            holder.compareThumbnail.setTag(position);

            // 이미지 선택 여부에 따른 UI 처리
            boolean isSelected = isSelected(position);
            holder.checkBox.setChecked(isSelected);
            holder.checkBoxBackground.setSelected(isSelected);

            // Once two images are chosen, every other row is dimmed and its check box hidden,
            // until one side is cleared.
            if (areBothSelected()) {
                if (!isSelected) {
                    holder.checkBox.setVisibility(View.INVISIBLE);
                    holder.thumbnailDim.setVisibility(View.VISIBLE);
                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.thumbnailDim.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.thumbnailDim.setVisibility(View.INVISIBLE);
            }

            holder.compareThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();

                    if (toggleSelection(position)) {
                        updateCompareImage(leftSelected, rightSelected);
                        // Every row is redrawn because filling or clearing a side changes the dim
                        // state of rows that were not tapped.
                        notifyDataSetChanged();
                    } else {
                        // Reached when both sides are full and the tapped thumbnail is neither of
                        // them.
                        ToastUtil.show(getActivity(), getResources().getString(com.telvilia.mobile.domain.travel.R.string.image_compare_max_select_msg), false);
                    }
                }
            });
        }

        @Override
        public ThumbnailRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(com.telvilia.mobile.domain.travel.R.layout.item_image_compare_list_item, parent, false);
            ViewHolder holder = new ViewHolder(view);

            // 이미지 사이즈 조정
            DeviceInfoUtil.getScreenWidth(parent.getContext());
            // Sizes each square thumbnail so five fit the screen width with six 10dp gaps. This
            // matches MarginDecoration's left margin on the first item plus a right margin on each
            // item. Example: on a 1080-pixel screen where 10dp is 30 pixels, (1080 - 180) / 5 =
            // 180 pixels.
            int size = (DeviceInfoUtil.getScreenWidth(parent.getContext()) - WidgetUtil.dpToPx(10) * 6) / 5;
            ViewGroup.LayoutParams layParams = view.getLayoutParams();
            layParams.height = size;
            layParams.width = size;
            view.setLayoutParams(layParams);

            return holder;
        }

        @Override
        public int getItemCount() {
            return imageUrls.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R2.id.compare_check)
            CheckBox checkBox;

            @BindView(R2.id.compare_check_background)
            View checkBoxBackground;

            @BindView(R2.id.compare_dim)
            View thumbnailDim;

            @BindView(R2.id.compare_thumbnail)
            ImageView compareThumbnail;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    private void setupContent() {
        // When both lists are empty, the strip gets no adapter and the title bar is left
        // untouched.
        if (CollectionUtil.isEmpty(thumbnailImages)
                && CollectionUtil.isEmpty(originalImages)) {
            return;
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new MarginDecoration());
        recyclerView.setLayoutManager(new DynamicSizeLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ThumbnailRecyclerAdapter(thumbnailImages, leftPosition, rightPosition));

        // As a dialog there is no host title bar, so one is built in the fragment's own layout.
        // When embedded, the layout's bar is hidden, since a host such as
        // ProductDetailCompareImageActivity adds its own TitleBarFragment.
        if (getDialog() != null) {
            setupTitleBar(getView(), getString(R.string.compare_image_title));
        } else {
            if (getView() != null) {
                getView().findViewById(com.telvilia.mobile.domain.travel.R.id.layout_title_bar).setVisibility(View.GONE);
            }
        }
    }

    private void setupTitleBar(View rootView, String title) {
        BaseTitleBar titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
                .create(getActivity(), TitleBarStyle.BACK_BUTTON_BAR_TYPE, rootView);
        titleBar.setTitle(title, null);

        titleBar.getButtonBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back in the dialog's title bar closes the dialog.
                dismiss();
            }
        });
    }

    private class MarginDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);

            // Only the first item gets a left margin, so the strip starts with one gap and each
            // item adds its own trailing gap.
            if (pos == 0) {
                outRect.left = WidgetUtil.dpToPx(10);
            }

            outRect.right = WidgetUtil.dpToPx(10);
        }
    }

    public static CompareImageFragment newInstance(List<String> thumbImages, List<String> orignalImages, int left, int right) {
        CompareImageFragment compareImageFragment = new CompareImageFragment();
        Bundle args = new Bundle();
        args.putInt(COMPARABLE_LEFT_POSITION, left);
        args.putInt(COMPARABLE_RIGHT_POSITION, right);
        // Copies into new ArrayLists so the Bundle holds its own lists; both arguments must be
        // non-null for the copy.
        args.putStringArrayList(COMPARABLE_THUMBNAIL_IMAGE_LIST, new ArrayList<>(thumbImages));
        args.putStringArrayList(COMPARABLE_ORIGINAL_IMAGE_LIST, new ArrayList<>(orignalImages));
        compareImageFragment.setArguments(args);
        return compareImageFragment;
    }

    private void updateCompareImage(int leftPosition, int rightPosition) {
        String leftImage = null;
        String rightImage = null;

        if (leftPosition >= 0) {
            leftImage = originalImages.get(leftPosition);
        }

        if (rightPosition >= 0) {
            rightImage = originalImages.get(rightPosition);
        }

        compareImage.setImageUrls(leftImage, rightImage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and getView are available to setupContent.
        setupContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments having been set, as newInstance does.
        thumbnailImages = getArguments().getStringArrayList(COMPARABLE_THUMBNAIL_IMAGE_LIST);
        originalImages = getArguments().getStringArrayList(COMPARABLE_ORIGINAL_IMAGE_LIST);
        leftPosition = getArguments().getInt(COMPARABLE_LEFT_POSITION, NUM_EMPTY);
        rightPosition = getArguments().getInt(COMPARABLE_RIGHT_POSITION, NUM_EMPTY);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CoupangTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            // A transparent window background lets the fragment's own layout decide what surrounds
            // its content.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvilia.mobile.domain.travel.R.layout.fragment_compare_image, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen's path to the referrer store on every resume, including returns from
        // other screens.
        referrerStore.get().onUrlChanged("/compare_image");
    }
}
