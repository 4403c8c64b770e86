// Stand-in for the sliding-up panel library's SlidingUpPanelLayout (com.sothree.slidinguppanel; the served
// versions lack the members ExploreActivity calls): a layout of two children, the main content (first) and a
// panel (second) that slides up over it from the bottom. The panel rests collapsed (only its panel height
// shows), anchored (at the anchor point) or expanded (all of it shows); it is moved by the calls below or by
// dragging its drag view, and the PanelSlideListener hears every move and where the panel comes to rest.
// Offsets run from 0 (expanded) to 1 (collapsed), as ExploreActivity reads them; the anchor point is an offset
// on the same scale. No XML attributes are read.
package com.sothree.slidinguppanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * No shadow is drawn above the panel, and the main content is not dimmed as the panel rises; the
 * library draws both.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    /**
     * Hears the panel move (offset 0 = expanded, 1 = collapsed) and come to rest.
     */
    public interface PanelSlideListener {

        void onPanelSlide(View panel, float slideOffset);

        void onPanelCollapsed(View panel);

        void onPanelExpanded(View panel);

        void onPanelAnchored(View panel);
    }

    private enum State { COLLAPSED, ANCHORED, EXPANDED, MOVING }

    private static final int DEFAULT_PANEL_HEIGHT_DP = 68;
    private static final int MAX_SETTLE_DURATION_MS = 400;
    private static final int MIN_FLING_VELOCITY_DP = 400;

    private int panelHeight;
    private float anchorPoint = 0.5f;
    private boolean isTransparent;
    private View dragView;
    private PanelSlideListener panelSlideListener;

    private float slideOffset = 1f;
    private State state = State.COLLAPSED;

    private ValueAnimator settleAnimator;

    private final int touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;
    private boolean dragging;
    private boolean downOnDragView;
    private float downY;
    private float lastY;
    private final Rect hitRect = new Rect();

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        panelHeight = Math.round(DEFAULT_PANEL_HEIGHT_DP * density);
        minFlingVelocity = MIN_FLING_VELOCITY_DP * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- what the app calls ------------------------------------------------------------------------------

    public void setAnchorPoint(float anchorPoint) {
        if (anchorPoint >= 0f && anchorPoint <= 1f) {
            this.anchorPoint = anchorPoint;
        }
    }

    public float getAnchorPoint() {
        return anchorPoint;
    }

    /**
     * Touches that start on this view (inside the panel) drag the panel; without one, the whole panel does.
     */
    public void setDragView(View dragView) {
        this.dragView = dragView;
    }

    /**
     * Transparent: the main content fills the whole layout and the collapsed panel covers its bottom.
     * Otherwise the main content ends where the collapsed panel begins.
     */
    public void setIsTransparent(boolean isTransparent) {
        this.isTransparent = isTransparent;
        requestLayout();
    }

    public void setPanelSlideListener(PanelSlideListener panelSlideListener) {
        this.panelSlideListener = panelSlideListener;
    }

    /**
     * Sets the height that shows when collapsed without laying the views out again: slide range and offsets
     * count with it at once, and the panel takes its new place on the next move or layout.
     */
    public void setPanelHeightWithoutRefreshingLayout(int panelHeight) {
        this.panelHeight = Math.max(0, panelHeight);
    }

    /**
     * Full height of the panel view (what shows when expanded).
     */
    public int getCurrentPanelSize() {
        View panel = getPanel();
        if (panel == null) {
            return 0;
        }
        int height = panel.getHeight();
        return height > 0 ? height : panel.getMeasuredHeight();
    }

    /**
     * Pixels the panel travels between expanded and collapsed.
     */
    public int getVerticalSlideRange() {
        return Math.max(0, getCurrentPanelSize() - panelHeight);
    }

    public boolean isAnchored() {
        return state == State.ANCHORED;
    }

    public boolean isExpanded() {
        return state == State.EXPANDED;
    }

    /**
     * Slides the panel to the anchor point.
     */
    public void anchorPane() {
        slideTo(anchorPoint);
    }

    /**
     * Slides the panel so that its top lies the given pixels below its expanded place (offset pixels / slide
     * range).
     */
    public void expandPaneInPixels(int pixels) {
        int range = getVerticalSlideRange();
        slideTo(range == 0 ? 0f : (float) pixels / range);
    }

    // ---- sliding -------------------------------------------------------------------------------------------

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int expandedTop() {
        return getHeight() - getPaddingBottom() - getCurrentPanelSize();
    }

    private int topForOffset(float offset) {
        return expandedTop() + Math.round(offset * getVerticalSlideRange());
    }

    private float offsetForTop(int top) {
        int range = getVerticalSlideRange();
        return range == 0 ? 0f : Math.min(1f, Math.max(0f, (float) (top - expandedTop()) / range));
    }

    private boolean canMovePanel() {
        View panel = getPanel();
        return panel != null && panel.getVisibility() != GONE && getHeight() > 0 && panel.getHeight() > 0;
    }

    private void slideTo(float offset) {
        offset = Math.min(1f, Math.max(0f, offset));
        cancelSettle();
        View panel = getPanel();
        if (!canMovePanel()) {
            // Nothing shows yet: the panel takes this place when it is next laid out, with no one to tell.
            slideOffset = offset;
            state = restingState(offset);
            return;
        }
        final int startTop = panel.getTop();
        final int endTop = topForOffset(offset);
        if (startTop == endTop) {
            // Already there: only a drag that ends here has something to tell.
            boolean wasMoving = state == State.MOVING;
            slideOffset = offset;
            if (wasMoving) {
                comeToRest();
            } else {
                state = restingState(offset);
            }
            return;
        }
        state = State.MOVING;
        int range = Math.max(1, getVerticalSlideRange());
        long duration = Math.max(100, Math.min(MAX_SETTLE_DURATION_MS,
                (long) MAX_SETTLE_DURATION_MS * Math.abs(endTop - startTop) / range));
        final float target = offset;
        settleAnimator = ValueAnimator.ofInt(startTop, endTop);
        settleAnimator.setDuration(duration);
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(animation -> movePanelTo((Integer) animation.getAnimatedValue()));
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                if (!cancelled) {
                    movePanelTo(endTop);
                    slideOffset = target;
                    comeToRest();
                }
            }
        });
        settleAnimator.start();
    }

    private void cancelSettle() {
        if (settleAnimator != null) {
            ValueAnimator animator = settleAnimator;
            settleAnimator = null;
            animator.cancel();
        }
    }

    private void movePanelTo(int top) {
        View panel = getPanel();
        if (panel == null) {
            return;
        }
        int dy = top - panel.getTop();
        if (dy != 0) {
            panel.offsetTopAndBottom(dy);
            invalidate();
        }
        slideOffset = offsetForTop(top);
        if (panelSlideListener != null) {
            panelSlideListener.onPanelSlide(panel, slideOffset);
        }
    }

    private State restingState(float offset) {
        if (offset <= 0f) {
            return State.EXPANDED;
        }
        if (offset >= 1f) {
            return State.COLLAPSED;
        }
        if (canMovePanel() ? Math.abs(topForOffset(offset) - topForOffset(anchorPoint)) <= 1
                : Math.abs(offset - anchorPoint) < 0.001f) {
            return State.ANCHORED;
        }
        return State.MOVING;
    }

    private void comeToRest() {
        state = restingState(slideOffset);
        View panel = getPanel();
        if (panelSlideListener == null || panel == null) {
            return;
        }
        switch (state) {
            case COLLAPSED:
                panelSlideListener.onPanelCollapsed(panel);
                break;
            case EXPANDED:
                panelSlideListener.onPanelExpanded(panel);
                break;
            case ANCHORED:
                panelSlideListener.onPanelAnchored(panel);
                break;
            default:
                break;
        }
    }

    // ---- dragging ------------------------------------------------------------------------------------------

    private boolean isOnDragView(MotionEvent event) {
        View panel = getPanel();
        if (panel == null || panel.getVisibility() != VISIBLE) {
            return false;
        }
        View target = dragView != null && dragView.getVisibility() == VISIBLE ? dragView : panel;
        int[] layoutOnScreen = new int[2];
        int[] targetOnScreen = new int[2];
        getLocationOnScreen(layoutOnScreen);
        target.getLocationOnScreen(targetOnScreen);
        int x = Math.round(event.getX()) + layoutOnScreen[0];
        int y = Math.round(event.getY()) + layoutOnScreen[1];
        hitRect.set(targetOnScreen[0], targetOnScreen[1], targetOnScreen[0] + target.getWidth(),
                targetOnScreen[1] + target.getHeight());
        return hitRect.contains(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downOnDragView = isOnDragView(event);
                downY = lastY = event.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downOnDragView && !dragging && Math.abs(event.getY() - downY) > touchSlop && canMovePanel()) {
                    startDrag(event);
                    return true;
                }
                return dragging;
            default:
                return dragging;
        }
    }

    private void startDrag(MotionEvent event) {
        cancelSettle();
        dragging = true;
        state = State.MOVING;
        lastY = event.getY();
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downOnDragView = isOnDragView(event);
                downY = lastY = event.getY();
                return downOnDragView;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (downOnDragView && Math.abs(event.getY() - downY) > touchSlop && canMovePanel()) {
                        startDrag(event);
                    }
                    return downOnDragView;
                }
                velocityTracker.addMovement(event);
                View panel = getPanel();
                int top = panel.getTop() + Math.round(event.getY() - lastY);
                lastY = event.getY();
                top = Math.max(expandedTop(), Math.min(topForOffset(1f), top));
                movePanelTo(top);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.addMovement(event);
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                    dragging = false;
                    slideTo(settleOffset(velocity));
                    return true;
                }
                return downOnDragView;
            default:
                return dragging;
        }
    }

    /**
     * A fling goes on to the next resting place in its direction (down is towards collapsed); otherwise the
     * panel settles at the nearest of expanded, anchor and collapsed.
     */
    private float settleOffset(float velocityY) {
        float[] stops = anchorPoint > 0f && anchorPoint < 1f ? new float[] {0f, anchorPoint, 1f} : new float[] {0f, 1f};
        if (Math.abs(velocityY) >= minFlingVelocity) {
            if (velocityY > 0) {
                for (float stop : stops) {
                    if (stop > slideOffset) {
                        return stop;
                    }
                }
                return 1f;
            }
            for (int i = stops.length - 1; i >= 0; i--) {
                if (stops[i] < slideOffset) {
                    return stops[i];
                }
            }
            return 0f;
        }
        float nearest = stops[0];
        for (float stop : stops) {
            if (Math.abs(stop - slideOffset) < Math.abs(nearest - slideOffset)) {
                nearest = stop;
            }
        }
        return nearest;
    }

    // ---- measuring and layout ------------------------------------------------------------------------------

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This stub takes any measure spec mode and any number of children; the library throws
        // IllegalStateException unless the width is exact or MATCH_PARENT and there are exactly
        // two children.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            int available = innerHeight;
            if (i == 0 && !isTransparent) {
                available = Math.max(0, innerHeight - panelHeight);
            }
            int childWidthSpec = lp.width >= 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(innerWidth,
                            lp.width == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            int childHeightSpec;
            if (lp.height >= 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(Math.min(lp.height, available), MeasureSpec.EXACTLY);
            } else if (lp.height == LayoutParams.WRAP_CONTENT) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(available, MeasureSpec.EXACTLY);
            }
            child.measure(childWidthSpec, childHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        View main = getChildAt(0);
        if (main != null && main.getVisibility() != GONE) {
            main.layout(left, getPaddingTop(), left + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        }
        View panel = getPanel();
        if (panel != null && panel.getVisibility() != GONE) {
            int panelTop = getHeight() - getPaddingBottom() - panel.getMeasuredHeight()
                    + Math.round(slideOffset * Math.max(0, panel.getMeasuredHeight() - panelHeight));
            panel.layout(left, panelTop, left + panel.getMeasuredWidth(), panelTop + panel.getMeasuredHeight());
        }
        for (int i = 2; i < getChildCount(); i++) {
            View extra = getChildAt(i);
            if (extra.getVisibility() != GONE) {
                extra.layout(left, getPaddingTop(), left + extra.getMeasuredWidth(), getPaddingTop() + extra.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelSettle();
        super.onDetachedFromWindow();
    }
}
