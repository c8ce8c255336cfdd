// Stand-in for androidx.constraintlayout:constraintlayout's ConstraintLayout (an AAR, not served as a jar).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places each child by the sides it is tied to: app:layout_constraint{Start,Left,End,Right}_to
 * {Start,Left,End,Right}Of and {Top,Bottom}_to{Top,Bottom}Of, each "parent" or a sibling's id
 * (res/values/attrs_constraint.xml declares them). A child tied on both sides sits between them
 * at its bias (0.5 unless layout_constraint{Horizontal,Vertical}_bias says otherwise), or fills
 * the space when its size is 0dp; a child tied on one side sits against it; an untied child sits
 * at the start/top. Margins apply on the tied side.
 */
public class ConstraintLayout extends ViewGroup {
    public static final int PARENT = 0;
    private static final int UNSET = -1;

    /**
     * Only this constructor exists in the stub; the real ConstraintLayout can also be built from a
     * Context alone or with a style attribute and style resource.
     */
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Where a child's edges go on one axis: [start, end) after solving. */
    private int[][] solve(boolean horizontal, int size, boolean wrap) {
        int count = getChildCount();
        int[][] edges = new int[count][];
        int padStart = horizontal ? getPaddingLeft() : getPaddingTop();
        int padEnd = horizontal ? getPaddingRight() : getPaddingBottom();
        // Children tied to siblings wait until the sibling is placed; a few passes settle them.
        for (int pass = 0; pass <= count; pass++) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (edges[i] != null) continue;
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childSize = child.getVisibility() == GONE ? 0
                        : horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                // A GONE child keeps its margins here, whereas the real ConstraintLayout counts a
                // gone child's margins as zero and offers goneMargin attributes for the views tied
                // to it.
                int marginStart = horizontal ? lp.leftMargin : lp.topMargin;
                int marginEnd = horizontal ? lp.rightMargin : lp.bottomMargin;
                Integer start = anchor(edges, horizontal ? lp.startToStart : lp.topToTop, true, padStart, size - padEnd);
                if (start == null) start = anchor(edges, horizontal ? lp.startToEnd : lp.topToBottom, false, padStart, size - padEnd);
                Integer end = anchor(edges, horizontal ? lp.endToEnd : lp.bottomToBottom, false, padStart, size - padEnd);
                if (end == null) end = anchor(edges, horizontal ? lp.endToStart : lp.bottomToTop, true, padStart, size - padEnd);
                boolean waits = (start == null && tied(horizontal ? lp.startToStart : lp.topToTop, horizontal ? lp.startToEnd : lp.topToBottom))
                        || (end == null && tied(horizontal ? lp.endToEnd : lp.bottomToBottom, horizontal ? lp.endToStart : lp.bottomToTop));
                if (waits && pass < count) continue;
                // While the parent's own size is being found, ties to its far side do not count.
                if (wrap && (horizontal ? lp.endToEnd : lp.bottomToBottom) == PARENT) end = null;
                int from;
                if (start != null && end != null) {
                    int room = end - marginEnd - (start + marginStart);
                    int matchConstraint = horizontal ? lp.width : lp.height;
                    if (matchConstraint == 0 && child.getVisibility() != GONE) childSize = Math.max(0, room);
                    float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                    from = start + marginStart + Math.round((room - childSize) * bias);
                } else if (end != null) {
                    from = end - marginEnd - childSize;
                } else {
                    from = (start != null ? start : padStart) + marginStart;
                }
                edges[i] = new int[]{from, from + childSize};
                progress = true;
            }
            if (!progress) break;
        }
        return edges;
    }

    private static boolean tied(int a, int b) {
        return a != UNSET || b != UNSET;
    }

    /** The coordinate of the side named by id: the parent's start/end, or a placed sibling's. */
    private Integer anchor(int[][] edges, int id, boolean startSide, int parentStart, int parentEnd) {
        if (id == UNSET) return null;
        if (id == PARENT) return startSide ? parentStart : parentEnd;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) return edges[i] == null ? null : edges[i][startSide ? 0 : 1];
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = lp.width == 0 ? LayoutParams.MATCH_PARENT : lp.width;
            int h = lp.height == 0 ? LayoutParams.MATCH_PARENT : lp.height;
            child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, w),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, h));
        }
        int width = widthSize;
        int height = heightSize;
        if (widthMode != MeasureSpec.EXACTLY) {
            int wanted = extent(solve(true, 0, true), true) + getPaddingRight();
            width = widthMode == MeasureSpec.AT_MOST ? Math.min(wanted, widthSize) : wanted;
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int wanted = extent(solve(false, 0, true), false) + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, heightSize) : wanted;
        }
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        // Children of size 0dp take the room their ties give them.
        int[][] xs = solve(true, width, false);
        int[][] ys = solve(false, height, false);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (child.getVisibility() == GONE || (lp.width != 0 && lp.height != 0)) continue;
            int w = lp.width == 0 ? MeasureSpec.makeMeasureSpec(xs[i][1] - xs[i][0], MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int h = lp.height == 0 ? MeasureSpec.makeMeasureSpec(ys[i][1] - ys[i][0], MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(w, h);
        }
        setMeasuredDimension(width, height);
    }

    private int extent(int[][] edges, boolean horizontal) {
        int max = horizontal ? getPaddingLeft() : getPaddingTop();
        for (int i = 0; i < edges.length; i++) {
            if (edges[i] == null) continue;
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            max = Math.max(max, edges[i][1] + (horizontal ? lp.rightMargin : lp.bottomMargin));
        }
        return max;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[][] xs = solve(true, r - l, false);
        int[][] ys = solve(false, b - t, false);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(xs[i][0], ys[i][0], xs[i][0] + child.getMeasuredWidth(), ys[i][0] + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    /** A child's ties, read from its layout attributes by name. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * These ties are package-private here, and start and left share one field; the real
         * LayoutParams has public fields such as leftToLeft and startToStart that code can set.
         */
        int startToStart = UNSET;
        int startToEnd = UNSET;
        int endToEnd = UNSET;
        int endToStart = UNSET;
        int topToTop = UNSET;
        int topToBottom = UNSET;
        int bottomToBottom = UNSET;
        int bottomToTop = UNSET;
        float horizontalBias = 0.5f;
        float verticalBias = 0.5f;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                // Only side ties and the two biases are read; the real ConstraintLayout also
                // honours chain, dimension ratio, baseline, circle and min or max size attributes,
                // all ignored here.
                if (name == null || !name.startsWith("layout_constraint")) continue;
                if (name.endsWith("_bias")) {
                    float bias = attrs.getAttributeFloatValue(i, 0.5f);
                    if (name.contains("Horizontal")) horizontalBias = bias; else verticalBias = bias;
                    continue;
                }
                int target = attrs.getAttributeResourceValue(i, UNSET);
                if (target == UNSET) target = attrs.getAttributeIntValue(i, UNSET);
                switch (name.substring("layout_constraint".length())) {
                    // Start and Left fill the same field, so start always means left here, even in
                    // a right-to-left layout; the real ConstraintLayout resolves start and end by
                    // layout direction.
                    case "Start_toStartOf":
                    case "Left_toLeftOf":
                        startToStart = target;
                        break;
                    case "Start_toEndOf":
                    case "Left_toRightOf":
                        startToEnd = target;
                        break;
                    case "End_toEndOf":
                    case "Right_toRightOf":
                        endToEnd = target;
                        break;
                    case "End_toStartOf":
                    case "Right_toLeftOf":
                        endToStart = target;
                        break;
                    case "Top_toTopOf":
                        topToTop = target;
                        break;
                    case "Top_toBottomOf":
                        topToBottom = target;
                        break;
                    case "Bottom_toBottomOf":
                        bottomToBottom = target;
                        break;
                    case "Bottom_toTopOf":
                        bottomToTop = target;
                        break;
                    default:
                        break;
                }
            }
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
