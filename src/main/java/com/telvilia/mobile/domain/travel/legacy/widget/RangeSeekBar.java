/*
 * Draws a two-thumb range slider on an ImageView and turns touches into a selected range. Both
 * thumbs are kept as fractions from 0 to 1 of the track, with min never above max. initRange sets
 * the absolute bounds, and the fractions are mapped to screen x for drawing and hit tests, and to
 * values of the bounds' Number type for the getters and the listener. onTouchEvent picks the thumb
 * under the finger, moves it through trackTouchEvent, and reports the range on release, or on
 * every move when notifyWhileDragging is set.
 */
package com.telvilia.mobile.domain.travel.legacy.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.telvilia.mobile.commonui.R;

import java.math.BigDecimal;

public class RangeSeekBar extends ImageView {


	public static final int DEFAULT_COLOR = Color.argb(0xFF, 0, 0x73, 0xe9);
	/**
	 * Mask and shift pull the pointer index out of a multi-touch action value.
	 */
	public static final int ACTION_POINTER_INDEX_MASK = 0x0000ff00, ACTION_POINTER_INDEX_SHIFT = 8;
	public static final int INVALID_POINTER_ID = 0xff;

	public static final int ACTION_POINTER_UP = 0x6;

	private OnRangeSeekBarChangeListener listener;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Bitmap thumbNormalBitmap =
			BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_normal);
	private final Bitmap thumbPressedBitmap =
			BitmapFactory.decodeResource(getResources(), R.drawable.seek_thumb_pressed);

	private final float thumbWidth = thumbNormalBitmap.getWidth();
	private final float thumbHalfWidth = 0.5f * thumbWidth;
	private final float thumbHalfHeight = 0.5f * thumbNormalBitmap.getHeight();
	/**
	 * The track is drawn 30% as thick as half the thumb height.
	 */
	private final float trackHeight = thumbHalfHeight * 0.3f;

	/**
	 * An inset of half the thumb width keeps a thumb at either end of the range fully inside the
	 * view.
	 */
	private final float thumbInset = thumbHalfWidth;

	private final RectF trackRect = new RectF(0, 0, 0, 0);

	private Thumb pressedThumb = null;
	private boolean notifyWhileDragging = false;
	/**
	 * The pointer whose x drives the thumb; it changes when a second finger goes down or the
	 * active one lifts.
	 */
	private int activePointerId = INVALID_POINTER_ID;
	private double normalizedMinValue = 0d;
	private double normalizedMaxValue = 1d;
	private Number absoluteMinValue, absoluteMaxValue;
	private float touchX;
	private double doubleMinValue, doubleMaxValue;
	private NumberType numberType;
	private int touchSlop;
	private boolean dragging;

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRange(Integer.valueOf(0), Integer.valueOf(100));
	}

	public RangeSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initRange(Integer.valueOf(0), Integer.valueOf(100));
	}

	public void initRange(Number absoluteMinValue, Number absoluteMaxValue) {
		this.absoluteMinValue = absoluteMinValue;
		this.absoluteMaxValue = absoluteMaxValue;
		// Bounds are cached as doubles so all mapping runs in double arithmetic. The Number type
		// is taken from the minimum alone, and an unsupported type makes this call throw
		// IllegalArgumentException.
		doubleMinValue = absoluteMinValue.doubleValue();
		doubleMaxValue = absoluteMaxValue.doubleValue();
		try {
			numberType = NumberType.fromNumber(absoluteMinValue);
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException(e);
		}
		setFocusable(true);
		setFocusableInTouchMode(true);
		initTouchSlop();
	}
	private void disallowParentIntercept() {
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void drawThumb(float screenCoord, boolean pressed, Canvas canvas) {
		canvas.drawBitmap(pressed ? thumbPressedBitmap : thumbNormalBitmap
				, screenCoord - thumbHalfWidth, getHeight() * 0.5f - thumbHalfHeight, paint);
	}

	private Thumb getPressedThumb(float touchX) {
		boolean minThumbPressed = isInThumbRange(touchX, normalizedMinValue);
		boolean maxThumbPressed = isInThumbRange(touchX, normalizedMaxValue);
		// When the thumbs overlap, both are hit. A touch right of the view's middle picks MIN so
		// it can move left, and one on the left picks MAX so it can move right, since the setters
		// keep min at or below max and would block the other direction.
		if (minThumbPressed && maxThumbPressed) {
			return (touchX / getWidth() > 0.5f) ?
					Thumb.MIN : Thumb.MAX;
		} else if (minThumbPressed) {
			return Thumb.MIN;
		} else if (maxThumbPressed) {
			return Thumb.MAX;
		} else {
			return null;
		}
	}

	private void initTouchSlop() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	private boolean isInThumbRange(float touchX, double normalizedThumbValue) {
		float screenCoord = normalizedToScreenX(normalizedThumbValue);
		// A touch hits a thumb when it lies within half a thumb width of the thumb's center, so
		// the hit zone is as wide as the bitmap.
		return Math.abs(touchX - screenCoord) <= thumbHalfWidth;
	}

	private float normalizedToScreenX(double normalizedThumbValue) {
		// Example: width 300 and thumb width 40 give an inset of 20, so a fraction of 0.5 maps to
		// 20 + 0.5 * 260 = 150.
		return (float) (thumbInset + normalizedThumbValue
				* (getWidth() - 2 * thumbInset));
	}

	private Number normalizedToValue(double normalized) {
		// Example: for Integer bounds 0 to 100, a fraction of 0.555 gives 55.5, which toNumber
		// casts to 55.
		double v = doubleMinValue + normalized * (doubleMaxValue - doubleMinValue);
		return numberType.toNumber(v);
	}

	private void onSecondaryPointerUp(MotionEvent ev) {
		final int pointerIndex = (ev.getAction() & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;

		final int pointerId = ev.getPointerId(pointerIndex);
		if (pointerId == activePointerId) {
			// Only the first two pointers are handled: when the active pointer lifts, tracking
			// moves to the other of indices 0 and 1.
			final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
			touchX = ev.getX(newPointerIndex);
			activePointerId = ev.getPointerId(newPointerIndex);
		}
	}
	private double screenToNormalized(float screenCoord) {
		int width = getWidth();
		// A view no wider than both insets has no usable track, so every touch maps to 0 instead
		// of dividing by zero or a negative width.
		if (width <= 2 * thumbInset) {
			return 0d;
		} else {
			double result = (screenCoord - thumbInset) / (width - 2 * thumbInset);
			// Example: with width 300 and inset 20, x = 160 gives 140 / 260 ≈ 0.538, while x = 10
			// gives -0.04 and is clamped to 0.
			return Math.min(1d, Math.max(0d, result));
		}
	}

	private void trackTouchEvent(MotionEvent event) {
		// Reads the active pointer, so a finger that took over keeps moving the same pressed
		// thumb.
		final int pointerIndex = event.findPointerIndex(activePointerId);
		final float x = event.getX(pointerIndex);
		if (Thumb.MIN.equals(pressedThumb)) {
			setNormalizedMinValue(screenToNormalized(x));
		} else if (Thumb.MAX.equals(pressedThumb)) {
			setNormalizedMaxValue(screenToNormalized(x));
		}
	}

	private double valueToNormalized(Number value) {
		// Equal bounds would divide by zero, so every value maps to 0.
		if (0 == doubleMaxValue - doubleMinValue) {
			return 0d;
		}
		return (value.doubleValue() - doubleMinValue) / (doubleMaxValue - doubleMinValue);
	}

	public Number getAbsoluteMaxValue() {
		return absoluteMaxValue;
	}

	public Number getAbsoluteMinValue() {
		return absoluteMinValue;
	}

	public Number getSelectedMaxValue() {
		return normalizedToValue(normalizedMaxValue);
	}

	public Number getSelectedMinValue() {
		return normalizedToValue(normalizedMinValue);
	}

	void startDragging() {
		dragging = true;
	}

	void stopDragging() {
		dragging = false;
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The track runs from one inset to the other and is centered vertically with trackHeight
		// thickness.
		trackRect.set(thumbInset, (getHeight() - trackHeight) * 0.5f
				, getWidth() - thumbInset, (getHeight() + trackHeight) * 0.5f);
		RectF rect = trackRect;
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.GRAY);
		paint.setAntiAlias(true);
		canvas.drawRect(rect, paint);
		// The same rect is narrowed to the two thumbs to paint the selected segment over the grey
		// track; thumbs are drawn last so they sit on top.
		rect.left = normalizedToScreenX(normalizedMinValue);
		rect.right = normalizedToScreenX(normalizedMaxValue);
		paint.setColor(DEFAULT_COLOR);
		canvas.drawRect(rect, paint);
		drawThumb(normalizedToScreenX(normalizedMinValue), Thumb.MIN.equals(pressedThumb), canvas);
		drawThumb(normalizedToScreenX(normalizedMaxValue), Thumb.MAX.equals(pressedThumb), canvas);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width falls back to 200 px only when the parent leaves it unspecified; height is the
		// thumb bitmap height, capped by any size the parent gives.
		int width = 200;
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(widthMeasureSpec)) {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = thumbNormalBitmap.getHeight();
		if (MeasureSpec.UNSPECIFIED != MeasureSpec.getMode(heightMeasureSpec)) {
			height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable parcel) {
		// The cast relies on onSaveInstanceState below returning a Bundle. Only the two fractions
		// are restored; the absolute bounds are not part of the saved state.
		Bundle bundle = (Bundle) parcel;
		super.onRestoreInstanceState(bundle.getParcelable("SUPER"));
		normalizedMinValue = bundle.getDouble("MIN");
		normalizedMaxValue = bundle.getDouble("MAX");
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle bundle = new Bundle();
		bundle.putParcelable("SUPER", super.onSaveInstanceState());
		bundle.putDouble("MIN", normalizedMinValue);
		bundle.putDouble("MAX", normalizedMaxValue);
		return bundle;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		int pointerIndex;
		final int action = event.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// The newest pointer becomes active. If the touch misses both thumbs, the event
				// goes to ImageView handling and nothing is dragged.
				activePointerId = event.getPointerId(event.getPointerCount() - 1);
				pointerIndex = event.findPointerIndex(activePointerId);
				touchX = event.getX(pointerIndex);
				pressedThumb = getPressedThumb(touchX);
				if (pressedThumb == null)
					return super.onTouchEvent(event);

				// On a hit, dragging starts at once and the thumb jumps to the finger.
				setPressed(true);
				invalidate();
				startDragging();
				trackTouchEvent(event);
				disallowParentIntercept();
				break;
			case MotionEvent.ACTION_MOVE:
				if (pressedThumb != null) {

					if (dragging) {
						trackTouchEvent(event);
					} else {
						pointerIndex = event.findPointerIndex(activePointerId);
						final float x = event.getX(pointerIndex);

						// When not already dragging, a drag starts only after the finger moves
						// sideways more than the system touch slop from touchX.
						if (Math.abs(x - touchX) > touchSlop) {
							setPressed(true);
							invalidate();
							startDragging();
							trackTouchEvent(event);
							disallowParentIntercept();
						}
					}

					// The listener hears each move only when opted in; otherwise it hears only the
					// release.
					if (notifyWhileDragging && listener != null) {
						listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					trackTouchEvent(event);
					stopDragging();
					setPressed(false);
				} else {
					// A release without a drag still moves the pressed thumb, if any, to the
					// release point.
					startDragging();
					trackTouchEvent(event);
					stopDragging();
				}
				pressedThumb = null;
				invalidate();
				// The listener is told the range after every release handled here, even if nothing
				// moved.
				if (listener != null) {
					listener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
				}
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A new finger takes over tracking while pressedThumb stays, so it moves the thumb
				// already held.
				final int index = event.getPointerCount() - 1;
				touchX = event.getX(index);
				activePointerId = event.getPointerId(index);
				invalidate();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				onSecondaryPointerUp(event);
				invalidate();
				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					stopDragging();
					setPressed(false);
				}
				invalidate();
				break;
		}
		return true;
	}

	public void setNormalizedMaxValue(double value) {
		// Clamped into the range from the current min to 1; for example, with min at 0.4, asking
		// for 0.2 gives 0.4.
		normalizedMaxValue = Math.max(0d, Math.min(1d, Math.max(value, normalizedMinValue)));
		invalidate();
	}

	public void setNormalizedMinValue(double value) {
		// Clamped into the range from 0 to the current max, so the thumbs can meet but never
		// cross.
		normalizedMinValue = Math.max(0d, Math.min(1d, Math.min(value, normalizedMaxValue)));
		invalidate();
	}

	public void setNotifyWhileDragging(boolean flag) {
		notifyWhileDragging = flag;
	}

	public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener listener) {
		this.listener = listener;
	}

	public void setSelectedMaxValue(Number value) {
		// With equal bounds, the max thumb goes to the right end here and the min thumb to the
		// left end below.
		if (0 == doubleMaxValue - doubleMinValue) {
			setNormalizedMaxValue(1d);
		} else {
			setNormalizedMaxValue(valueToNormalized(value));
		}
	}

	public void setSelectedMinValue(Number value) {
		if (0 == doubleMaxValue - doubleMinValue) {
			setNormalizedMinValue(0d);
		} else {
			setNormalizedMinValue(valueToNormalized(value));
		}
	}

	private static enum Thumb {
		MIN, MAX
	}

	public interface OnRangeSeekBarChangeListener {
		public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Number minValue, Number maxValue);
	}

	/**
	 * Records the boxed type of the bounds so selected values come back as the same type.
	 */
	private static enum NumberType {
		LONG, DOUBLE, INTEGER, FLOAT, SHORT, BYTE, BIG_DECIMAL;

		public static <E extends Number> NumberType fromNumber(E value) throws IllegalArgumentException {
			if (value instanceof Long) {
				return LONG;
			}
			if (value instanceof Double) {
				return DOUBLE;
			}
			if (value instanceof Integer) {
				return INTEGER;
			}
			if (value instanceof Float) {
				return FLOAT;
			}
			if (value instanceof Short) {
				return SHORT;
			}
			if (value instanceof Byte) {
				return BYTE;
			}
			if (value instanceof BigDecimal) {
				return BIG_DECIMAL;
			}
			throw new IllegalArgumentException("Number class '" + value.getClass().getName() +
					"' is not supported");
		}

		/**
		 * Narrow types are made by casting, which drops the fraction; BigDecimal goes through
		 * valueOf(double).
		 */
		public Number toNumber(double value) {
			switch (this) {
				case LONG:
					return Long.valueOf((long) value);
				case DOUBLE:
					return Double.valueOf(value);
				case INTEGER:
					return Integer.valueOf((int) value);
				case FLOAT:
					return Float.valueOf((float) value);
				case SHORT:
					return Short.valueOf((short) value);
				case BYTE:
					return Byte.valueOf((byte) value);
				case BIG_DECIMAL:
					return BigDecimal.valueOf(value);
			}
			throw new InstantiationError("can't convert " + this + " to a Number object");
		}
	}

}
