/*
 * Lists the user's saved addresses with pull-to-refresh and acts as the view for AddressPresenter.
 * On view creation it sets up the AddressActivity header views and the refresh colour and
 * listener. It then starts a load through the presenter and attaches an AddressListingAdapter. The
 * adapter's listener forwards edits to the activity and deletions to the presenter. The presenter
 * reports back through the AddressView methods. showProgress drives the refresh spinner,
 * showAddressListing fills the adapter, showEmpty reveals the empty stub, and showError offers a
 * retry snackbar.
 */
package com.telmezo.Onlivery_v3.ui.address;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.telmezo.Onlivery_v3.R;
import com.telmezo.Onlivery_v3.data.model.address.Address;
import com.telmezo.Onlivery_v3.data.model.zone.Zone;
import com.telmezo.Onlivery_v3.ui.base.BaseActivity;
import com.telmezo.Onlivery_v3.ui.base.BaseMvpFragment;
import com.telmezo.Onlivery_v3.util.Utils;
import com.lanlera.ui.base.BaseFragment;
import com.lanlera.ui.base.MvpBaseView;

import java.util.List;

public class AddressListingFragment extends BaseMvpFragment<AddressPresenter>
        implements
        SwipeRefreshLayout.OnRefreshListener,
        AddressView,
        BaseFragment.OnFragmentInteractionListener {

    //region --- Views ---

    @BindView(R.id.recycleViewAddressList)
    RecyclerView recycleViewAddressList;
    @BindView(R.id.viewStubEmptyAddress)
    ViewStub viewStubEmptyAddress;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;

    //endregion --- Views ---

    private AddressListingAdapter adapter;

    /**
     * The bundle is empty; the fragment needs no input.
     */
    public static AddressListingFragment newInstance() {
        Bundle args = new Bundle();

        AddressListingFragment fragment = new AddressListingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MvpBaseView onAssignMvpView() {
        return this;
    }

    @Override
    public int onAssignLayout() {
        return R.layout.fragment_address_listing;
    }

    @Override
    public void injectFragment() {
        ((BaseActivity) getActivity()).activityComponent().inject(this);
    }

    @Override
    public LayoutInflater onLayoutInflator(LayoutInflater inflater) {
        // Inflating through a clone wrapped in AppTheme gives this fragment's views that theme,
        // whatever the host activity uses.
        return inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.AppTheme));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AddressActivity)getActivity()).imageViewBack.setVisibility(View.GONE);
        ((AddressActivity)getActivity()).buttonDetectLocation.setVisibility(View.VISIBLE);
        ((AddressActivity)getActivity()).textViewSaved.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        swipeRefreshLayout.setOnRefreshListener(this);
        performApiCalls();
        recycleViewAddressList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter gets the activity, not the fragment, because its click handlers cast it to
        // AddressActivity and BaseActivity.
        adapter = new AddressListingAdapter(getActivity());
        recycleViewAddressList.setAdapter(adapter);

        adapter.setClickListener(new RecycleAddressListingClickListener() {
            @Override
            public void onAddressSelected(String addressID, String cityID , String zoneID, String Name) {
            }

            @Override
            public void onAddressEdited(String addressID, String cityID, String zoneID , String instructions, String name, String tag, String lat, String lng) {
                ((AddressActivity) getActivity()).goToAddressModification(addressID, cityID , zoneID, instructions, name, tag, lat, lng);
            }

            @Override
            public void onAddressDeleted(String addressID) {
                // The adapter has already removed the row locally. This only passes the ID to the
                // presenter's deleteAddress(String).
                getPresenter().deleteAddress(addressID);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh, the first load and the snackbar retry all call the same presenter loadUserAddresses().
        getPresenter().loadUserAddresses();
    }

    @Override
    public void performApiCalls() {
        getPresenter().loadUserAddresses();
    }

    //region --- Presenter Implementation ---

    @Override
    public void showProgress(boolean show) {
        // The swipe layout's spinner also serves as the loading indicator, so a load started by
        // the presenter shows the same spinner as a pull.
        swipeRefreshLayout.setRefreshing(show);
    }

    @Override
    public void showError(String errorMessage) {
        // The snackbar attaches to the activity's content view, not this fragment's. Its action
        // calls retryApiCalls, and its bottom margin comes from R.dimen.bottom_margin.
        Utils.showDefaultSnackbar(getActivity().findViewById(android.R.id.content), errorMessage, this::retryApiCalls,
                null, getResources().getDimension(R.dimen.bottom_margin), 0);
    }

    private void retryApiCalls(View view) {
        getPresenter().loadUserAddresses();
    }

    @Override
    public void showEmpty() {
        // Making a ViewStub visible inflates its layout the first time. Only showAddressListing
        // hides it again.
        viewStubEmptyAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressListing(List<Address> addresses) {
        // Hides the empty stub first so an earlier empty state does not stay shown over a new
        // list.
        viewStubEmptyAddress.setVisibility(View.GONE);
        // The presenter's list is passed on by reference, and the adapter's local deletes modify
        // it.
        adapter.setAddresses(addresses);
    }

    @Override
    public void showMessage(String message, boolean finish) {

    }

    @Override
    public void showLocationNotSupported() {

    }

    @Override
    public void proceedToMainPage(int addressID, int zoneId) {

    }

    @Override
    public void showZonesSelection(List<Zone> zones) {

    }

    //endregion --- Presenter Implementation ---

    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
