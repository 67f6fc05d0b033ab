// Stand-in for eu.davidea:flexible-adapter 5.0's ExpandableViewHolder (only the androidx 5.1.0 is
// served): a click on the row expands or collapses its item through the adapter.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@SuppressWarnings("rawtypes")
public class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if (mAdapter.isExpanded(position))
            mAdapter.collapse(position);
        else
            expandView(position);
    }

    protected void expandView(int position) {
        mAdapter.expand(position);
    }

    @Override
    public void onClick(View view) {
        toggleExpansion();
        super.onClick(view);
    }
}
