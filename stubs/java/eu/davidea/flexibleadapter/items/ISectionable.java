// Stand-in for eu.davidea:flexible-adapter 5.0 (only the androidx 5.1.0 is served): an item that
// belongs to the section of a header.
package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;

@SuppressWarnings("rawtypes")
public interface ISectionable<VH extends RecyclerView.ViewHolder, H extends IHeader> extends IFlexible<VH> {
    H getHeader();

    void setHeader(H header);
}
