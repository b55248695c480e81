package com.telvilia.mobile.commonui.widget.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * resetPosition(true) puts the slide position at 0 and resetPosition(false) at initialOffset.
 * Animations move between these two values and report each step to the OnSlideListener.
 */
public class SlidingScrollController implements AbsListView.OnScrollListener {

	/**
	 * 드래그나 플링 등의 임계점 (px 단위)
	 * 드래그를 허용하는 최대 범위
	 * 플링속도
	 */
	private int dragLimit, flingVelocity;
	/** 경계선(초기 위치) */
	private int initialOffset;
	private int slideThreshold;
	/**
	 * 리스트 뷰의 현재 슬라이드 위치
	 */
	private float slidePosition = 0, accumulatedDrag = 0;
	private ListView listView;

	private float density;

	/** 이전 터치이벤트의 좌표 */
	private float lastTouchY;
	/** Slop distance (px). 이보다 큰 위치이동은 드래그로 처리하지 않는다. */
	private int touchSlop;

	/** 스크롤 상태 */
	private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;


	/** 리스트 '펼침' 가능 여부 */
	private boolean slideEnabled = true;
	private Context context;
	private GestureDetector gestureDetector;
	private ValueAnimator animator;
	private OnSlideListener slideListener;

	/**
	 * This interface is responsible for notify a clinet of current slide position
	 * 클라이언트에게 슬라이드중 상태에 대한 업데이트를 던져준다
	 */
	public interface OnSlideListener {
		void onSlideScrollY(float position);
	}

	public SlidingScrollController(Context context, int offset, OnSlideListener slideListener) {
		this.context = context;
		this.initialOffset = offset;
		this.slideListener = slideListener;

		density = context.getResources().getDisplayMetrics().density;
		// This is 25 dp in pixels, e.g. density 2 gives 50 px.
		touchSlop = (int) (25 * density);
		initGestureDetector();
	}

	private int getFlingVelocity() {
		return flingVelocity;
	}

	public float getSlidePosition() {
		return slidePosition;
	}

	public void setSlidePosition(float position) {
		slidePosition = position;
	}

	public void setInitialOffset(int offset) {
		initialOffset = offset;
	}

	public int getInitialOffset() {
		return initialOffset;
	}

	public void setSlideThreshold(int threshold) {
		slideThreshold = threshold;
	}

