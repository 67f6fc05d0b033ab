/*
 * Makes a ViewPager wrap around its ends. It records the selected page and the previous scroll
 * state. When scrolling stops without the pager having settled, it jumps from the first page to
 * the last, or from the last page to the first, without animation.
 */
package com.telmezo.Onlivery_v3.util;

import android.support.v4.view.ViewPager;

public class CircularViewPager implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private int currentPosition;
	private int scrollState;

	public CircularViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {
	}

	@Override
	public void onPageSelected(int i) {
		currentPosition = i;
	}

	@Override
	public void onPageScrollStateChanged(int i) {
		// handleScrollState runs before scrollState is overwritten, so isSettling sees the state
		// that came before IDLE.
		handleScrollState(i);
		scrollState = i;
	}

	private void handleScrollState(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			wrapIfNotSettling();
		}
	}

	private void wrapIfNotSettling() {
		if (!isSettling()) {
			wrapAround();
		}
	}

	private boolean isSettling() {
		return scrollState == ViewPager.SCROLL_STATE_SETTLING;
	}

	private void wrapAround() {
		// Despite its name this holds the last index, not the count. With 5 pages it is 4. It
		// needs an adapter to be set.
		int totalPages = viewPager.getAdapter().getCount() - 1;

		if (currentPosition == 0) {
			viewPager.setCurrentItem(totalPages, false);
		} else if (currentPosition == totalPages) {
			viewPager.setCurrentItem(0, false);
		}
	}
}
