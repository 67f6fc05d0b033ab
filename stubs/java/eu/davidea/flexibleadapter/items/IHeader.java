// Stand-in for eu.davidea:flexible-adapter 5.0 (only the androidx 5.1.0 is served): a header item,
// the kind the adapter shows as sticky header.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

public interface IHeader<VH extends RecyclerView.ViewHolder> extends IFlexible<VH> {
}
