/*
 * Connects each screen of the app to its presenter. It builds, once per component, a set of
 * providers and member injectors that all draw on one DataManager source taken from an
 * ApplicationComponent. A caller gets a Builder, supplies the application component and calls
 * build. The private constructor then runs initialize, which first creates the DataManager
 * provider and then, for each screen, a presenter provider and an injector that wraps it. Each
 * inject overload later hands the screen instance to its prepared injector, so all wiring happens
 * once and inject only delegates. Two activities get a no-op injector, and two pairs of fragments
 * share one presenter provider.
 */
package com.telmezo.Onlivery_v3.injection.component;

import com.telmezo.Onlivery_v3.data.remote.DataManager;
import com.telmezo.Onlivery_v3.injection.module.ActivityModule;
import com.telmezo.Onlivery_v3.ui.about.AboutUsFragment;
import com.telmezo.Onlivery_v3.ui.about.AboutUsFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.about.AboutUsPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.address.AddressActivity;
import com.telmezo.Onlivery_v3.ui.address.AddressListingFragment;
import com.telmezo.Onlivery_v3.ui.address.AddressListingFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.address.AddressModificationFragment;
import com.telmezo.Onlivery_v3.ui.address.AddressModificationFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.address.AddressPresenter;
import com.telmezo.Onlivery_v3.ui.address.AddressPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity;
import com.telmezo.Onlivery_v3.ui.cart.CartActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.cart.CartPresenter;
import com.telmezo.Onlivery_v3.ui.cart.CartPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferActivity;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferPresenter;
import com.telmezo.Onlivery_v3.ui.cart.offer.OfferPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.location.LocationActivity;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationFragment;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationPresenter;
import com.telmezo.Onlivery_v3.ui.location.confimLocation.ConfirmLocationPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity;
import com.telmezo.Onlivery_v3.ui.login.LoginActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.login.LoginPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.MainActivity;
import com.telmezo.Onlivery_v3.ui.main.MainActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.MainPresenter;
import com.telmezo.Onlivery_v3.ui.main.MainPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.account.AccountFragment;
import com.telmezo.Onlivery_v3.ui.main.account.AccountFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.account.AccountPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.account.contactUs.ContactUsFragment;
import com.telmezo.Onlivery_v3.ui.main.account.contactUs.ContactUsFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.account.contactUs.ContactUsPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfileFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfileFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.EditProfilePresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword.ChangePasswordFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword.ChangePasswordFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.changePassword.ChangePasswordPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber.PhoneNumberFragment;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber.PhoneNumberFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber.PhoneNumberPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletPresenter;
import com.telmezo.Onlivery_v3.ui.main.eWallet.EwalletPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.EwalletMoneyVoucherPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money.EwalletMoneyFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.money.EwalletMoneyFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher.EwalletVoucherFragment;
import com.telmezo.Onlivery_v3.ui.main.eWallet.moneyvoucher.voucher.EwalletVoucherFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryFragment;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.history.HistoryPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsActivity;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsPresenter;
import com.telmezo.Onlivery_v3.ui.main.history.historyDetails.HistoryDetailsPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragment;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragmentPresenter;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragmentPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.home.HomeFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoriteFragment;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoriteFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoritePresenter;
import com.telmezo.Onlivery_v3.ui.main.home.favorite.FavoritePresenter_Factory;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortActivity;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortPresenter;
import com.telmezo.Onlivery_v3.ui.main.home.filter.FilterSortPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScoreFragment;
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScoreFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScorePresenter;
import com.telmezo.Onlivery_v3.ui.matchprediction.score.PredictionScorePresenter_Factory;
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionShareFragment;
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionShareFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionSharePresenter;
import com.telmezo.Onlivery_v3.ui.matchprediction.share.PredictionSharePresenter_Factory;
import com.telmezo.Onlivery_v3.ui.orderTrack.TrackOrderFragment;
import com.telmezo.Onlivery_v3.ui.orderTrack.TrackOrderFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.orderTrack.TrackOrderPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationPresenter;
import com.telmezo.Onlivery_v3.ui.product.ProductCustomizationPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity;
import com.telmezo.Onlivery_v3.ui.register.RegisterActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.register.RegisterPresenter;
import com.telmezo.Onlivery_v3.ui.register.RegisterPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantFragment;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.restaurant.RestaurantPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.splash.SplashActivity;
import com.telmezo.Onlivery_v3.ui.splash.SplashActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.splash.SplashPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpFragment;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.topUp.confirm.ConfirmTopUpPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentFragment_MembersInjector;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentPresenter;
import com.telmezo.Onlivery_v3.ui.topUp.onlinePayment.OnlinePaymentPresenter_Factory;
import com.telmezo.Onlivery_v3.ui.updates.UpdatesActivity;
import com.telmezo.Onlivery_v3.ui.updates.UpdatesActivity_MembersInjector;
import com.telmezo.Onlivery_v3.ui.updates.UpdatesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements every inject method declared by ActivityComponent. Instances come only from
 * Builder.build, and nothing reassigns the fields after initialize returns, so the wiring stays
 * fixed for the component's lifetime.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Every provider and injector field is assigned in initialize, in an order set by dependencies
   * rather than by this declaration order. Each field is null until the constructor has run.
   */
  private MembersInjector<PhoneNumberFragment> phoneNumberFragmentInjector;

  /**
   * Several presenter providers use the raw Provider type. The compiler therefore does not check
   * what these providers return.
   */
  private Provider aboutUsPresenterProvider;

  private MembersInjector<AboutUsFragment> aboutUsFragmentInjector;

  private Provider contactUsPresenterProvider;

  private MembersInjector<ContactUsFragment> contactUsFragmentInjector;

  private Provider restaurantPresenterProvider;

  private MembersInjector<RestaurantFragment> restaurantFragmentInjector;

  /**
   * Typed provider; its factory call below uses an explicit noOp type argument that matches this
   * field's generic type.
   */
  private Provider<FavoritePresenter> favoritePresenterProvider;

  private MembersInjector<FavoriteFragment> favoriteFragmentInjector;

  private Provider<ProductCustomizationPresenter> productCustomizationPresenterProvider;

  private MembersInjector<ProductCustomizationActivity> productCustomizationActivityInjector;

  private Provider<CartPresenter> cartPresenterProvider;

  private MembersInjector<CartActivity> cartActivityInjector;

  private Provider<EwalletPresenter> ewalletPresenterProvider;

  private MembersInjector<EwalletFragment> ewalletFragmentInjector;

  private Provider confirmTopUpPresenterProvider;

  private MembersInjector<ConfirmTopUpFragment> confirmTopUpFragmentInjector;

  private Provider<OnlinePaymentPresenter> onlinePaymentPresenterProvider;

  private MembersInjector<OnlinePaymentFragment> onlinePaymentFragmentInjector;

  private Provider historyPresenterProvider;

  private MembersInjector<HistoryFragment> historyFragmentInjector;

  /**
   * One provider object backs two injectors, those for EwalletVoucherFragment and
   * EwalletMoneyFragment.
   */
  private Provider<EwalletMoneyVoucherPresenter> ewalletMoneyVoucherPresenterProvider;

  private MembersInjector<EwalletVoucherFragment> ewalletVoucherFragmentInjector;

  private MembersInjector<EwalletMoneyFragment> ewalletMoneyFragmentInjector;

  private Provider trackOrderPresenterProvider;

  private MembersInjector<TrackOrderFragment> trackOrderFragmentInjector;

  private Provider<HistoryDetailsPresenter> historyDetailsPresenterProvider;

  private MembersInjector<HistoryDetailsActivity> historyDetailsActivityInjector;

  private Provider<PredictionScorePresenter> predictionScorePresenterProvider;

  private MembersInjector<PredictionScoreFragment> predictionScoreFragmentInjector;

  private Provider<PredictionSharePresenter> predictionSharePresenterProvider;

  private MembersInjector<PredictionShareFragment> predictionShareFragmentInjector;

  private Provider<OfferPresenter> offerPresenterProvider;

  private MembersInjector<OfferActivity> offerActivityInjector;

  private Provider updatesPresenterProvider;

  private MembersInjector<UpdatesActivity> updatesActivityInjector;

  /**
   * The single DataManager source passed to every presenter factory in initialize. It must be
   * assigned before any of those factories is created.
   */
  private Provider<DataManager> dataManagerProvider;

  private Provider splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private Provider loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityInjector;

  private Provider<ConfirmLocationPresenter> confirmLocationPresenterProvider;

  private MembersInjector<ConfirmLocationFragment> confirmLocationFragmentInjector;

  /**
   * Shared by the listing and modification fragment injectors, which both wrap this one object.
   */
  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<AddressListingFragment> addressListingFragmentInjector;

  private MembersInjector<AddressModificationFragment> addressModificationFragmentInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityInjector;

  private Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<FilterSortPresenter> filterSortPresenterProvider;

  private MembersInjector<FilterSortActivity> filterSortActivityInjector;

  private Provider accountPresenterProvider;

  private MembersInjector<AccountFragment> accountFragmentInjector;

  private Provider editProfilePresenterProvider;

  private MembersInjector<EditProfileFragment> editProfileFragmentInjector;

  private Provider changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordFragment> changePasswordFragmentInjector;

  private Provider phoneNumberPresenterProvider;

  /**
   * Private, so Builder.build is the only way to create an instance. The assert runs only when JVM
   * assertions are enabled. Without them, a null builder fails in initialize with a
   * NullPointerException when builder.applicationComponent is read.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a new builder on each call, so separately configured builders never share state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the unchecked warnings from the raw Provider casts below. Because of
   * those casts, the compiler cannot check that a presenter's type matches what a screen's
   * injector expects; a mismatch could only show up at run time.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Must stay first. Each factory call below receives the value dataManagerProvider holds at
    // that moment. If this line moved down, every factory created before it would capture null.
    this.dataManagerProvider =
        new DataManagerProvider(builder.applicationComponent);
    // The noOp injector means the presenter gets no member injection after the factory builds it.
    // Its only dependency handed over here is dataManagerProvider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    // Java passes the field's current value, so the presenter provider must already be assigned.
    // If the two statements were swapped, the injector would capture null and fail on the first
    // inject(SplashActivity).
    this.splashActivityInjector =
        SplashActivity_MembersInjector.create(
            (Provider) splashPresenterProvider);

    // Same pattern as the splash pair: an untyped noOp injector plus the shared DataManager
    // provider, stored in a raw field.
    this.loginPresenterProvider =
         LoginPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(
            (Provider) loginPresenterProvider);

    // The explicit type argument makes noOp typed for RegisterPresenter. Like the untyped calls,
    // it gives a presenter injector that does nothing.
    this.registerPresenterProvider =
         RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), dataManagerProvider);

    // The cast to raw Provider lets the typed presenter provider be passed without a compile-time
    // generic check.
    this.registerActivityInjector =
        RegisterActivity_MembersInjector.create((Provider) registerPresenterProvider);

    // Presenter provider for the location confirmation fragment; it must be created before the
    // injector on the next statement.
    this.confirmLocationPresenterProvider =
         ConfirmLocationPresenter_Factory.create(MembersInjectors.<ConfirmLocationPresenter>noOp(), dataManagerProvider);

    this.confirmLocationFragmentInjector =
        ConfirmLocationFragment_MembersInjector.create((Provider) confirmLocationPresenterProvider);

    // A single provider serves both address fragments. They get no separate factories.
    this.addressPresenterProvider =
         AddressPresenter_Factory.create(MembersInjectors.<AddressPresenter>noOp(), dataManagerProvider);

    // This injector and the one below wrap the same provider object. No caching wrapper is applied
    // here, so sharing the provider does not by itself mean the two fragments share one presenter
    // instance.
    this.addressListingFragmentInjector =
        AddressListingFragment_MembersInjector.create((Provider) addressPresenterProvider);

    this.addressModificationFragmentInjector =
        AddressModificationFragment_MembersInjector.create((Provider) addressPresenterProvider);

    // Main screen presenter provider, built on the same dataManagerProvider as every other
    // presenter.
    this.mainPresenterProvider =
         MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), dataManagerProvider);

    this.mainActivityInjector =
        MainActivity_MembersInjector.create((Provider) mainPresenterProvider);

    // Home fragment wiring. Its presenter provider precedes its injector, as with every pair in
    // this method.
    this.homeFragmentPresenterProvider =
         HomeFragmentPresenter_Factory.create(MembersInjectors.<HomeFragmentPresenter>noOp(), dataManagerProvider);

    this.homeFragmentInjector =
        HomeFragment_MembersInjector.create((Provider) homeFragmentPresenterProvider);

    // Filter and sort activity presenter provider; it must be assigned before
    // filterSortActivityInjector is created.
    this.filterSortPresenterProvider =
         FilterSortPresenter_Factory.create(MembersInjectors.<FilterSortPresenter>noOp(), dataManagerProvider);

    this.filterSortActivityInjector =
        FilterSortActivity_MembersInjector.create(
            (Provider) filterSortPresenterProvider);

    // From here through the contact-us pair, the presenter fields are raw, so their noOp calls
    // need no type argument.
    this.accountPresenterProvider =
         AccountPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.accountFragmentInjector =
        AccountFragment_MembersInjector.create((Provider) accountPresenterProvider);

    this.editProfilePresenterProvider =
         EditProfilePresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.editProfileFragmentInjector =
        EditProfileFragment_MembersInjector.create((Provider) editProfilePresenterProvider);

    // The change-password and phone-number pairs are wired independently. Each fragment gets its
    // own presenter provider.
    this.changePasswordPresenterProvider =
         ChangePasswordPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.changePasswordFragmentInjector =
        ChangePasswordFragment_MembersInjector.create(
            (Provider) changePasswordPresenterProvider);

    // phoneNumberFragmentInjector is declared first among the fields, but it is assigned here,
    // after its presenter provider exists.
    this.phoneNumberPresenterProvider =
         PhoneNumberPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.phoneNumberFragmentInjector =
        PhoneNumberFragment_MembersInjector.create((Provider) phoneNumberPresenterProvider);

    this.aboutUsPresenterProvider =
         AboutUsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.aboutUsFragmentInjector =
        AboutUsFragment_MembersInjector.create((Provider) aboutUsPresenterProvider);

    this.contactUsPresenterProvider =
         ContactUsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.contactUsFragmentInjector =
        ContactUsFragment_MembersInjector.create((Provider) contactUsPresenterProvider);

    // Restaurant presenter provider, stored raw, with the raw cast applied when it is wrapped
    // below.
    this.restaurantPresenterProvider =
         RestaurantPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.restaurantFragmentInjector =
        RestaurantFragment_MembersInjector.create((Provider) restaurantPresenterProvider);

    this.favoritePresenterProvider =
         FavoritePresenter_Factory.create(MembersInjectors.<FavoritePresenter>noOp(), dataManagerProvider);

    this.favoriteFragmentInjector =
        FavoriteFragment_MembersInjector.create((Provider) favoritePresenterProvider);

    // Product customization wiring. The typed provider is still cast to raw when it is handed to
    // the injector.
    this.productCustomizationPresenterProvider =
         ProductCustomizationPresenter_Factory.create(MembersInjectors.<ProductCustomizationPresenter>noOp(), dataManagerProvider);

    this.productCustomizationActivityInjector =
        ProductCustomizationActivity_MembersInjector.create(
            (Provider) productCustomizationPresenterProvider);

    this.cartPresenterProvider =
         CartPresenter_Factory.create(MembersInjectors.<CartPresenter>noOp(), dataManagerProvider);

    this.cartActivityInjector =
        CartActivity_MembersInjector.create((Provider) cartPresenterProvider);

    // E-wallet screen presenter provider. It is distinct from the money-voucher provider created
    // further down.
    this.ewalletPresenterProvider =
         EwalletPresenter_Factory.create(MembersInjectors.<EwalletPresenter>noOp(), dataManagerProvider);

    this.ewalletFragmentInjector =
        EwalletFragment_MembersInjector.create((Provider) ewalletPresenterProvider);

    // Top-up confirmation and online payment each get their own provider. The two fragments share
    // nothing but dataManagerProvider.
    this.confirmTopUpPresenterProvider =
         ConfirmTopUpPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.confirmTopUpFragmentInjector =
        ConfirmTopUpFragment_MembersInjector.create(
            (Provider) confirmTopUpPresenterProvider);

    this.onlinePaymentPresenterProvider =
         OnlinePaymentPresenter_Factory.create(MembersInjectors.<OnlinePaymentPresenter>noOp(), dataManagerProvider);

    this.onlinePaymentFragmentInjector =
        OnlinePaymentFragment_MembersInjector.create(
            (Provider) onlinePaymentPresenterProvider);

    this.historyPresenterProvider =
         HistoryPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.historyFragmentInjector =
        HistoryFragment_MembersInjector.create((Provider) historyPresenterProvider);

    // One provider used by two injectors: the voucher fragment and the money fragment below both
    // draw presenters from it.
    this.ewalletMoneyVoucherPresenterProvider =
         EwalletMoneyVoucherPresenter_Factory.create(MembersInjectors.<EwalletMoneyVoucherPresenter>noOp(), dataManagerProvider);

    // Receives the same object as the money-fragment injector on the next statement. Both depend
    // on this assignment having happened first.
    this.ewalletVoucherFragmentInjector =
        EwalletVoucherFragment_MembersInjector.create(
            (Provider) ewalletMoneyVoucherPresenterProvider);

    this.ewalletMoneyFragmentInjector =
        EwalletMoneyFragment_MembersInjector.create(
            (Provider) ewalletMoneyVoucherPresenterProvider);

    // Order tracking presenter provider, stored in a raw field like the other untyped factories.
    this.trackOrderPresenterProvider =
         TrackOrderPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.trackOrderFragmentInjector =
        TrackOrderFragment_MembersInjector.create((Provider) trackOrderPresenterProvider);

    this.historyDetailsPresenterProvider =
         HistoryDetailsPresenter_Factory.create(MembersInjectors.<HistoryDetailsPresenter>noOp(), dataManagerProvider);

    this.historyDetailsActivityInjector =
        HistoryDetailsActivity_MembersInjector.create(
            (Provider) historyDetailsPresenterProvider);

    // The score and share prediction fragments each get a separate provider, even though they sit
    // in related packages.
    this.predictionScorePresenterProvider =
         PredictionScorePresenter_Factory.create(MembersInjectors.<PredictionScorePresenter>noOp(), dataManagerProvider);

    this.predictionScoreFragmentInjector =
        PredictionScoreFragment_MembersInjector.create(
            (Provider) predictionScorePresenterProvider);

    this.predictionSharePresenterProvider =
         PredictionSharePresenter_Factory.create(MembersInjectors.<PredictionSharePresenter>noOp(), dataManagerProvider);

    this.predictionShareFragmentInjector =
        PredictionShareFragment_MembersInjector.create(
            (Provider) predictionSharePresenterProvider);

    this.offerPresenterProvider =
         OfferPresenter_Factory.create(MembersInjectors.<OfferPresenter>noOp(), dataManagerProvider);

    this.offerActivityInjector =
        OfferActivity_MembersInjector.create((Provider) offerPresenterProvider);

    // Last pair wired. After this, every field except the never-assigned ones used by noOp screens
    // is non-null.
    this.updatesPresenterProvider =
         UpdatesPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);

    this.updatesActivityInjector =
        UpdatesActivity_MembersInjector.create((Provider) updatesPresenterProvider);
  }

  /**
   * Every inject overload below that uses a stored injector only delegates to it. The injector
   * fills the screen's injected members from the presenter provider wired in initialize.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  /**
   * Uses a fresh no-op injector, so the activity is left as it is. The overload exists because
   * ActivityComponent declares it.
   */
  @Override
  public void inject(LocationActivity locationActivity) {
    MembersInjectors.<LocationActivity>noOp().injectMembers(locationActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(ConfirmLocationFragment confirmLocationFragment) {
    confirmLocationFragmentInjector.injectMembers(confirmLocationFragment);
  }

  /**
   * Like the location activity, AddressActivity receives nothing. Only its fragments get a
   * presenter, through their shared address provider.
   */
  @Override
  public void inject(AddressActivity addressActivity) {
    MembersInjectors.<AddressActivity>noOp().injectMembers(addressActivity);
  }

  @Override
  public void inject(AddressListingFragment addressListingFragment) {
    // Gets its presenter from the provider it shares with the modification fragment.
    addressListingFragmentInjector.injectMembers(addressListingFragment);
  }

  @Override
  public void inject(
      AddressModificationFragment addressModificationFragment) {
    // Uses the same address presenter provider as the listing fragment.
    addressModificationFragmentInjector.injectMembers(addressModificationFragment);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(FilterSortActivity filterSortActivity) {
    filterSortActivityInjector.injectMembers(filterSortActivity);
  }

  @Override
  public void inject(AccountFragment accountFragment) {
    accountFragmentInjector.injectMembers(accountFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {
    editProfileFragmentInjector.injectMembers(editProfileFragment);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    changePasswordFragmentInjector.injectMembers(changePasswordFragment);
  }

  @Override
  public void inject(PhoneNumberFragment phoneNumberFragment) {
    phoneNumberFragmentInjector.injectMembers(phoneNumberFragment);
  }

  @Override
  public void inject(AboutUsFragment aboutUsFragment) {
    aboutUsFragmentInjector.injectMembers(aboutUsFragment);
  }

  @Override
  public void inject(ContactUsFragment contactUsFragment) {
    contactUsFragmentInjector.injectMembers(contactUsFragment);
  }

  @Override
  public void inject(RestaurantFragment restaurantFragment) {
    restaurantFragmentInjector.injectMembers(restaurantFragment);
  }

  @Override
  public void inject(FavoriteFragment favoriteFragment) {
    favoriteFragmentInjector.injectMembers(favoriteFragment);
  }

  @Override
  public void inject(ProductCustomizationActivity productCustomizationActivity) {
    productCustomizationActivityInjector.injectMembers(productCustomizationActivity);
  }

  @Override
  public void inject(CartActivity cartActivity) {
    cartActivityInjector.injectMembers(cartActivity);
  }

  @Override
  public void inject(EwalletFragment ewalletFragment) {
    ewalletFragmentInjector.injectMembers(ewalletFragment);
  }

  @Override
  public void inject(ConfirmTopUpFragment confirmTopUpFragment) {
    confirmTopUpFragmentInjector.injectMembers(confirmTopUpFragment);
  }

  @Override
  public void inject(OnlinePaymentFragment onlinePaymentFragment) {
    onlinePaymentFragmentInjector.injectMembers(onlinePaymentFragment);
  }

  @Override
  public void inject(HistoryFragment historyFragment) {
    historyFragmentInjector.injectMembers(historyFragment);
  }

  @Override
  public void inject(EwalletVoucherFragment ewalletVoucherFragment) {
    // Draws from the shared money-voucher provider, as the money fragment's injector does.
    ewalletVoucherFragmentInjector.injectMembers(ewalletVoucherFragment);
  }

  @Override
  public void inject(EwalletMoneyFragment ewalletMoneyFragment) {
    // Shares ewalletMoneyVoucherPresenterProvider with the voucher fragment's injector.
    ewalletMoneyFragmentInjector.injectMembers(ewalletMoneyFragment);
  }

  @Override
  public void inject(TrackOrderFragment trackOrderFragment) {
    trackOrderFragmentInjector.injectMembers(trackOrderFragment);
  }

  @Override
  public void inject(HistoryDetailsActivity historyDetailsActivity) {
    historyDetailsActivityInjector.injectMembers(historyDetailsActivity);
  }

  @Override
  public void inject(PredictionScoreFragment predictionScoreFragment) {
    predictionScoreFragmentInjector.injectMembers(predictionScoreFragment);
  }

  @Override
  public void inject(PredictionShareFragment predictionShareFragment) {
    predictionShareFragmentInjector.injectMembers(predictionShareFragment);
  }

  @Override
  public void inject(OfferActivity offerActivity) {
    offerActivityInjector.injectMembers(offerActivity);
  }

  @Override
  public void inject(UpdatesActivity updatesActivity) {
    // Last overload. Its injector was the final one assigned in initialize.
    updatesActivityInjector.injectMembers(updatesActivity);
  }

  /**
   * Turns the application component's dataManager accessor into a Provider. It keeps only the
   * component reference and asks it again on every get, so any caching of the DataManager is up to
   * the application component.
   */
  private static class DataManagerProvider implements Provider<DataManager> {
    private final ApplicationComponent applicationComponent;

    DataManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DataManager get() {
      // If the application component returns null, this throws a NullPointerException with the
      // given message at lookup time, rather than letting a null reach a presenter.
      return Preconditions.checkNotNull(
          applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the single required dependency before a component can be built. Each setter returns
   * the builder so calls can be chained.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails fast when applicationComponent was never supplied. The exception message names the
      // missing component type by its canonical class name.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Hands the builder itself to the constructor. Calling build again gives a separate
      // component with new providers but the same application component.
      return new DaggerActivityComponent(this);
    }

    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // A null argument is rejected here with a NullPointerException, so the check in build fires
      // only when this setter was never called. A second call replaces the earlier value.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
