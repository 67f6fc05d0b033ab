/*
 * ViewPager that uses reflection to replace its private scroller with one that ignores the
 * requested duration and always uses its own. That duration defaults to 500 ms and can be changed
 * through setScrollDuration. If the reflection fails, the exception is swallowed and the pager
 * keeps its default scroller.
 */
package com.lanlera.ui.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {

  private ViewPagerCustomDuration.DurationScroller scroller = null;

  public ViewPagerCustomDuration(Context context) {
    super(context);
    initScroller();
  }

  public ViewPagerCustomDuration(Context context, AttributeSet attrs){
    super(context, attrs);
    initScroller();
  }

  private void initScroller() {
    try {
      // The name must match ViewPager's private scroller field, or the lookup throws and is
      // silently ignored.
      Field scroller = ViewPager.class.getDeclaredField("mScroller");
      scroller.setAccessible(true);

      this.scroller = new ViewPagerCustomDuration.DurationScroller(getContext(), new DecelerateInterpolator());
      scroller.set(this, this.scroller);
    } catch (Exception e) {}
  }

  private class DurationScroller extends Scroller{

    private int scrollDuration = 500;

    public DurationScroller(Context context, Interpolator interpolator) {
      super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
      // The duration argument ViewPager passes in is discarded in favour of scrollDuration.
      super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
      super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public void setDuration(int scrollDuration){
      this.scrollDuration = scrollDuration;
    }
  }

  /**
   * Applies only to scrolls started after this call.
   */
  public void setScrollDuration(int scrollDuration){
    scroller.setDuration(scrollDuration);
  }
}
