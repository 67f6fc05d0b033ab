/*
 * Hosts the post-order flow as a two-page pager that cannot be swiped: page 0 confirms the order
 * and page 1 tracks it. Both pages are built from the launching Intent's extras. A page listener
 * adjusts the toolbar and app bar as the selected page changes. The TRACK_ORDER extra decides
 * whether the activity opens straight on tracking, and it also decides whether back returns to
 * MainActivity or only closes this screen.
 */
package com.telmezo.Onlivery_v3.ui.orderTrack;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpFragment;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment;
import com.telmezo.Onlivery_v3.util.NonSwipeAbleViewPager;
import com.telmezo.Onlivery_v3.util.ViewPagerAdapter;

public class OrderPlacedActivity extends BaseActivity {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    /**
     * Kept as a field because the page listener looks pages up through it by position.
     */
    private ViewPagerAdapter aPagerAdapter;
    @BindView(com.google.android.gms.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewPager)
    NonSwipeAbleViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses viewPager, so the field must already have been assigned by
        // OrderPlacedActivity_ViewBinding before this runs.
        setupViewPager();
    }

    private void setupViewPager() {
        aPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Page order matters: index 0 is the confirmation and index 1 the tracker. Both
        // setCurrentItem(1) below and OrderPlacedFragment's automatic advance rely on this.
        // CASH_PAYMENT defaults to false when absent.
        aPagerAdapter.addFrag(OrderPlacedFragment.newInstance(getIntent().getBooleanExtra("CASH_PAYMENT", false)),
                OrderPlacedFragment.class.getSimpleName());
        // getIntent().getExtras() is dereferenced here and below, so the activity must be started
        // with extras; a missing string extra is passed on as null.
        aPagerAdapter.addFrag(TrackOrderFragment.newInstance(getIntent().getExtras().getString("SHARE_META_DATA"),
                getIntent().getExtras().getString("DELIVERY_TIME"), getIntent().getExtras().getString("ORDER_ID"),
                getIntent().getBooleanExtra("IS_WORLD_CUP_ACTIVE", false),
                getIntent().getExtras().getString("RESTAURANT")), TrackOrderFragment.class.getSimpleName());
        viewPager.setAdapter(aPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Top-up pages show the toolbar, the other pages hide the app bar
                Fragment item = OrderPlacedActivity.this.aPagerAdapter.getItem(position);
                // The two top-up branches both show the toolbar and differ only in the last flag
                // passed to enableCollapsingToolbar, true here and false for
                // OnlinePaymentFragment.
                if (item instanceof ConfirmTopUpFragment) {
                    if (OrderPlacedActivity.this.toolbar.getVisibility() != View.VISIBLE) {
                        OrderPlacedActivity.this.toolbar.setVisibility(View.VISIBLE);
                    }
                    OrderPlacedActivity.this.enableCollapsingToolbar(false, OrderPlacedActivity.this.toolbar,
                            OrderPlacedActivity.this.appBarLayout, true);
                } else if (item instanceof OnlinePaymentFragment) {
                    if (OrderPlacedActivity.this.toolbar.getVisibility() != View.VISIBLE) {
                        OrderPlacedActivity.this.toolbar.setVisibility(View.VISIBLE);
                    }
                    OrderPlacedActivity.this.enableCollapsingToolbar(false, OrderPlacedActivity.this.toolbar,
                            OrderPlacedActivity.this.appBarLayout, false);
                } else if (OrderPlacedActivity.this.toolbar.getVisibility() != View.GONE) {
                    OrderPlacedActivity.this.appBarLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
        });
        // Any non-null TRACK_ORDER value, even an empty string, opens on the tracker page instead
        // of the confirmation page.
        if (getIntent().getExtras().getString("TRACK_ORDER") != null) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onBackPressed() {
        // Without TRACK_ORDER, back opens MainActivity before closing; with it, the activity only
        // finishes and returns to whatever started it.
        if (getIntent().getExtras().getString("TRACK_ORDER") == null) {
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing MainActivity in the
            // task, so MainActivity ends up on top.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public int onAssignLayout() {
        return R.layout.activity_order_placed;
    }
}
