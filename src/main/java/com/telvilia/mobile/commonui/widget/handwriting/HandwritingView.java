/*
 * Drawing surface that turns touch strokes into Line objects. A down event starts a line tied to
 * one pointer, moves extend its path with quadratic curves, and lifting that pointer paints the
 * line onto an off-screen bitmap and notifies the listener. onDraw shows that bitmap with the
 * unfinished line on top. The lines deque is the source of truth: clear and undo rebuild the
 * bitmap by replaying it, waiting for layout if the view has no size yet.
 */
package com.telvilia.mobile.commonui.widget.handwriting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.R;

import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;

public class HandwritingView extends View implements HandwritingPad {
    /**
     * Stroke in progress; it is already in lines and is drawn directly by onDraw until its pointer
     * lifts.
     */
    private Line currentLine;

    /**
     * Back buffer of committed strokes; stays null until the view has a non-zero size.
     */
    private Bitmap bitmap;

    private Canvas canvas;

    private float strokeWidth;

    private int strokeColor;

    private HandwritingListener listener;
    
    /**
     * -1 while no stroke is active; continueStroke ignores moves in that state.
     */
    private int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * Lines in drawing order; undo removes from the tail.
     */
    private final Deque lines = new LinkedList();

    /**
     * Previous touch point, used as the curve control point on the next move.
     */
    private float lastX = 0.0F;

    private float lastY = 0.0F;

    /**
     * Filled by getGlobalVisibleRect whenever the bitmap is rebuilt, then tested in
     * invalidateStroke.
     */
    private final Rect globalRect = new Rect();

    public HandwritingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    /**
     * Handwriting을 실제로 입력하는 곳. View의 영역에서 입력 받음.
     * @param event
     *  - Motion Event.
     * @return boolean
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            // 스트로크 시작.
            case MotionEvent.ACTION_DOWN: {
                if (parent != null) {
                    // Keeps a scrolling parent from taking over the gesture mid-stroke; released
                    // again on UP or CANCEL.
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                this.startStroke(event);

                break;
            }
            // 스트롤크 계속.
            case MotionEvent.ACTION_MOVE: {
                this.continueStroke(event);
                break;
            }
            // 스트로크 계속에서 전환.
            case MotionEvent.ACTION_POINTER_UP: {
                // A second finger lifting ends the stroke only if it is the tracked pointer.
                this.onPointerUp(event);
                break;
            }
            // 스트로크 끝1.
            case MotionEvent.ACTION_CANCEL:
            // 스트로크 끝2.
            case MotionEvent.ACTION_UP: {
                this.onPointerUp(event);
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }

                break;
            }

            // 터치 관련 기본 처리.
            default: {
                // Other actions, such as a second finger going down, get default handling and
                // start no new stroke.
                return super.onTouchEvent(event);
            }
        }

        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }
    
    /**
     * 활성 포인터가 떨어지면 현재 선을 캔버스에 그리고 스트로크를 끝낸다.
     */
    private void onPointerUp(MotionEvent event) {
        if (event.getPointerId(event.getActionIndex()) == this.activePointerId) {
            if (this.currentLine != null && this.canvas != null) {
                // If canvas is still null, the line stays only in lines and reaches the bitmap
                // when it is rebuilt.
                this.currentLine.draw(this.canvas);
            }

            this.currentLine = null;
            this.activePointerId = -1;
            if (this.listener != null) {
                // Fires on every end of the tracked stroke, cancel included.
                this.listener.onHandwritingAvailable();
            }
        }

    }

    // 생성자에서 먼저 실행됨.
    private void init(Context context, AttributeSet attr) {
        if (!this.isInEditMode()) {
            // Default of 2dp in pixels; density 3 gives 6px.
            this.strokeWidth = 2.0F * this.getContext().getResources().getDisplayMetrics().density;
            this.strokeColor = -16777216;
            if (attr != null) {
                // xml 속성에서 선 굵기와 색을 읽어옴.
                TypedArray a = context.getTheme().obtainStyledAttributes(attr, R.styleable.Handwriting, 0, 0);
                // XML values override the defaults only when the attribute is present.
                this.strokeWidth = a.getDimension(R.styleable.Handwriting_strokeWidth, this.strokeWidth);
                this.strokeColor = a.getColor(R.styleable.Handwriting_strokeColor, this.strokeColor);
                a.recycle();
            }

            // At construction the size is still 0, so this defers the rebuild until layout.
            this.resetBitmap();
        }

    }
    
    private void startStroke(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // On ACTION_DOWN, index 0 is the only pointer.
        this.activePointerId = event.getPointerId(0);
        this.currentLine = new Line(this.strokeWidth, this.strokeColor);
        this.currentLine.getPath().moveTo(x, y);
        // Added at once, so hasHandwriting is already true while the first stroke is drawn.
        this.lines.addLast(this.currentLine);
        this.lastX = x;
        this.lastY = event.getY();
    }
    
