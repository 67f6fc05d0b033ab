// Stand-in for eu.davidea:flexible-adapter 5.0 (only the androidx 5.1.0 is served): base class of
// the items.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {

    /** Whether newItem, replacing this one, needs its row bound again. */
    public boolean shouldNotifyChange(IFlexible newItem) {
        return true;
    }

    /** Spans the item takes in a grid: one. */
    public int getSpanSize(int spanCount, int position) {
        return 1;
    }
}
