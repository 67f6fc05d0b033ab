/*
 * Full-screen pager over the feature list passed in the intent. onCreate logs a page view, hides
 * the title bar and builds a FullFeatureViewPagerAdapter from the parcelable list. It then sets a
 * zoom-out page transformer and a CircularViewPager page listener, sets the adapter and moves to
 * the selected index. A tap on a page's offer button reaches openRestaurantOffer, which opens
 * MainActivity with the restaurant id, offer type and relative id.
 */
package com.telmezo.Onlivery_v3.ui.main.home.feature;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.util.CircularViewPager;
import com.lanlera.ui.transformers.ZoomOutPageTransformer;

import java.util.HashMap;

public class FullFeatureActivity extends BaseActivity {


    @OnClick(R.id.buttonGoBack)
    public void goBackClicked(){
        finish();
    }

    /**
     * Intent keys shared with FeatureAdapter, which fills them when it starts this activity.
     */
    static String EXTRA_SELECTED_INDEX = "SELECTED_INDEX";
    static String EXTRA_IMAGE_URL = "IMAGE_URL";

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.constraintLayoutTitle)
    ConstraintLayout constraintLayoutTitle;

    @Override
    public int onAssignLayout() {
        return R.layout.activity_full_feature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs the view with a one-entry map built inline.
        logEvent("Page_Viewed",new HashMap<String, String>() {
            {
                put("subsection_name", "Offers");
            }
        });

        constraintLayoutTitle.setVisibility(View.GONE);

        FullFeatureViewPagerAdapter adapter = new FullFeatureViewPagerAdapter(getIntent().getParcelableArrayListExtra(EXTRA_IMAGE_URL));
        // The listener is set before the adapter reaches the pager, so every offer button created
        // later has a listener to call.
        adapter.setItemClickListener(this::openRestaurantOffer);

        ZoomOutPageTransformer pageTransformer = new ZoomOutPageTransformer();
        viewPager.setPageTransformer(true, pageTransformer);
        viewPager.addOnPageChangeListener(new CircularViewPager(viewPager));
        // The adapter must be set before setCurrentItem, otherwise there are no pages to select.
        viewPager.setAdapter(adapter);
        getIntent().getExtras().getInt(EXTRA_SELECTED_INDEX, 0);
        // Opens on the tapped item, or on page 0 if no index was passed.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_SELECTED_INDEX,0));
    }

    private void openRestaurantOffer(String id,String offerType,String relativeId) {

        // A null offer type or "0" makes the tap do nothing; any other value opens MainActivity
        // with the three ids.
        if (offerType!= null && !offerType.equals("0")) {
            startActivity(new Intent(this, MainActivity.class)
                    .putExtra("RESTAURANT_ID",id)
                    .putExtra("OFFER_TYPE",offerType)
                    .putExtra("RELATIVE_ID",relativeId));
        }
    }
}