	public ListView getListView() {
		return listView;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * 리스트 스크롤(슬라이드)가 필요한 경우 true를 반환한다
	 *
	 * @return whether the list can scroll considering the possibility of list scrolling/sliding
	 */
	public boolean canScrollList() {
		if (listView == null)
			return false;

		final ListAdapter adapter = listView.getAdapter();

		if (adapter == null) {
			return false;
		}

		final int childCount = listView.getChildCount();
		if( childCount == 0) return false;
		
		final int firstVisiblePosition = listView.getFirstVisiblePosition();

		// 리스트가 이미 처음으로 스크롤 된 상태라면 무조건 true
		if( firstVisiblePosition != 0) return true;

		/** 현재 화면에 보여지고있는 아이템의 전체 높이계산 : 이 리스트가 화면을 가득 차지하고 있는지 여부의 판단 근거 */
		final int count = adapter.getCount();
		int visibleHeight = 0;

		// Since firstVisiblePosition is 0 here, this is one past the last shown position.
		final int lastVisiblePosition = firstVisiblePosition + childCount;
		for( int i=0; i<childCount; ++i) {
			final View view = listView.getChildAt(i);
			visibleHeight += view.getHeight();
		}

		/** 아이템의 전체 가시면 높이가 리스트뷰의 높이와 동일하거나 그보다 작다면 스크롤할 필요가 없기 때문에 false를 반환한다 */
		if( lastVisiblePosition >= count && visibleHeight <= listView.getHeight() + initialOffset) {
			return false;
		}
		return true;
	}
	
	/**
	 * 슬라이드 위치를 재설정합니다. 즉시 반영됩니다. (애니메이션 없음)
	 * param opened expand when true, collapse when false
	 */
	public void resetPosition(boolean opened) {
		cancelAnimation();

		// Without a listener, only the animation is cancelled. The slide position is not changed.
		if (slideListener == null) {
			return;
		}

		// 리스트 펼침
		if (opened) {
			setSlidePosition(0);
			slideListener.onSlideScrollY(0);
		} // 리스트 접기
		else {
			setSlidePosition(initialOffset);
			slideListener.onSlideScrollY((int) initialOffset);
		}
	}

	/**
	 * 리스트의 위치를 재설정한다 (애니메이션 설정)
	 * param opened expand when true, collapse when false
	 */
	public void animateReset(boolean opened) {
		startAnimation(opened, false, 0);
	}

	public void animateSlide(boolean toHideList, boolean flingFlag) {
		startAnimation(toHideList, flingFlag, 0);
	}

	/**
	 * 슬라이딩 상태를 마칩니다
	 *
	 * @param hideList  true when to hide slide with animation (toward 0), otherwise false
	 * @param flingFlag true when to restore original position considering user fling motion, otherwise false
	 */
	private void startAnimation(final boolean hideList, boolean flingFlag, float velocityY) {
		final float currentPosition = getSlidePosition();
		int velocity = getFlingVelocity();

		// 애니메이션 구현 : 네가지 case 지원
		// 1) 처음으로 리스트 뷰를 숨기는 경우 : 축소/슬라이드 (position, position-더할 값)
		// 2) 이미 숨겨진 리스트를 중간 정지 후 애니메이션 없이 원상태로 전환
		// 3) 리스트 중간이나 접혀진 상태에서 사용자가 '플링 동작' 을 이용해 기존 상태로 바꾸기원하는 경우
		// 4) '드래그 -> (중간 정지)' 인 상태 후 손가락을 뗌으로써 다시 처음 위치로 복귀

		final float dy;
		// case 1)
		if (hideList) {
			dy = -currentPosition;
		} else {
			// case 2) 3) 4)
			dy = initialOffset - currentPosition;
		}

		// 현재 위치에서 이동할 픽셀 거리 --> 변동 사항이 없다면 애니메이션 종료
		if (!flingFlag && currentPosition == currentPosition + dy) {
			return;
		}
		cancelAnimation();

		final float[] values = new float[] { currentPosition, currentPosition + dy };
		animator = ValueAnimator.ofFloat(values);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			public void onAnimationUpdate(ValueAnimator animation) {
				final float position = (Float) animation.getAnimatedValue();
				setSlidePosition(position);
				slideListener.onSlideScrollY(position);
			}
		});
		int duration = 200;

		// Duration and list scrolling are tuned only while the list is at its top and sliding is
		// enabled.
		if (listView != null && slideEnabled && listView.getFirstVisiblePosition() == 0) {
			// 드래그 중지하고 손가락 떼는 경우 : dy <= 0
			// 나타나는 애니메이션의 속도 조절
			if (dy <= 0) {
				// Only a positive velocityY above flingVelocity shortens the run. Example:
				// velocity 800, velocityY 1600 gives 200 * 0.5 = 100 ms. The 0 passed by non-fling
				// callers keeps 200 ms.
				if (velocity < velocityY) {
					duration = (int) (duration * Math.abs((float) velocity / velocityY));
				}
			} else {
				final View firstChild = listView.getChildAt(0);
				final int firstBottom = (firstChild != null ? firstChild.getBottom() : 0);

				final int slideViewHeight = (int) dy;
				// Example: dy 300, threshold 100, firstBottom 250. Since 200 < 250, the list
				// scrolls by 200 px over 500 ms.
				final int adjustment = (slideViewHeight - slideThreshold < firstBottom) ? (int) (slideViewHeight - slideThreshold) : 0;
				if (adjustment > 0) {
					listView.smoothScrollBy(adjustment, 500);
				}
			}
		}

