// Stand-in for eu.davidea:flexible-adapter 5.0's FlexibleViewHolder (only the androidx 5.1.0 is
// served): a view holder that knows its adapter and reports clicks on its row to the adapter's
// OnItemClickListener.
package eu.davidea.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

@SuppressWarnings("rawtypes")
public class FlexibleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected final FlexibleAdapter mAdapter;
    private final boolean stickyHeader;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        this.mAdapter = adapter;
        this.stickyHeader = stickyHeader;
        itemView.setOnClickListener(this);
    }

    /** Whether rows of this holder's kind can be the adapter's sticky header. */
    public boolean isStickyHeader() {
        return stickyHeader;
    }

    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position != RecyclerView.NO_POSITION && mAdapter.mItemClickListener != null)
            mAdapter.mItemClickListener.onItemClick(position);
    }
}
