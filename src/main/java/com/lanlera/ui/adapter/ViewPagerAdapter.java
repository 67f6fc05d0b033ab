/*
 * Subclasses supply only getView. The final methods add that view to the pager, use the view
 * itself as the page key, and remove it when the page is destroyed.
 */
package com.lanlera.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewPagerAdapter extends PagerAdapter {

    @Override
    public final Object instantiateItem(ViewGroup collection, int position) {

        View view = getView(position, collection);
        // A null view is not added and is returned as the key.
        if (view != null) {
            collection.addView(view);
        }

        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // This identity check matches because instantiateItem returns the view itself.
        return view == o;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    protected abstract View getView(int position, ViewGroup collection);
}