    private void continueStroke(MotionEvent event) {
        // 진행 중인 선과 활성 포인터가 있을 때만 이어 그린다.
        if (this.currentLine != null && this.activePointerId != -1) {
            int pointerIndex = event.findPointerIndex(this.activePointerId);
            float x = event.getX(pointerIndex);
            float y = event.getY(pointerIndex);
            // Curves toward the midpoint, using the last point as control: from (10,10) to a new
            // (20,30), it ends at (15,20), smoothing jagged move events.
            this.currentLine.getPath().quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0F, (y + this.lastY) / 2.0F);
            this.invalidateStroke(x, y);
            this.lastX = x;
            this.lastY = y;
        }
    }
    
    /**
     * Invalidate the stroke bounding box.
     *
     * @param x Latest x position.
     * @param y Latest y position.
     */
    private void invalidateStroke(float x, float y) {
        // Only invalidate the bounding box of the stroke.
        if (this.globalRect.contains((int) x, (int) y)) {
            // Repaints a square of strokeWidth around the point; width 6 at (100,50) gives
            // (94,44)-(106,56).
            float offset = this.strokeWidth;
            this.invalidate((int) (x - offset), (int) (y - offset), (int) (x + offset), (int) (y + offset));
        } else {
            // Point outside the rectangle, so the whole view is repainted.
            this.invalidate();
        }

    }

    private void resetBitmap() {
        // Only recreate the back buffer if the Handwriting view has a valid width and height.
        if (this.getWidth() <= 0 || this.getHeight() <= 0) {
            // 뷰의 너비나 높이를 계산하지 못 했으면 레이아웃이 끝난 뒤 다시 시도한다.
            this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call, so each rebuild is deferred only once.
                    ViewTreeObserverCompat.removeOnGlobalLayoutListener(HandwritingView.this.getViewTreeObserver(), this);
                    HandwritingView.resetBitmapAfterLayout(HandwritingView.this);
                }
            });
        } else {
            if (this.bitmap != null && !this.bitmap.isRecycled()) {
                // Frees the old buffer's pixels before it is replaced.
                this.bitmap.recycle();
            }

            if (this.canvas != null) {
                this.canvas.setBitmap(null);
            }
            this.bitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
            this.canvas = new Canvas(this.bitmap);
            // Refreshes the rectangle after a size change.
            this.getGlobalVisibleRect(this.globalRect);
            // 저장된 선들을 다시 그림.
            this.drawHandwriting(this.canvas);
            this.invalidate();
        }
    }

    @Override
    public void drawHandwriting(Canvas canvas) {
        // Replays the lines in insertion order, so later strokes cover earlier ones.
        for (Object l : this.lines) {
            // 각 선을 캔버스에 그림.
            ((Line) l).draw(canvas);
        }

    }

    @Override
    public void drawHandwriting(Bitmap bitmap) {
        // Bitmap must be mutable, since the Canvas constructor rejects immutable ones.
        this.drawHandwriting(new Canvas(bitmap));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap != null) {
            canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
        }

        if (this.currentLine != null) {
            this.currentLine.draw(canvas);
        }

    }

    /**
     * 필기 패드를 비움.
     */
    @Override
    public void clear() {
        // With no lines left, the rebuilt bitmap comes out blank.
        this.lines.clear();
        this.resetBitmap();
    }

    @Override
    public Bitmap createBitmap() {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // 비트맵을 카피하는 코드...
            return Bitmap.createBitmap(this.bitmap);
        } else {
            // Blank result; Bitmap.createBitmap throws if the width or height is 0.
            return Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_8888);
        }
    }

    @Override
    public Collection<Line> getLines() {
        // Read-only live view, so it reflects later strokes and undo.
        return Collections.unmodifiableCollection(this.lines);
    }

    @Override
    public boolean hasHandwriting() {
        // Also counts a stroke still in progress.
        return !this.lines.isEmpty();
    }

    @Override
    public void setListener(@Nullable HandwritingListener listener) {
        this.listener = listener;
    }

    @Override
    public void setStrokeColor(@ColorInt int strokeColor) {
        // Affects only lines started later, since each Line gets its color when created.
        this.strokeColor = strokeColor;
    }

    @Override
    public void setStrokeWidth(float width) {
        // Like the color, the width applies only to lines started later.
        this.strokeWidth = width;
    }
    
    /**
     * 마지막 선 제거.
     */
    @Override
    public void undo() {
        // An empty pad makes undo a no-op.
        if (!this.lines.isEmpty()) {
            // 리스트에서 제거.
            this.lines.removeLast();
            // 캔버스에서 redraw.
            this.resetBitmap();
        }
    }
    
    // 레이아웃 리스너에서 비트맵을 다시 만들 때 사용.
    static void resetBitmapAfterLayout(HandwritingView v) {
        // Lets the anonymous layout listener reach the private resetBitmap.
        v.resetBitmap();
    }

    public HandwritingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same setup as the two-argument constructor.
        this.init(context, attrs);
    }
}
