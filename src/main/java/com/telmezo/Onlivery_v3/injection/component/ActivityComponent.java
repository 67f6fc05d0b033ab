/*
 * Declares the activity-scoped Dagger graph whose generated implementation fills the @Inject
 * members of the listed activities and fragments. It is built from an ApplicationComponent
 * instance plus ActivityModule, so bindings come from ActivityModule and from the provision
 * methods ApplicationComponent exposes; anything the parent graph holds but does not expose is
 * unreachable here. Objects bound with @PerActivity are cached for the lifetime of one component
 * instance. The ApplicationComponent must therefore exist before this component is built, and each
 * new component instance yields fresh scoped objects.
 */
package com.telmezo.Onlivery_v3.injection.component;

import com.telmezo.Onlivery_v3.injection.PerActivity;
import com.telmezo.Onlivery_v3.injection.module.ActivityModule;
import com.telmezo.Onlivery_v3.ui.about.AboutUsFragment;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.address.AddressListingFragment;
import com.telmezo.Onlivery_v3.ui.address.AddressModificationFragment;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferActivity;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationFragment;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.account.AccountFragment;
import com.telmezo.Onlivery_v3.ui.main.account.contactUs.ContactUsFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfileFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword.ChangePasswordFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber.PhoneNumberFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money.EwalletMoneyFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher.EwalletVoucherFragment;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryFragment;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsActivity;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragment;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoriteFragment;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortActivity;
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScoreFragment;
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionShareFragment;
import com.telmezo.Onlivery_v3.ui.orderTrack.TrackOrderFragment;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantFragment;
import com.telmezo.Onlivery_v3.ui.splash.SplashActivity;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpFragment;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment;
import com.telmezo.Onlivery_v3.ui.updates.UpdatesActivity;

import dagger.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Dependency injector Component for an Activity.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ActivityModule.class})
public interface ActivityComponent {

    // Each inject overload assigns bindings to the argument's @Inject fields and methods. Dagger
    // picks the overload by the argument's compile-time type, so a subclass passed as its listed
    // type gets only that type's members filled.
    void inject(AboutUsFragment fragment);

    void inject(AddressActivity activity);

    void inject(AddressListingFragment fragment);

    void inject(AddressModificationFragment fragment);

    void inject(CartActivity activity);

    void inject(OfferActivity activity);

    void inject(LocationActivity activity);

    // A fragment receives the same @PerActivity objects as its host activity only when both are
    // injected through one shared component instance.
    void inject(ConfirmLocationFragment fragment);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(AccountFragment fragment);

    void inject(ContactUsFragment fragment);

    void inject(EditProfileFragment fragment);

    void inject(ChangePasswordFragment fragment);

    void inject(PhoneNumberFragment fragment);

    void inject(EwalletFragment fragment);

    // @NotNull is a JetBrains nullability hint for tools and Kotlin callers; it does not change
    // what Dagger generates for this method.
    void inject(@NotNull EwalletMoneyFragment fragment);

    void inject(EwalletVoucherFragment fragment);

    void inject(HistoryFragment fragment);

    void inject(HistoryDetailsActivity activity);

    void inject(HomeFragment fragment);

    void inject(FavoriteFragment fragment);

    void inject(FilterSortActivity activity);

    void inject(PredictionScoreFragment fragment);

    void inject(PredictionShareFragment fragment);

    void inject(TrackOrderFragment fragment);

    void inject(ProductCustomizationActivity activity);

    void inject(RegisterActivity activity);

    void inject(RestaurantFragment fragment);

    void inject(SplashActivity activity);

    void inject(ConfirmTopUpFragment fragment);

    void inject(OnlinePaymentFragment fragment);

    // A new screen needs its own overload here before it can be injected through this component,
    // and every type it injects must be reachable in this graph, or compilation fails.
    void inject(UpdatesActivity activity);
}