		animator.setDuration(duration);
		animator.start();
	}

	private void cancelAnimation() {
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
	}

	/**
	 * 사용자의 퀵 드래그(플링) 액션을 감지한다
	 */
	private void initGestureDetector() {
		// This is 400 dp/s, truncated after the first product. Example: density 2.625 gives 525 *
		// 2 = 1050.
		flingVelocity = (int) (200 * density) * 2;

		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			public boolean onDown(MotionEvent e) {
				accumulatedDrag = 0;
				return true;
			}

			/**
			 * 세로 플링 속도가 임계값을 넘으면 방향에 따라 슬라이드 애니메이션을 시작한다
			 */
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
				final boolean reset;
				// A downward fling animates toward 0, an upward one toward initialOffset. Slower
				// flings are left to the list.
				if (vY > flingVelocity) {
					reset = true;
				} else if (vY < -flingVelocity) {
					reset = false;
				} else {
					return false;
				}

				startAnimation(reset, true, vY);
				return true;
			}

			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				return false;
			}
		});
	}

	/**
	 * 현재 터치된 좌표값에 따라 '축소' 와 '확장' 을 결정짓는 핵심 메소드
	 *
	 * @param v 이벤트를 수신한 뷰
	 * @param ev 발생된 터치 이벤트
	 */
	public boolean handleTouch(View v, MotionEvent ev) {
		// The mask drops the pointer index bits, so secondary pointer events fall through the
		// switch.
		final int action = ev.getAction() & MotionEvent.ACTION_MASK;

		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			// 이벤트 전달 중단, skip rest work
			if (gestureDetector.onTouchEvent(ev))
				return false;

			break;
		case MotionEvent.ACTION_MOVE:
			// 리스트가 터치 스크롤 중이 아니면 '확장' 을 처리하지 않는다
			if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL)
				break;

			// A jump larger than touchSlop in one event is not counted as drag.
			if (touchSlop < Math.abs(ev.getY() - lastTouchY)) {
				break;
			}

			// Drag accumulates only while the slide position is below 1. Moving the finger up
			// increases accumulatedDrag.
			if (slidePosition < 1) {
				accumulatedDrag -= ev.getY() - lastTouchY;

				// 터치 시작시 디폴트 위치로 되돌리는 경우 반드시 드래그의 임계값을 만드는 것이 필요
				if (accumulatedDrag > initialOffset * 2 - dragLimit) {
					// 초기 위치와 동일하게 만들기
					slidePosition = 1;
					// Setting the position to 1 first makes later moves reset accumulatedDrag
					// instead of starting the animation again. The animation then runs from 1 to
					// initialOffset.
					startAnimation(false, true, 0);
				}
			} else {
				// reset
				accumulatedDrag = 0;
			}

			break;
		}

		/** 이벤트 감지를 위해 저장 */
		lastTouchY = ev.getY();

		// Every event reaches the detector, so fling velocity is measured over the whole gesture.
		return gestureDetector != null && gestureDetector.onTouchEvent(ev);
	}

	/** ---------------------------- Ability to be a scroll listener starts --------------------------------*/
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		final View firstChild = view != null && view.getChildAt(firstVisibleItem) != null ? view.getChildAt(firstVisibleItem) : null;
		// With no child found, firstBottom is 0, so any positive slideThreshold skips the block.
		final int firstBottom = (firstChild != null ? firstChild.getBottom() : 0);

		if (slideThreshold <= firstBottom) {
			if (firstVisibleItem == 0 && slidePosition >= initialOffset && initialOffset > 0) {
				// 뷰가 원상 복구 되지 않았다면 애니메이션으로 처리하도록 유도
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					// Dropping just below initialOffset keeps this branch from firing again on the
					// next scroll. animateSlide(true) then runs toward 0.
					slidePosition = initialOffset - 1;
					animateSlide(true, true);
					return;
				}
			}

			// 슬라이드 안 된 경우, 이미 슬라이드가 완료된 이후에 처리할 코드. 즉시 원상 복구
			if (firstVisibleItem == 0 && slidePosition != 0) {
				resetPosition(true);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public int getScrollState() {
		return scrollState;
	}

	public boolean isFullyOpen() {
		return slidePosition == initialOffset;
	}
	/** ---------------------------- Ability to be a scroll listener ends --------------------------------*/

	/**
	 * Set maximum drag distance
	 * 
	 * @param dragLimit
	 *            maximum drag threshold
	 */
	public void setDragLimit(int dragLimit) {
		this.dragLimit = dragLimit;
	}

	/**
	 * Enable or disable sliding
	 * @param enabled true to enable sliding
	 */
	public void setSlideEnabled(boolean enabled) {
		slideEnabled = enabled;
	}
}
