// Stand-in for androidx.recyclerview:recyclerview's RecyclerView (an AAR, not served as a jar).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A scrolling list: on each layout pass it makes sure every adapter position has a holder of the
 * right view type (created through the adapter) and binds the holders that are new or were
 * marked by a notify* call, then its LayoutManager lines the item views up. Dragging scrolls the
 * list; scroll listeners hear each scroll and each layout (as dx = dy = 0).
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> itemTouchListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private final AdapterDataObserver observer = new DataObserver();
    private boolean dataSetChanged;
    private boolean childrenInOrder;
    private int pendingScrollPosition = NO_POSITION;
    private int contentLength;
    private int scrollState = SCROLL_STATE_IDLE;
    private float lastX;
    private float lastY;
    private final int touchSlop;

    public RecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- adapter and layout manager ----

    public void setAdapter(@Nullable Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
            this.adapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : holders) {
            if (holder != null) recycle(holder);
        }
        holders.clear();
        removeAllViews();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
            adapter.onAttachedToRecyclerView(this);
        }
        dataSetChanged = true;
        requestLayout();
    }

    @Nullable
    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(@Nullable LayoutManager layout) {
        if (layoutManager != null) layoutManager.recyclerView = null;
        layoutManager = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    @Nullable
    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemAnimator(@Nullable ItemAnimator animator) {
        itemAnimator = animator;
    }

    @Nullable
    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    // ---- scroll listeners and scrolling ----

    public void addOnScrollListener(@NonNull OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    public void addOnItemTouchListener(@NonNull OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    public void removeOnItemTouchListener(@NonNull OnItemTouchListener listener) {
        itemTouchListeners.remove(listener);
        if (activeTouchListener == listener) activeTouchListener = null;
    }

    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        requestLayout();
    }

    private boolean vertical() {
        return layoutManager == null || layoutManager.getOrientation() == VERTICAL;
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxScroll() {
        return Math.max(0, contentLength - viewport());
    }

    @Override
    public void scrollTo(int x, int y) {
        int oldX = getScrollX();
        int oldY = getScrollY();
        int newX = vertical() ? 0 : Math.max(0, Math.min(x, maxScroll()));
        int newY = vertical() ? Math.max(0, Math.min(y, maxScroll())) : 0;
        if (newX == oldX && newY == oldY) return;
        super.scrollTo(newX, newY);
        dispatchOnScrolled(newX - oldX, newY - oldY);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && (direction < 0 ? getScrollY() > 0 : getScrollY() < maxScroll());
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && (direction < 0 ? getScrollX() > 0 : getScrollX() < maxScroll());
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) return;
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    /** Gives the event to the item touch listener that took the gesture, or asks each to take it. */
    private boolean dispatchToItemTouchListeners(MotionEvent e) {
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeTouchListener = null;
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(itemTouchListeners)) {
            if (listener.onInterceptTouchEvent(this, e)) {
                activeTouchListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) activeTouchListener = null;
        if (dispatchToItemTouchListeners(e)) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float moved = vertical() ? e.getY() - lastY : e.getX() - lastX;
                if (Math.abs(moved) > touchSlop) {
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToItemTouchListeners(e)) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                setScrollState(SCROLL_STATE_DRAGGING);
                scrollBy((int) (lastX - e.getX()), (int) (lastY - e.getY()));
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            default:
                return false;
        }
    }

    // ---- holders ----

    @Nullable
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(@NonNull View child) {
        return ((LayoutParams) child.getLayoutParams()).viewHolder;
    }

    public int getChildAdapterPosition(@NonNull View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder != null ? holder.getAdapterPosition() : NO_POSITION;
    }

    /** The item views, in adapter order, each created and bound as needed. */
    void fillHolders() {
        if (adapter == null || layoutManager == null) return;
        int count = adapter.getItemCount();
        if (dataSetChanged) {
            for (ViewHolder holder : holders) {
                if (holder != null) holder.needsBind = true;
            }
            dataSetChanged = false;
        }
        while (holders.size() > count) {
            ViewHolder holder = holders.remove(holders.size() - 1);
            if (holder != null) recycle(holder);
        }
        while (holders.size() < count) holders.add(null);
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = holders.get(i);
            if (holder != null && holder.itemViewType != type) {
                recycle(holder);
                holder = null;
            }
            if (holder == null) {
                holder = adapter.createViewHolder(this, type);
                holders.set(i, holder);
                childrenInOrder = false;
            }
            holder.position = i;
            if (holder.needsBind) adapter.bindViewHolder(holder, i);
        }
        if (!childrenInOrder) {
            removeAllViewsInLayout();
            for (ViewHolder holder : holders) {
                ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
                if (!(params instanceof LayoutParams)) {
                    params = params == null ? generateDefaultLayoutParams() : generateLayoutParams(params);
                }
                ((LayoutParams) params).viewHolder = holder;
                addViewInLayout(holder.itemView, -1, params, true);
            }
            childrenInOrder = true;
        }
    }

    private void recycle(ViewHolder holder) {
        removeViewInLayout(holder.itemView);
        holder.position = NO_POSITION;
        if (adapter != null) adapter.onViewRecycled(holder);
        childrenInOrder = false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        fillHolders();
        boolean vertical = vertical();
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int crossMode = MeasureSpec.getMode(vertical ? widthSpec : heightSpec);
        int crossSize = vertical ? widthSize - getPaddingLeft() - getPaddingRight() : heightSize - getPaddingTop() - getPaddingBottom();
        int mainMode = MeasureSpec.getMode(vertical ? heightSpec : widthSpec);
        int mainSize = vertical ? heightSize - getPaddingTop() - getPaddingBottom() : widthSize - getPaddingLeft() - getPaddingRight();
        int total = 0;
        int cross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int crossSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, crossSize),
                    crossMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY),
                    crossMargins, vertical ? lp.width : lp.height);
            int mainLp = vertical ? lp.height : lp.width;
            int mainSpec;
            if (mainLp >= 0) {
                mainSpec = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
            } else if (mainLp == LayoutParams.MATCH_PARENT && mainMode != MeasureSpec.UNSPECIFIED) {
                mainSpec = MeasureSpec.makeMeasureSpec(Math.max(0, mainSize), MeasureSpec.EXACTLY);
            } else {
                mainSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            if (vertical) child.measure(crossSpec, mainSpec); else child.measure(mainSpec, crossSpec);
            total += vertical ? child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin
                    : child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            cross = Math.max(cross, (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins);
        }
        contentLength = total;
        int padW = getPaddingLeft() + getPaddingRight();
        int padH = getPaddingTop() + getPaddingBottom();
        int width = resolveSize((vertical ? cross : total) + padW, widthSpec);
        int height = resolveSize((vertical ? total : cross) + padH, heightSpec);
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = vertical();
        int offset = vertical ? getPaddingTop() : getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (vertical) {
                int top = offset + lp.topMargin;
                int left = getPaddingLeft() + lp.leftMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                offset = top + child.getMeasuredHeight() + lp.bottomMargin;
            } else {
                int left = offset + lp.leftMargin;
                int top = getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                offset = left + child.getMeasuredWidth() + lp.rightMargin;
            }
        }
        if (pendingScrollPosition != NO_POSITION) {
            int position = pendingScrollPosition;
            pendingScrollPosition = NO_POSITION;
            ViewHolder holder = findViewHolderForAdapterPosition(position);
            if (holder != null) {
                int start = vertical ? holder.itemView.getTop() - getPaddingTop() : holder.itemView.getLeft() - getPaddingLeft();
                if (vertical) scrollTo(0, start); else scrollTo(start, 0);
            }
        }
        // Keeps the scroll inside the content after items went away.
        if (vertical) scrollTo(0, getScrollY()); else scrollTo(getScrollX(), 0);
        dispatchOnScrolled(0, 0);
    }

    /** Adapter positions of the first and last item views that show inside the list. */
    int[] visibleRange() {
        int first = NO_POSITION;
        int last = NO_POSITION;
        boolean vertical = vertical();
        int start = vertical ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int end = start + viewport();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int a = vertical ? child.getTop() : child.getLeft();
            int b = vertical ? child.getBottom() : child.getRight();
            if (b <= start || a >= end || child.getVisibility() == GONE) continue;
            int position = getChildAdapterPosition(child);
            if (first == NO_POSITION) first = position;
            last = position;
        }
        return new int[]{first, last};
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return vertical() ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    private final class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            dataSetChanged = true;
            requestLayout();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            for (int i = positionStart; i < positionStart + itemCount && i < holders.size(); i++) {
                ViewHolder holder = holders.get(i);
                if (holder != null) {
                    holder.needsBind = true;
                    if (payload != null) holder.payloads.add(payload);
                }
            }
            requestLayout();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            int at = Math.min(positionStart, holders.size());
            holders.addAll(at, Collections.nCopies(itemCount, null));
            childrenInOrder = false;
            requestLayout();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = 0; i < itemCount && positionStart < holders.size(); i++) {
                ViewHolder holder = holders.remove(positionStart);
                if (holder != null) recycle(holder);
            }
            requestLayout();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (fromPosition < holders.size() && toPosition < holders.size()) {
                holders.add(toPosition, holders.remove(fromPosition));
                for (int i = 0; i < holders.size(); i++) {
                    if (holders.get(i) != null) holders.get(i).position = i;
                }
                childrenInOrder = false;
            }
            requestLayout();
        }
    }

    // ---- nested types ----

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder viewHolder;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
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

    public abstract static class ViewHolder {
        @NonNull
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;
        boolean needsBind = true;
        final List<Object> payloads = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        /** The holder's place in its adapter, or NO_POSITION once it is no longer shown. */
        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        @NonNull
        @Override
        public String toString() {
            return getClass().getSimpleName() + "{position=" + position + " type=" + itemViewType + "}";
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();
        private boolean hasStableIds;

        @NonNull
        public abstract VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(@NonNull VH holder, int position);

        public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void setHasStableIds(boolean hasStableIds) {
            if (!observers.isEmpty()) {
                throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
            }
            this.hasStableIds = hasStableIds;
        }

        public final boolean hasStableIds() {
            return hasStableIds;
        }

        @NonNull
        public final VH createViewHolder(@NonNull ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(@NonNull VH holder, int position) {
            holder.position = position;
            List<Object> payloads = new ArrayList<>(holder.payloads);
            holder.payloads.clear();
            holder.needsBind = false;
            onBindViewHolder(holder, position, payloads);
        }

        public void onViewRecycled(@NonNull VH holder) {
        }

        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        }

        public void registerAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            if (observers.contains(observer)) throw new IllegalStateException("Observer " + observer + " is already registered.");
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(@NonNull AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyItemRangeChanged(position, 1, null);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (int i = observers.size() - 1; i >= 0; i--) observers.get(i).onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }

        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        private boolean itemPrefetchEnabled = true;

        /** Every item is laid out here, so there is nothing to fetch ahead; the flag is kept. */
        public final void setItemPrefetchEnabled(boolean enabled) {
            itemPrefetchEnabled = enabled;
        }

        public final boolean isItemPrefetchEnabled() {
            return itemPrefetchEnabled;
        }

        /** VERTICAL unless the manager lines items up across. */
        int getOrientation() {
            return VERTICAL;
        }

        public int getItemCount() {
            Adapter adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            return adapter != null ? adapter.getItemCount() : 0;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e);

        void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e);
    }

    public abstract static class ItemAnimator {
    }
}
