// Stand-in for eu.davidea:flexible-adapter 5.0's FlexibleItemDecoration (only the androidx 5.1.0
// is served): item offsets per view type.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {

    public FlexibleItemDecoration(Context context) {
    }

    /** The code registers the view type without an offset, so no space is added to its rows. */
    public FlexibleItemDecoration addItemViewType(int viewType) {
        return this;
    }
}
