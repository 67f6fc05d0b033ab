// Stand-in for eu.davidea:flexible-adapter 5.0 (only the androidx 5.1.0 is served): an item whose
// sub-items the adapter shows under it while it is expanded.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

import java.util.List;

@SuppressWarnings("rawtypes")
public interface IExpandable<VH extends RecyclerView.ViewHolder, S extends IFlexible> extends IFlexible<VH> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<S> getSubItems();

    int getExpansionLevel();
}
