/*
 * Shows one image at a time from a list of downloaded images and steps through them as the user
 * drags or flings sideways, like turning an object around. Drag distances and fling offsets all
 * pass through updateImagePosition. It adds them to a running total and changes the current index
 * once the total moves past a threshold from the last anchor. A fling runs a Scroller-driven
 * animation and then hands over to an endless spin animation, which continues until the next
 * touch-down clears it. Images are fetched when setImageList is called and are cached in an array
 * by index. setImageList must receive a non-empty list before any gesture or auto spin, because
 * imageList and drawables are read without checks.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import com.telvilia.mobile.commonui.widget.image.TouchImageView;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.List;

public class RotateAnimationView
		extends FrameLayout {
	/**
	 * Download callback bound to one list position, so each finished bitmap lands in its own slot
	 * of drawables.
	 */
	private class DrawableListener
			implements ImageDownLoadBitmapListener {
		int index;

		public DrawableListener(int index) {
			super();
			this.index=index;
		}

		@Override
		public void onDownloadCompleted(Bitmap bitmap) {
			// Only the first image is shown right away; later images appear when setPositionImage
			// next reaches their index.
			drawables[this.index]=new BitmapDrawable(getResources(),bitmap);
			// The first image is shown as soon as it arrives while the view is still on it
			if((this.index==0) && (currentIndex==0)) {
				rotationImageView.setImageDrawable(drawables[this.index]);
			}
		}
	}

	/**
	 * Index of the image on screen; kept in 0..size-1 by updateImagePosition.
	 */
	private int currentIndex=0;
	private Context context;
	/**
	 * One slot per URL in imageList, null until that image's download completes.
	 */
	private BitmapDrawable[] drawables=null;
	private GestureDetector gestureDetector;
	/**
	 * Ancestor type that must stop intercepting touches while this view is dragged; looked up in
	 * onAttachedToWindow.
	 */
	private Class disallowInterceptViewClass=null;
	/**
	 * Minimum horizontal fling speed in pixels per second; slower flings are ignored.
	 */
	private int flingThreshold;
	private Interpolator interpolator;
	private boolean infinityRotation=true;
	List imageList;
	private int maxFlingVelocity;
	private ViewGroup parentScrollView;
	private TouchImageView rotationImageView;
	/**
	 * Running sum of every scroll distance fed to updateImagePosition.
	 */
	private int scrollAccumulated;
	/**
	 * Value of scrollAccumulated at the last image change; the next change needs the sum to move
	 * more than the threshold away from it.
	 */
	private int scrollAnchor;
	private Scroller scroller;
	/**
	 * Scroller x position at the previous fling frame, used to turn absolute positions into
	 * per-frame distances.
	 */
	private int scrollStart=0;
	private GestureDetector.OnGestureListener gestureListener=new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1,
				MotionEvent e2,
				float velocityX,
				float velocityY) {
			// Flings at or below flingThreshold do nothing; faster ones are clamped to
			// ±maxFlingVelocity, keeping their sign.
			if(Math.abs(velocityX)>RotateAnimationView.this.flingThreshold) {
				if(Math.abs(velocityX)>RotateAnimationView.this.maxFlingVelocity) {
					RotateAnimationView.this.startFlingAnimation(velocityX>0 ? RotateAnimationView.this.maxFlingVelocity : -RotateAnimationView.this.maxFlingVelocity);
				}
				else {
					RotateAnimationView.this.startFlingAnimation(velocityX);
				}
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1,
				MotionEvent e2,
				float distanceX,
				float distanceY) {
			// distanceX is the movement since the previous scroll event, so each event adds only
			// its own share to the running total.
			RotateAnimationView.this.scrollBy(((int)distanceX));
			return true;
		}
	};

	public RotateAnimationView(Context context,
			AttributeSet attrs) {
		super(context,attrs);
		this.context=context;
		this.initView();
	}

	public RotateAnimationView(Context context,
			AttributeSet attrs,
			int defStyleAttr) {
		super(context,attrs,defStyleAttr);
		this.context=context;
		this.initView();
	}

	// Keeps rotating one step per repeat in the direction opposite to the given velocity's sign
	private void startSpinAnimation(float velocity) {
		// Uses only the sign of velocity: 500 gives -11 and -3 gives +11. Because 11 exceeds the
		// threshold of 10 used by scrollBy, every step changes the image by exactly one.
		final int step=-((int)((velocity/Math.abs(velocity))*11));
		this.scrollBy(step);
		Animation animation=new Animation() {};
		animation.setDuration(50L);
		animation.setInterpolator(new LinearInterpolator());
		// Repeats forever, one step every 50 ms, until clearAnimation runs on the next touch-down.
		animation.setRepeatCount(-1);
		animation.setRepeatMode(-1);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation anim) {
			}

			@Override
			public void onAnimationRepeat(Animation anim) {
				RotateAnimationView.this.scrollBy(step);
			}

			@Override
			public void onAnimationStart(Animation anim) {
			}
		});
		this.startAnimation(animation);
	}

	/**
	 * The Scroller computes the decelerating path. The animation only supplies frames, with the
	 * same duration and interpolator, so both finish together.
	 */
	private void startFlingAnimation(float velocity) {
		this.scrollStart=0;
		this.scroller.forceFinished(true);
		// The x limits cover almost the whole int range, so the fling is never stopped by bounds.
		this.scroller.fling(0,0,(int)-velocity,0,-2147483647,Integer.MAX_VALUE,0,0);
		// Faster flings need more distance per image change. For example, velocity 4000 with a
		// 2000 ms duration gives 4000/2000*10 = 20.
		final int threshold=((int)Math.abs(velocity/this.scroller.getDuration()*10.0F));
		final float spinVelocity=velocity;
		Animation animation=new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime,
					Transformation transformation) {
				// Each frame passes the distance moved since the previous frame, not the absolute
				// position.
				if(RotateAnimationView.this.scroller.computeScrollOffset()) {
					RotateAnimationView.this.updateImagePosition(RotateAnimationView.this.scroller.getCurrX()-RotateAnimationView.this.scrollStart,threshold);
					RotateAnimationView.this.scrollStart=RotateAnimationView.this.scroller.getCurrX();
				}
				// After the fling ends the view keeps spinning
				if(interpolatedTime==1.0F) {
					RotateAnimationView.this.startSpinAnimation(spinVelocity);
				}
			}
		};
		animation.setDuration(this.scroller.getDuration());
		animation.setInterpolator(this.interpolator);
		this.startAnimation(animation);
	}

	/**
	 * Both constructors funnel here; it builds the scroller, the full-size image child and the
	 * gesture detector.
	 */
	private void initView() {
		ViewConfiguration configuration=ViewConfiguration.get(this.context);
		// 800 dp per second in pixels; with density 3 that is 2400.
		this.flingThreshold=((int)(800*this.context.getResources().getDisplayMetrics().density));
		this.maxFlingVelocity=configuration.getScaledMaximumFlingVelocity();
		this.interpolator=new DecelerateInterpolator();
		this.scroller=new Scroller(this.context,this.interpolator);
		this.rotationImageView=new TouchImageView(this.context);
		FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1,-1);
		this.rotationImageView.setLayoutParams(params);
		this.addView(this.rotationImageView);
		this.gestureDetector=new GestureDetector(this.context,this.gestureListener);
		// Long press detection is off.
		this.gestureDetector.setIsLongpressEnabled(false);
		this.setInfinityRotation(true);
	}

	private void loadAllImages() {
		int index;
		for(index=0; index<this.imageList.size(); ++index) {
			this.setDownLoadImage(index);
		}
	}

	/**
	 * Drag scrolling uses a fixed threshold of 10 pixels per image change.
	 */
	private void scrollBy(int distance) {
		this.updateImagePosition(distance,10);
	}

	private void setDownLoadImage(int index) {
		ImageLoader.newRequester().load((String)this.imageList.get(index)).into(new DrawableListener(index));
	}

	/**
	 * If the image has not arrived yet, its download is requested again and the current picture
	 * stays on screen.
	 */
	private void setPositionImage(int index) {
		if(this.drawables[index]==null) {
			this.setDownLoadImage(index);
		}
		else {
			this.rotationImageView.setImageDrawable(this.drawables[index]);
		}
	}

	// Moves to the next or previous image once the accumulated scroll passes the threshold
	private void updateImagePosition(int distance,
			int threshold) {
		// When the sum is zero the anchor is set to zero, so the next move is measured from zero.
		if(this.scrollAccumulated==0) {
			this.scrollAnchor=this.scrollAccumulated;
		}
		this.scrollAccumulated+=distance;
		// Example: with anchor 0, moves of +6 and then +6 give 12 > 10, so the index goes up by
		// one and the anchor becomes 12. With infinite rotation the index wraps around at both
		// ends; otherwise it is clamped to the first and last image.
		if(this.scrollAccumulated-this.scrollAnchor>threshold) {
			++this.currentIndex;
			if(this.infinityRotation) {
				this.currentIndex=this.currentIndex%this.imageList.size();
			}
			else if(this.currentIndex==this.imageList.size()) {
				this.currentIndex=this.imageList.size()-1;
			}
			this.scrollAnchor=this.scrollAccumulated;
		}
		else if(this.scrollAnchor-this.scrollAccumulated>threshold) {
			--this.currentIndex;
			if(this.infinityRotation) {
				if(this.currentIndex<0) {
					this.currentIndex=this.imageList.size()-1;
				}
			}
			else if(this.currentIndex<0) {
				this.currentIndex=0;
			}
			this.scrollAnchor=this.scrollAccumulated;
		}
		// Called even when the index did not change, which can re-request a missing image.
		this.setPositionImage(this.currentIndex);
	}

	public TouchImageView getRotationImageView() {
		return this.rotationImageView;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The class test starts at the grandparent; if the chain of parents ends with no match,
		// nothing is stored.
		if(this.disallowInterceptViewClass!=null) {
			ViewParent parent=this.getParent();
			do {
				if(parent==null) {
					return;
				}
				parent=parent.getParent();
			} while(!this.disallowInterceptViewClass.isInstance(parent));
			// The matching ancestor is cast to ScrollView, so the class given to
			// setDisallowInterceptTouchEventView must be ScrollView or a subclass of it.
			this.parentScrollView=((ScrollView)parent);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch(event.getAction()) {
			// On touch-down the scroll ancestor is told not to steal the gesture, and any fling or
			// spin animation is stopped.
			case 0: {
				if(this.parentScrollView!=null) {
					this.parentScrollView.requestDisallowInterceptTouchEvent(true);
				}
				this.clearAnimation();
				break;
			}
			// On touch-up the scroll ancestor may intercept again.
			case 1: {
				if(this.parentScrollView!=null) {
					this.parentScrollView.requestDisallowInterceptTouchEvent(false);
				}
			}
		}
		// A nearly unzoomed image is reset; a zoomed one keeps its touches
		if(this.rotationImageView.getScale()!=1.0F) {
			if(!(this.rotationImageView.getScale()<1.004F)) {
				return false;
			}
			this.rotationImageView.resetZoom();
		}
		// Every event that reaches this point is fed to the detector, which drives onScroll and
		// onFling.
		this.gestureDetector.onTouchEvent(event);
		return super.onInterceptTouchEvent(event);
	}

	/**
	 * Must be called before the view is attached, because the ancestor lookup happens only in
	 * onAttachedToWindow. An unknown class name is logged and leaves any earlier value in place.
	 */
	public void setDisallowInterceptTouchEventView(String className) {
		if(className!=null) {
			try {
				this.disallowInterceptViewClass=Class.forName(className);
				return;
			}
			catch(ClassNotFoundException e) {
				new InternalLogImpl().log(this.getClass(),e);
			}
		}
	}

	/**
	 * A null or empty list is ignored and the previous list is kept. Otherwise a fresh drawable
	 * array is made and every image is requested at once.
	 */
	public void setImageList(List<String> imageList) {
		if(CollectionUtil.isEmpty(imageList)) {
			return;
		}
		this.imageList=imageList;
		this.drawables=new BitmapDrawable[this.imageList.size()];
		this.loadAllImages();
	}

	public void setInfinityRotation(boolean infinityRotation) {
		this.infinityRotation=infinityRotation;
	}

	/**
	 * Spins with step -11 every 50 ms until the next touch-down.
	 */
	public void startAutoSpin() {
		this.startSpinAnimation(1.0F);
	}
}
