// Stand-in for eu.davidea:flexible-adapter 5.0's FlexibleAdapter (only the androidx 5.1.0 is
// served): a RecyclerView adapter over items that make their own view holders, with expandable
// items whose sub-items are shown under them, a sticky header position (the header stays in the
// list; the container is not drawn into), item clicks and the expanded items kept in saved state.
package eu.davidea.flexibleadapter;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.viewholders.FlexibleViewHolder;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        boolean onItemClick(int position);
    }

    public interface OnStickyHeaderChangeListener {
        void onStickyHeaderChange(int newPosition, int oldPosition);
    }

    private static final String EXPANDED_ITEMS = "FlexibleAdapter.expandedItems";

    /** The items as set; the list shown adds the sub-items of the expanded ones. */
    private final List<T> mainItems = new ArrayList<>();
    private final List<IFlexible> shownItems = new ArrayList<>();
    protected RecyclerView mRecyclerView;
    public OnItemClickListener mItemClickListener;
    private OnStickyHeaderChangeListener stickyHeaderChangeListener;
    private boolean autoCollapseOnExpand, autoScrollOnExpand;
    private boolean stickyHeaders;
    private ViewGroup stickyContainer;
    private int stickyPosition = RecyclerView.NO_POSITION;
    private final Set<Integer> stickyViewTypes = new HashSet<>();
    private final RecyclerView.OnScrollListener stickyScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateStickyPosition();
        }
    };

    public FlexibleAdapter(List<T> items, Object listeners) {
        setItems(items);
        addListener(listeners);
    }

    public FlexibleAdapter<T> addListener(Object listener) {
        if (listener instanceof OnItemClickListener)
            mItemClickListener = (OnItemClickListener) listener;
        if (listener instanceof OnStickyHeaderChangeListener)
            stickyHeaderChangeListener = (OnStickyHeaderChangeListener) listener;
        return this;
    }

    private void setItems(List<T> items) {
        mainItems.clear();
        shownItems.clear();
        if (items == null) return;
        mainItems.addAll(items);
        for (T item : items) {
            shownItems.add(item);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded())
                shownItems.addAll(subItemsOf(item));
        }
    }

    /** Replaces the items; expanded ones are shown with their sub-items. */
    public void updateDataSet(List<T> items) {
        setItems(items);
        notifyDataSetChanged();
    }

    /** The items as shown, sub-items of expanded items included. */
    public List<T> getCurrentItems() {
        return (List<T>) Collections.unmodifiableList((List) shownItems);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public FlexibleAdapter<T> setAutoCollapseOnExpand(boolean collapseOnExpand) {
        this.autoCollapseOnExpand = collapseOnExpand;
        return this;
    }

    public FlexibleAdapter<T> setAutoScrollOnExpand(boolean scrollOnExpand) {
        this.autoScrollOnExpand = scrollOnExpand;
        return this;
    }

    /** The settings below are for item animations, which this stand-in does not run. */
    public FlexibleAdapter<T> setAnimateToLimit(int limit) {
        return this;
    }

    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notifyMove) {
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        return this;
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shownItems.get(position).getLayoutRes();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (IFlexible item : shownItems) {
            if (item.getLayoutRes() == viewType) {
                RecyclerView.ViewHolder holder = item.createViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false), this);
                if (holder instanceof FlexibleViewHolder && ((FlexibleViewHolder) holder).isStickyHeader())
                    stickyViewTypes.add(viewType);
                return holder;
            }
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        shownItems.get(position).bindViewHolder(this, holder, position, payloads);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        if (stickyHeaders) recyclerView.addOnScrollListener(stickyScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(stickyScrollListener);
        mRecyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    // ---- Expansion ----

    private static List<IFlexible> subItemsOf(IFlexible item) {
        List<IFlexible> subItems = ((IExpandable) item).getSubItems();
        return subItems == null ? Collections.<IFlexible>emptyList() : subItems;
    }

    private int positionOf(IFlexible item) {
        for (int i = 0; i < shownItems.size(); i++)
            if (shownItems.get(i) == item) return i;
        return RecyclerView.NO_POSITION;
    }

    public boolean isExpanded(int position) {
        if (position < 0 || position >= shownItems.size()) return false;
        IFlexible item = shownItems.get(position);
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    /** Shows the sub-items under the item at position; returns how many were added. */
    public int expand(int position) {
        if (position < 0 || position >= shownItems.size()) return 0;
        IFlexible item = shownItems.get(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded()) return 0;
        if (autoCollapseOnExpand) {
            int level = ((IExpandable) item).getExpansionLevel();
            for (int i = shownItems.size() - 1; i >= 0; i--) {
                IFlexible other = shownItems.get(i);
                if (other != item && isExpanded(i) && ((IExpandable) other).getExpansionLevel() == level)
                    collapse(i);
            }
            position = positionOf(item);
        }
        List<IFlexible> subItems = subItemsOf(item);
        ((IExpandable) item).setExpanded(true);
        shownItems.addAll(position + 1, subItems);
        notifyItemRangeInserted(position + 1, subItems.size());
        if (autoScrollOnExpand && mRecyclerView != null)
            mRecyclerView.smoothScrollToPosition(position);
        return subItems.size();
    }

    /** Removes the shown sub-items of the item at position; returns how many were removed. */
    public int collapse(int position) {
        if (!isExpanded(position)) return 0;
        IFlexible item = shownItems.get(position);
        int count = subItemsOf(item).size();
        shownItems.subList(position + 1, position + 1 + count).clear();
        ((IExpandable) item).setExpanded(false);
        notifyItemRangeRemoved(position + 1, count);
        return count;
    }

    // ---- Sticky headers ----

    /**
     * The header is kept in the list; the sticky position is the header the first visible row
     * belongs to, if its holder was made for sticky headers.
     */
    public FlexibleAdapter<T> setStickyHeaders(boolean sticky, ViewGroup stickyContainer) {
        this.stickyHeaders = sticky;
        this.stickyContainer = stickyContainer;
        if (mRecyclerView != null) {
            mRecyclerView.removeOnScrollListener(stickyScrollListener);
            if (sticky) mRecyclerView.addOnScrollListener(stickyScrollListener);
        }
        updateStickyPosition();
        return this;
    }

    public FlexibleAdapter<T> setStickyHeaderElevation(int elevation) {
        if (stickyContainer != null) ViewCompat.setElevation(stickyContainer, elevation);
        return this;
    }

    public int getStickyPosition() {
        return stickyPosition;
    }

    private void updateStickyPosition() {
        int newPosition = RecyclerView.NO_POSITION;
        if (stickyHeaders && mRecyclerView != null && mRecyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            for (int i = Math.min(first, shownItems.size() - 1); i >= 0; i--) {
                if (shownItems.get(i) instanceof IHeader) {
                    if (stickyViewTypes.contains(getItemViewType(i))) newPosition = i;
                    break;
                }
            }
        }
        if (newPosition != stickyPosition) {
            int oldPosition = stickyPosition;
            stickyPosition = newPosition;
            if (stickyHeaderChangeListener != null)
                stickyHeaderChangeListener.onStickyHeaderChange(newPosition, oldPosition);
        }
    }

    // ---- Saved state ----

    public void onSaveInstanceState(Bundle outState) {
        ArrayList<Integer> expanded = new ArrayList<>();
        for (int i = 0; i < mainItems.size(); i++) {
            T item = mainItems.get(i);
            if (item instanceof IExpandable && ((IExpandable) item).isExpanded()) expanded.add(i);
        }
        outState.putIntegerArrayList(EXPANDED_ITEMS, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        List<Integer> expanded = savedInstanceState.getIntegerArrayList(EXPANDED_ITEMS);
        if (expanded == null) return;
        for (int index : expanded)
            if (index < mainItems.size())
                expand(positionOf(mainItems.get(index)));
    }
}
