/*
 * A product-image header view that lays out a paging image carousel and auto-advances it, and that
 * opens a spin-view dialog when spinning images exist. The host drives it through lifecycle
 * callbacks. prepareDisplay sizes the layout. onDisplay collects the image URLs, binds the pager
 * adapter and starts a 6-second auto-scroll loop on the main-thread handler. onPause, onResume and
 * drag-state changes stop and restart that loop. Each page's image is loaded on demand by the
 * adapter, and only the first page's load is timed for rendering metrics.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.dto.search.CoupangDetailTravelVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.tti.ImageTimeListener;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.DotPageIndicator;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.viewpager.PagerContainer;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.domain.travel.ddp.fragment.RotateAnimationFragment;
import com.telvilia.mobile.foundation.util.ArrayUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadListener;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 해당 클래스는 상품 이미지관련한 핸들링과, 레이아웃 처리를 수행한다.
 *
 */
public class DetailMainImageView extends RelativeLayout implements DetailActivityCycleImpl, ViewPager.OnPageChangeListener {

    private static final String TAG = DetailMainImageView.class.getSimpleName();

    /**
     * 이미지 타입 <br />
     * FULL_SIZE <br />
     * SMALL_SIZE <br />
     */
    public enum ImageType {
        FULL_SIZE,
        SMALL_SIZE;
    }

    private Context context;
    private FragmentManager fragmentManager;        // 회전 이미지 보여지는 다이얼로그 표시 시에 이용된다.
    private RelativeLayout imageLayout;             // 이미지 관련 처리 레이아웃
    private View rotateButton;                      // 회전 버튼
    private PagerContainer pagerContainer;			// 페이저 컨테이너
    private DotPageIndicator dotIndicator;			// 도트 페이저 인디케이터

    private String[] imageUrls;						// 페이저에 표시될 이미지 URL들
    private int imageWidth;                         // 이미지 넓이
    /**
     * Height-to-width ratio. prepareImages sets it to 0.74 for travel main images and 1.0 for
     * detail images; otherwise it keeps its previous value.
     */
    private float scaleRatio = 1.0f;				// 원본 이미지의 높이 비율
    private int imageHeight;						// 스크린 사이즈에 따른 이미지 사이즈 계산
    private ImageType imageType = ImageType.SMALL_SIZE;		// 이미지 타입

    /** 이미지 렌더링 시간 측정을 위한 npm 로거 */
    private static final String NPM_DDP_IMAGE_LOGGER = "ddp";

    /** detail 관련한 상품 정보 */
    CoupangDetailVO detailVO;

    /** 이미지 자동 교체 시에 사용된다. */
    private boolean autoScrolling  = true;

    /** 자동 스크롤용 핸들러 */
    private final Handler handler  = new Handler();

    /** 자동 스크롤 러너 */
    private final Runnable autoScrollRunnable = new Runnable() {
        // Advances one page and wraps from the last page back to 0, then re-posts itself, so it
        // keeps running until it is removed or pagerContainer is nulled by onDestroy.
        public void run() {
            if (pagerContainer == null || pagerContainer.getViewPager() == null) {
                return;
            }

            try {
                final ViewPager pager = pagerContainer.getViewPager();
                int current = pager.getCurrentItem() + 1;

                if (current >= pager.getAdapter().getCount()) {
                    current = 0;
                }

                pager.setCurrentItem(current);
            } catch (Exception e) {
                L.d(TAG, e);
            }

            handler.postDelayed(this, 6000L);
            autoScrolling = true;
        }
    };

    public DetailMainImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DetailMainImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @Override
    public void init(Context context) {
        // In the layout editor, nothing is inflated or bound, so every view field stays null.
        if (isInEditMode()) {
            return;
        }

        this.context = context;
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity != null) {
            fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        }

        // Layout 설정
        LayoutInflater inflater = LayoutInflater.from(this.context);

        RelativeLayout linearLayout = (RelativeLayout)inflater.inflate(R.layout.activity_coupang_detail_content_main_imageview, null);
        addView(linearLayout);

