// Stand-in for eu.davidea:flexible-adapter 5.0 (only the androidx 5.1.0 is served): an item of a
// FlexibleAdapter, which makes and binds its own view holder.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@SuppressWarnings("rawtypes")
public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    /** Also the item's view type. */
    int getLayoutRes();

    VH createViewHolder(View view, FlexibleAdapter adapter);

    void bindViewHolder(FlexibleAdapter adapter, VH holder, int position, List payloads);
}
