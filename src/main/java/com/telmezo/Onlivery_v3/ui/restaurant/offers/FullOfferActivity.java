/*
 * Shows offer images full screen in a swipeable pager. RestaurantOffersAdapter opens it with the
 * offer list under EXTRA_IMAGE_URLS and the tapped index under EXTRA_POSITION. onCreate logs a
 * page view, hides the title bar, builds a FullOfferViewPagerAdapter from the list and jumps to
 * that index. The back button ends the activity.
 */
package com.telmezo.Onlivery_v3.ui.restaurant.offers;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.lanlera.ui.transformers.ZoomOutPageTransformer;

import java.util.HashMap;

public class FullOfferActivity extends BaseActivity {

    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.constraintLayoutTitle) ConstraintLayout constraintLayoutTitle;

    /**
     * Intent keys shared with RestaurantOffersAdapter; they are package-private so the sender in
     * this package can use them. EXTRA_IMAGE_URLS carries RestaurantOffer parcelables, not plain
     * URL strings.
     */
    static String EXTRA_IMAGE_URLS = "image_urls";
    static String EXTRA_POSITION = "position";

    @Override
    public int onAssignLayout() {
        return R.layout.activity_full_feature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logEvent("Page_Viewed", new HashMap<String, String>() {{
            put("subsection_name", "Offers");
        }});

        constraintLayoutTitle.setVisibility(View.GONE);
        // The offers read back from the intent are the objects the adapter takes the full-size
        // image addresses from.
        FullOfferViewPagerAdapter adapter = new FullOfferViewPagerAdapter(getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_URLS));

        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        viewPager.setPageTransformer(true, transformer);
        viewPager.setAdapter(adapter);
        // Set after setAdapter so the pager has pages to select. With no position extra it opens
        // on the first offer.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                // No-op
            }
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset,
                                       int positionOffsetPixels) {
                // No-op
            }
            @Override
            public void onPageSelected(int position) {
                // Rebuilds the options menu each time a different page becomes the selected one.
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * This is called when Go Back Clicked
     */
    @OnClick(R.id.buttonGoBack)
    public void goBackClicked() {
        finish();
    }

}