        // 초기화 셋팅
        initLayout();
        initLayoutEvent();
    }

    @Override
    public void initLayout() {
        imageLayout = (RelativeLayout) findViewById(R.id.item_image_layout);
        rotateButton = findViewById(R.id.rotate_btn);
        pagerContainer = findViewById(R.id.pager_container);
        pagerContainer.setOnContainerPageChangeListener(this);
        dotIndicator = findViewById(R.id.dot_page_indicator);
    }

    @Override
    public void initLayoutEvent() {
        ClickHookDispatcher.setOnClickListener(rotateButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRotateDialog();
            }
        });
    }

    public void refreshImageSize() {
        updateImageSize();
    }

    /**
     * 실제 화면 사이즈에 따른, 이미지뷰 사이즈 조절
     */
    private void updateImageSize() {
        if (imageLayout  != null) {
            final int width = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext());

            if (ImageType.SMALL_SIZE.equals(imageType)) {
                // The height is the screen width times the ratio, capped at pxToDp(252). The width
                // is then derived back from the height, so a capped image narrows while keeping
                // its ratio.
                imageHeight =  Math.min((int) (width * scaleRatio), WidgetUtil.pxToDp(252));
                imageWidth = (int) (imageHeight / scaleRatio);
            } else {
                // With more than one image, pages take 85% of the screen so neighbours can show.
                // For example, a 1000px screen gives a width of 850 and, at ratio 0.74, a height
                // of 629.
                if (imageUrls != null && imageUrls.length > 1) {
                    imageWidth = (int) (width * 0.85f);
                } else {
                    imageWidth = width;
                }

                imageHeight = (int) (imageWidth * scaleRatio);
            }

            ViewGroup.LayoutParams params = imageLayout.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = imageHeight;
            imageLayout.setLayoutParams(params);

            // The pager's parent is resized to the same height as imageLayout so the two stay in
            // step. The local name shadows the pagerContainer field.
            ViewGroup pagerContainer = findViewById(R.id.item_image_main);
	        params = pagerContainer.getLayoutParams();
	        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
	        params.height = imageHeight;
	        pagerContainer.setLayoutParams(params);

            requestLayout();
        }
    }

    @Override
    public void onDisplay(CoupangDetailVO detailVO, String currentTempHashCode) {
        // Only the first call binds. Once the pager has an adapter, later calls are ignored,
        // including calls that bring a different detailVO.
        final PagerAdapter currentAdapter = pagerContainer.getViewPager().getAdapter();
        if(currentAdapter != null) {
            return;
        }
        this.detailVO = detailVO;

        // This must run before startAutoScroll, because that method checks how many URLs imageUrls
        // holds.
        int count = prepareImages(detailVO);
        if (count == 0) {
            setVisibility(GONE);
            return;
        }

        // 자동 스스롤 시작
        startAutoScroll();

        PagerAdapter adapter = new ProductImagePagerAdapter();
        if (dotIndicator != null) {
            dotIndicator.setPageCount(adapter.getCount());
            dotIndicator.setVisibility(adapter.getCount() > 1 ? View.VISIBLE : View.GONE);
        }

        ViewPager pager = pagerContainer.getViewPager();
        pager.setAdapter(adapter);
        // Keeps up to five pages alive off screen. A smaller set of images keeps all of its pages.
        pager.setOffscreenPageLimit(Math.min(5, adapter.getCount()));
        pager.setPageMargin(15);

        if (hasSpinningImages()) {
            rotateButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void prepareDisplay(String currentTempHashCode) {
        updateImageSize();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {
        context = null;
        // Once this is null, the next auto-scroll tick returns without re-posting itself, which
        // ends the loop.
        pagerContainer =  null;
    }

    @Override
    public void onPause() {
        stopAutoScroll();
    }

    @Override
    public void onResume() {
        startAutoScroll();
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        if (dotIndicator != null) {
            dotIndicator.setCurrentPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Any scroll by drag or settle cancels the pending advance. Going back to idle
                // gives a fresh full 6-second delay, so the view never jumps right after the user
                // swipes.
                startAutoScroll();
                break;

            default:
                stopAutoScroll();
        }
    }

    /**
     * 자동 스크롤링 시작
     */
    private void startAutoScroll() {
        // With zero or one image there is nothing to rotate, so no callback is posted.
        if(ArrayUtil.arraySize(imageUrls) < 2) {
            return;
        }

        // Removes any pending post first, so repeated starts keep at most one advance queued.
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollRunnable);
        }

        handler.postDelayed(autoScrollRunnable, 6000L);
        autoScrolling  = true;
    }

    /**
     * 자동 스크롤링 중지
     */
    private void stopAutoScroll() {
        // Removes the callback only when the flag shows one may be pending, then clears the flag.
        if (autoScrolling) {
            handler.removeCallbacks(autoScrollRunnable);
            autoScrolling = false;
        }
    }

    private void showRotateDialog() {
        // This reads detailVO, so it depends on onDisplay having run first.
        if (!hasSpinningImages()) {
            return;
        }

        RotateAnimationFragment fragment = RotateAnimationFragment.newInstance(
                new ArrayList<>(detailVO.getSpinningImage().getImageUrls()), true);
        final ViewPager pager = pagerContainer.getViewPager();

        final Rect rect = getScreenRect(pager);
        // Narrows the pager's on-screen rect to the centred image. For example, a 1080px pager
        // with a 918px image gives a margin of 81 on each side.
        final int margin = (pager.getWidth() - imageWidth) / 2;
        rect.left += margin;
        rect.right -= margin;

        fragment.setTargetRect(rect);

        if (fragmentManager != null) {
            // Without an enclosing FragmentActivity, fragmentManager stays null and the dialog is
            // not shown.
            fragment.show(fragmentManager, "dialog");
        }
    }

    private Rect getScreenRect(View view) {
        Rect rect = new Rect();
        try {
            final int[] location = new int[2];
            view.getLocationOnScreen(location);
            rect.set(location[0], location[1],
                    location[0] + view.getWidth(), location[1] + view.getHeight());
        } catch (Exception e) {
            // If the call fails, the empty rect from the constructor is returned, which is all
            // zeros.
            new InternalLogImpl().log(getClass(), e);
        }
        return rect;
    }

    /**
     * 회전 이미지가 있는지 유무
     *
     * @return 보여질 회전 이미지가 있을시 true or false
     */
    private boolean hasSpinningImages() {
        return detailVO.getSpinningImage() != null
                && detailVO.getSpinningImage().getImageUrls() != null;
    }

    /**
     * 보여질 이미지 준비작업.
     * 
     * @param productVO 상품 정보
     * @return image URL count
     */
    private int prepareImages(CoupangDetailVO productVO) {
        List<String> imageUrlList = new ArrayList<>();
        // Picks one source in priority order: travel main images first, then detail images, then
        // the single product image. Only the first source that exists is used.
        if (productVO.getTravel() != null && productVO.getTravel().getMainImages() != null) {
            for (CoupangDetailTravelVO.Image image : productVO.getTravel().getMainImages()) {
                imageUrlList.add(image.getUrl());
            }
            scaleRatio = 0.74f;
        } else if (productVO.getDetailImages() != null) {
            for (ImageVO vo : productVO.getDetailImages()) {
                imageUrlList.add(vo.getUrl());
            }
            scaleRatio = 1.0f;
        } else if (!StringUtil.isEmpty(productVO.getProductImage())) {
            imageUrlList.add(productVO.getProductImage());
        }

        // The type is always SMALL_SIZE here, so updateImageSize takes the capped-height branch.
        setImageType(ImageType.SMALL_SIZE);
        imageUrls = imageUrlList.toArray(new String[0]);
        updateImageSize();

        return imageUrls.length;
    }

    /**
     * 이미지 타입을 변경한다.
     * @param type 이미지 사이즈 타입
     */
    private void setImageType(ImageType type) {
        imageType = type;
    }

    /**
     * ViewPager 에 ImageView를 로딩하는 Adapter 구현
     */
    private class ProductImagePagerAdapter extends PagerAdapter {

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public int getCount() {
            return imageUrls == null ? 0 : imageUrls.length;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is sized to the imageWidth and imageHeight from updateImageSize, and
            // FIT_XY stretches the bitmap to exactly that box.
            final ImageView imageView = new ImageView(context);
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.width = imageWidth;
            params.height = imageHeight;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            // ViewPager 에 붙임.
            container.addView(imageView, 0);
            loadImage(position, imageView);

            return imageView;
        }

        public boolean isViewFromObject(View view, Object parent) {
            // The page key returned from instantiateItem is the ImageView itself.
            return ObjectUtils.equals(view, parent);
        }
    }

    private void loadImage(int position, ImageView imageView) {
        final ImageDownLoadListener listener = createLoadListener(position);
        ImageLoader.newRequester().load(imageUrls[position]).into(imageView, listener);

        // The listener is non-null only for page 0 when a TTI logger exists. The submit is
        // therefore marked once, after the request is issued.
        if (listener == null) {
            return;
        }

        final TtiLogger logger = getLogger();
        if (logger != null) {
            logger.markSubmit();
        }
    }

    private ImageDownLoadListener createLoadListener(int position) {
        // Only the first image is measured, because it is the one visible on display.
        if (position != 0) {
            return null;
        }

        final TtiLogger logger = getLogger();
        if (logger == null) {
            return null;
        }

        return ImageTimeListener.create(logger);
    }

    private TtiLogger getLogger() {
        return Falcon.getLogger(NPM_DDP_IMAGE_LOGGER);
    }
}
