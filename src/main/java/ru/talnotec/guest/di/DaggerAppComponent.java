/*
 * Builds the application's dependency graph once and then fills the injectable fields of the app,
 * its activities, fragments, dialogs, messaging service, broadcast receiver and content provider.
 * The private constructor runs initialize, which links every Dagger factory to the providers it
 * depends on, in dependency order, and stores each provider or members injector in a field. Most
 * providers are wrapped in DoubleCheck, so each object is built on its first get() and then shared
 * by all later consumers of this component. Each inject overload hands its target to one stored
 * MembersInjector. The Builder must receive an AppModule and creates default instances of the
 * other modules.
 */
package ru.talnotec.guest.di;

import android.content.Context;

import com.crashlytics.android.answers.Answers;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.talnotec.guest.GuestApp;
import ru.talnotec.guest.GuestApp_MembersInjector;
import ru.talnotec.guest.analytics.ActivityMonitor;
import ru.talnotec.guest.core.analytics.Dispatcher;
import ru.talnotec.guest.core.interactor.OrdersInteractor;
import ru.talnotec.guest.core.interactor.ProductsInteractor;
import ru.talnotec.guest.core.interactor.RestaurantsInteractor;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecApi;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl;
import ru.talnotec.guest.core.model.talnotec.api.TalnotecGuestApiImpl_Factory;
import ru.talnotec.guest.core.model.talnotec.api.stub.TalnotecGuestApiStub_Factory;
import ru.talnotec.guest.core.model.talnotec.crypto.Crypto;
import ru.talnotec.guest.core.model.talnotec.socket.Messaging;
import ru.talnotec.guest.core.model.talnotec.socket.ServerConnector;
import ru.talnotec.guest.core.storage.GuestDatabase;
import ru.talnotec.guest.core.storage.preference.PrefsContract;
import ru.talnotec.guest.di.module.AnalyticsModule;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideActivityMonitor$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideDispatcher$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideFabricAnswers$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.AnalyticsModule_ProvideFirebase$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.AppModule;
import ru.talnotec.guest.di.module.AppModule_ProvideActivityMonitor$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.AppModule_ProvideAppContext$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule;
import ru.talnotec.guest.di.module.InteractorModule_ProvideOrdersInteractor$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule_ProvideProductsInteractor$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.InteractorModule_ProvideRestaurantsInteractor$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule;
import ru.talnotec.guest.di.module.NetworkModule_ProvideMessaging$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule_ProvideServerConnector$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.NetworkModule_ProvideSocketClient$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule;
import ru.talnotec.guest.di.module.PresenterModule_ProvideAboutAppPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideBookingPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideCache$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideClientPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideDeliveryInfoPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideFavoritesPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideHistoryPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideItemEditorPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNavigationPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNewsListPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNewsPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideNotifPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderCheckoutPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderDataBuilder$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideOrderPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideProductPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideProductsPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantRatingPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideRestaurantsPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSearchPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSearchProductsPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSelectAddressPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSettingsPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.PresenterModule_ProvideSpecifPresenter$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule;
import ru.talnotec.guest.di.module.StorageModule_ProvideConnectionPreferences$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvideDataBase$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvideDevicePreferences$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.StorageModule_ProvidePreferences$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.ToolsModule;
import ru.talnotec.guest.di.module.ToolsModule_ProvideCrypto$app_taikazanReleaseFactory;
import ru.talnotec.guest.di.module.ToolsModule_ProvideQrGenerator$app_taikazanReleaseFactory;
import ru.talnotec.guest.messaging.AppFamilyContentProvider;
import ru.talnotec.guest.messaging.AppFamilyContentProvider_MembersInjector;
import ru.talnotec.guest.messaging.GuestBroadcastReceiver;
import ru.talnotec.guest.messaging.GuestBroadcastReceiver_MembersInjector;
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService;
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService_MembersInjector;
import ru.talnotec.guest.presentation.AboutAppPresenter;
import ru.talnotec.guest.presentation.BookingPresenter;
import ru.talnotec.guest.presentation.ClientPresenter;
import ru.talnotec.guest.presentation.DeliveryInfoPresenter;
import ru.talnotec.guest.presentation.FavoritesPresenter;
import ru.talnotec.guest.presentation.ItemEditorPresenter;
import ru.talnotec.guest.presentation.NavigationPresenter;
import ru.talnotec.guest.presentation.NewsListPresenter;
import ru.talnotec.guest.presentation.NewsPresenter;
import ru.talnotec.guest.presentation.NotifPresenter;
import ru.talnotec.guest.presentation.OrderCheckoutPresenter;
import ru.talnotec.guest.presentation.ProductPresenter;
import ru.talnotec.guest.presentation.ProductsPresenter;
import ru.talnotec.guest.presentation.RestaurantPresenter;
import ru.talnotec.guest.presentation.RestaurantRatingPresenter;
import ru.talnotec.guest.presentation.RestaurantsPresenter;
import ru.talnotec.guest.presentation.SearchPresenter;
import ru.talnotec.guest.presentation.SearchProductsPresenter;
import ru.talnotec.guest.presentation.SelectAddressPresenter;
import ru.talnotec.guest.presentation.SettingsPresenter;
import ru.talnotec.guest.presentation.SpecifPresenter;
import ru.talnotec.guest.presentation.adapter.OrderDataBuilder;
import ru.talnotec.guest.presentation.messaging.MessageMonitor;
import ru.talnotec.guest.presentation.order.OrderPresenter;
import ru.talnotec.guest.presentation.order.OrdersHistoryPresenter;
import ru.talnotec.guest.presentation.storage.Cache;
import ru.talnotec.guest.view.activity.BaseActivity;
import ru.talnotec.guest.view.activity.BaseActivity_MembersInjector;
import ru.talnotec.guest.view.activity.ItemEditorActivity;
import ru.talnotec.guest.view.activity.ItemEditorActivity_MembersInjector;
import ru.talnotec.guest.view.activity.MainNavigationActivity;
import ru.talnotec.guest.view.activity.MainNavigationActivity_MembersInjector;
import ru.talnotec.guest.view.activity.NewsActivity;
import ru.talnotec.guest.view.activity.NewsActivity_MembersInjector;
import ru.talnotec.guest.view.activity.ProductActivity;
import ru.talnotec.guest.view.activity.ProductActivity_MembersInjector;
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment;
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.BaseDialogFragment;
import ru.talnotec.guest.view.dialog.BaseDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment;
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.SearchDialogFragment;
import ru.talnotec.guest.view.dialog.SearchDialogFragment_MembersInjector;
import ru.talnotec.guest.view.dialog.SpecifDialog;
import ru.talnotec.guest.view.dialog.SpecifDialog_MembersInjector;
import ru.talnotec.guest.view.fragment.AboutAppFragment;
import ru.talnotec.guest.view.fragment.AboutAppFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment;
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.BaseFragment;
import ru.talnotec.guest.view.fragment.BaseFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.BookingFragment;
import ru.talnotec.guest.view.fragment.BookingFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.ClientFragment;
import ru.talnotec.guest.view.fragment.ClientFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.CreateProfileFragment;
import ru.talnotec.guest.view.fragment.CreateProfileFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment;
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.FavoritesFragment;
import ru.talnotec.guest.view.fragment.FavoritesFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.NewsListFragment;
import ru.talnotec.guest.view.fragment.NewsListFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.OrderFragment;
import ru.talnotec.guest.view.fragment.OrderFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment;
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.ProductsFragment;
import ru.talnotec.guest.view.fragment.ProductsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment;
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantsFragment;
import ru.talnotec.guest.view.fragment.RestaurantsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment;
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SearchProductsFragment;
import ru.talnotec.guest.view.fragment.SearchProductsFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SelectAddressFragment;
import ru.talnotec.guest.view.fragment.SelectAddressFragment_MembersInjector;
import ru.talnotec.guest.view.fragment.SettingsFragment;
import ru.talnotec.guest.view.fragment.SettingsFragment_MembersInjector;
import ru.talnotec.guest.view.notification.GuestNotification;
import ru.talnotec.guest.view.notification.GuestNotification_Factory;
import ru.talnotec.tool.QrGenerator;

/**
 * Dagger компонент для приложения.
 * Описывает зависимости объектов и потребитетелей, создание и внедрение(инъекцию) связей по запросу
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of the graph: nearly every module factory below takes this Context provider. Because it
   * is cached, all of them share the single Context that AppModule supplies.
   */
  private Provider<Context> provideAppContext$app_taikazanReleaseProvider;

  /**
   * Read only by the Dispatcher factory; nothing else in this component asks for FirebaseAnalytics
   * directly.
   */
  private Provider<FirebaseAnalytics> provideFirebase$app_taikazanReleaseProvider;

  /**
   * Like the Firebase provider, consumed only while building the Dispatcher, so Answers reaches
   * the rest of the app only through that Dispatcher.
   */
  private Provider<Answers> provideFabricAnswers$app_taikazanReleaseProvider;

  /**
   * The most widely shared dependency. It is handed to the server connector, the Restaurants and
   * Orders interactors, every presenter, and most view injectors. It is cached, so all of them
   * report through one Dispatcher instance.
   */
  private Provider<Dispatcher> provideDispatcher$app_taikazanReleaseProvider;

  /**
   * Used both as an input to the combined PrefsContract and directly by NotifPresenter, which
   * therefore sees the same cached Connection object as the combined preferences.
   */
  private Provider<PrefsContract.Connection> provideConnectionPreferences$app_taikazanReleaseProvider;

  /**
   * Feeds the combined PrefsContract and is the only dependency of the AppFamilyContentProvider
   * injector.
   */
  private Provider<PrefsContract.Device> provideDevicePreferences$app_taikazanReleaseProvider;

  /**
   * Combined preferences built from the Context plus the Connection and Device providers. It is
   * shared by the API implementation, the server connector, the interactors, several presenters
   * and the messaging service.
   */
  private Provider<PrefsContract> providePreferences$app_taikazanReleaseProvider;

  private Provider<TalnotecGuestApiImpl> talnotecGuestApiImplProvider;

  /**
   * The only path to the API used by the Products, Restaurants and Orders interactors. All three
   * therefore share one API object.
   */
  private Provider<TalnotecApi> talnotecApiProvider;

  /**
   * One cached GuestDatabase, shared by the three interactors and by the MessageMonitor provider.
   */
  private Provider<GuestDatabase> provideDataBase$app_taikazanReleaseProvider;

  /**
   * Needs no other interactor, which lets it be built before the Orders interactor that depends on
   * it.
   */
  private Provider<ProductsInteractor> provideProductsInteractor$app_taikazanReleaseProvider;

  /**
   * Read only by the Restaurants interactor factory.
   */
  private Provider<Crypto> provideCrypto$app_taikazanReleaseProvider;

  /**
   * Like Crypto, consumed only by the Restaurants interactor.
   */
  private Provider<Messaging> provideMessaging$app_taikazanReleaseProvider;

  /**
   * This OkHttpClient is passed only to the ServerConnector factory, so the socket client is
   * reached only through the connector.
   */
  private Provider<OkHttpClient> provideSocketClient$app_taikazanReleaseProvider;

  /**
   * Read only by the Restaurants interactor, which is the single consumer of the socket connector
   * in this graph.
   */
  private Provider<ServerConnector> provideServerConnector$app_taikazanReleaseProvider;

  /**
   * Has the widest set of inputs of any interactor: the Dispatcher, preferences, API, Crypto,
   * Messaging, ServerConnector, database and Context.
   */
  private Provider<RestaurantsInteractor> provideRestaurantsInteractor$app_taikazanReleaseProvider;

  /**
   * Depends on both the Products and Restaurants interactors, so its factory can be created only
   * after theirs.
   */
  private Provider<OrdersInteractor> provideOrdersInteractor$app_taikazanReleaseProvider;

  /**
   * Despite the field name, this provides a MessageMonitor from AnalyticsModule. It goes to
   * NotifPresenter, to the Navigation, Restaurants and Client presenters, to the messaging service
   * and to the broadcast receiver. Do not confuse it with the Provider2 field, which holds a
   * different type.
   */
  private Provider<MessageMonitor> provideActivityMonitor$app_taikazanReleaseProvider;

  /**
   * Its only consumer is the AppModule ActivityMonitor provider. Being cached, the monitor and
   * anything that later reaches it share one NotifPresenter.
   */
  private Provider<NotifPresenter> provideNotifPresenter$app_taikazanReleaseProvider;

  /**
   * The suffix 2 separates this AppModule ActivityMonitor from the AnalyticsModule MessageMonitor
   * field of similar name. It reaches GuestApp and the activity injectors, but no fragment
   * injector.
   */
  private Provider<ActivityMonitor> provideActivityMonitor$app_taikazanReleaseProvider2;

  /**
   * Injects GuestApp with the ActivityMonitor only.
   */
  private MembersInjector<GuestApp> guestAppMembersInjector;

  /**
   * One cached GuestNotification, built from the Context. It is shared by every activity, fragment
   * and dialog injector in this component, but not by the app, service, receiver or content
   * provider injectors.
   */
  private Provider<GuestNotification> guestNotificationProvider;

  /**
   * Gives BaseActivity its three common dependencies: notification, Dispatcher and
   * ActivityMonitor. The concrete activity injectors repeat these three and add their own
   * presenters.
   */
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Shared only by the Navigation and DeliveryInfo presenters, so both see the same Cache object.
   */
  private Provider<Cache> provideCache$app_taikazanReleaseProvider;

  /**
   * Presenter with seven inputs, among them the Cache, both the Restaurants and Orders
   * interactors, and the MessageMonitor.
   */
  private Provider<NavigationPresenter> provideNavigationPresenter$app_taikazanReleaseProvider;

  /**
   * Used by two injectors, MainNavigationActivity and ClientFragment, which receive the same
   * cached QrGenerator.
   */
  private Provider<QrGenerator> provideQrGenerator$app_taikazanReleaseProvider;

  private MembersInjector<MainNavigationActivity> mainNavigationActivityMembersInjector;

  private Provider<ItemEditorPresenter> provideItemEditorPresenter$app_taikazanReleaseProvider;

  private MembersInjector<ItemEditorActivity> itemEditorActivityMembersInjector;

  private Provider<ProductPresenter> provideProductPresenter$app_taikazanReleaseProvider;

  private MembersInjector<ProductActivity> productActivityMembersInjector;

  private Provider<NewsPresenter> provideNewsPresenter$app_taikazanReleaseProvider;

  private MembersInjector<NewsActivity> newsActivityMembersInjector;

  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  /**
   * Shared by RestaurantsFragment and RestaurantsMapFragment. Since it is cached, the list and the
   * map screens get one and the same presenter.
   */
  private Provider<RestaurantsPresenter> provideRestaurantsPresenter$app_taikazanReleaseProvider;

  private MembersInjector<RestaurantsFragment> restaurantsFragmentMembersInjector;

  /**
   * Unlike almost all other presenters here, this provider is not wrapped in DoubleCheck, so the
   * component keeps no cached ProductsPresenter of its own.
   */
  private Provider<ProductsPresenter> provideProductsPresenter$app_taikazanReleaseProvider;

  private MembersInjector<ProductsFragment> productsFragmentMembersInjector;

  /**
   * Shared by the Order, DeliveryInfo and OrderCheckout presenters, which therefore work on one
   * OrderDataBuilder.
   */
  private Provider<OrderDataBuilder> provideOrderDataBuilder$app_taikazanReleaseProvider;

  private Provider<OrderPresenter> provideOrderPresenter$app_taikazanReleaseProvider;

  private MembersInjector<OrderFragment> orderFragmentMembersInjector;

  private Provider<DeliveryInfoPresenter> provideDeliveryInfoPresenter$app_taikazanReleaseProvider;

  private MembersInjector<DeliveryInfoFragment> deliveryInfoFragmentMembersInjector;

  private Provider<SelectAddressPresenter> provideSelectAddressPresenter$app_taikazanReleaseProvider;

  private MembersInjector<SelectAddressFragment> selectAddressFragmentMembersInjector;

  private Provider<RestaurantPresenter> provideRestaurantPresenter$app_taikazanReleaseProvider;

  private MembersInjector<AboutRestaurantFragment> aboutRestaurantFragmentMembersInjector;

  /**
   * Used by both ClientFragment and CreateProfileFragment, so both screens share one cached
   * ClientPresenter.
   */
  private Provider<ClientPresenter> provideClientPresenter$app_taikazanReleaseProvider;

  private MembersInjector<ClientFragment> clientFragmentMembersInjector;

  private Provider<NewsListPresenter> provideNewsListPresenter$app_taikazanReleaseProvider;

  private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

  /**
   * The field is named History, but it supplies OrdersHistoryPresenter to OrdersHistoryFragment.
   */
  private Provider<OrdersHistoryPresenter> provideHistoryPresenter$app_taikazanReleaseProvider;

  private MembersInjector<OrdersHistoryFragment> ordersHistoryFragmentMembersInjector;

  private Provider<SpecifPresenter> provideSpecifPresenter$app_taikazanReleaseProvider;

  private MembersInjector<SpecifDialog> specifDialogMembersInjector;

  private Provider<SearchPresenter> provideSearchPresenter$app_taikazanReleaseProvider;

  private MembersInjector<SearchDialogFragment> searchDialogFragmentMembersInjector;

  private Provider<AboutAppPresenter> provideAboutAppPresenter$app_taikazanReleaseProvider;

  private MembersInjector<AboutAppFragment> aboutAppFragmentMembersInjector;

  private Provider<BookingPresenter> provideBookingPresenter$app_taikazanReleaseProvider;

  private MembersInjector<BookingFragment> bookingFragmentMembersInjector;

  private Provider<FavoritesPresenter> provideFavoritesPresenter$app_taikazanReleaseProvider;

  private MembersInjector<FavoritesFragment> favoritesFragmentMembersInjector;

  /**
   * Like the ProductsPresenter provider, this is left without DoubleCheck, so this component
   * caches no SearchProductsPresenter.
   */
  private Provider<SearchProductsPresenter> provideSearchProductsPresenter$app_taikazanReleaseProvider;

  private MembersInjector<SearchProductsFragment> searchProductsFragmentMembersInjector;

  /**
   * Has no presenter field of its own; it reuses the Restaurants presenter provider.
   */
  private MembersInjector<RestaurantsMapFragment> restaurantsMapFragmentMembersInjector;

  /**
   * Reuses the Client presenter provider rather than a dedicated one.
   */
  private MembersInjector<CreateProfileFragment> createProfileFragmentMembersInjector;

  private Provider<RestaurantRatingPresenter> provideRestaurantRatingPresenter$app_taikazanReleaseProvider;

  private MembersInjector<RestaurantRatingFragment> restaurantRatingFragmentMembersInjector;

  private MembersInjector<GuestFirebaseMessagingService> guestFirebaseMessagingServiceMembersInjector;

  private MembersInjector<GuestBroadcastReceiver> guestBroadcastReceiverMembersInjector;

  private MembersInjector<AppFamilyContentProvider> appFamilyContentProviderMembersInjector;

  private MembersInjector<BaseBottomSheetDialogFragment> baseBottomSheetDialogFragmentMembersInjector;

  private Provider<OrderCheckoutPresenter> provideOrderCheckoutPresenter$app_taikazanReleaseProvider;

  private MembersInjector<OrderCheckoutDialogFragment> orderCheckoutDialogFragmentMembersInjector;

  private Provider<SettingsPresenter> provideSettingsPresenter$app_taikazanReleaseProvider;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Private so that a component can only come from Builder.build(), which guarantees that every
   * module field is non-null before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating the component; appModule(...) must be called before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning being silenced comes from converting the raw Provider into
   * Provider<TalnotecApi> when talnotecApiProvider is assigned. The statements run strictly in
   * dependency order: each factory.create receives the provider fields as they are at that moment.
   * Moving an assignment below one of its consumers would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because most factories below take it. DoubleCheck.provider only wraps the
    // factory; the Context is fetched on the first get(), not here.
    this.provideAppContext$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideAppContext$app_taikazanReleaseFactory.create(builder.appModule));

    // Firebase and Answers must both be assigned before the Dispatcher factory, which captures the
    // two providers as arguments.
    this.provideFirebase$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFirebase$app_taikazanReleaseFactory.create(
                builder.analyticsModule, provideAppContext$app_taikazanReleaseProvider));

    this.provideFabricAnswers$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideFabricAnswers$app_taikazanReleaseFactory.create(
                builder.analyticsModule, provideAppContext$app_taikazanReleaseProvider));

    // Building the Dispatcher on first get() also builds FirebaseAnalytics and Answers through
    // their cached providers. Each of the three is therefore created at most once per component.
    this.provideDispatcher$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideDispatcher$app_taikazanReleaseFactory.create(
                builder.analyticsModule,
                provideFirebase$app_taikazanReleaseProvider,
                provideFabricAnswers$app_taikazanReleaseProvider));

    // The two specific preference providers come before the combined one, because its factory
    // takes them as inputs.
    this.provideConnectionPreferences$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideConnectionPreferences$app_taikazanReleaseFactory.create(
                builder.storageModule, provideAppContext$app_taikazanReleaseProvider));

    this.provideDevicePreferences$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDevicePreferences$app_taikazanReleaseFactory.create(
                builder.storageModule, provideAppContext$app_taikazanReleaseProvider));

    // Combines the Context, Connection and Device providers. Because both parts are cached, the
    // combined object and NotifPresenter share the same Connection instance.
    this.providePreferences$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvidePreferences$app_taikazanReleaseFactory.create(
                builder.storageModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideConnectionPreferences$app_taikazanReleaseProvider,
                provideDevicePreferences$app_taikazanReleaseProvider));

    // Not wrapped in DoubleCheck, so calling this provider directly would build a new
    // TalnotecGuestApiImpl on every get(). All consumers go through talnotecApiProvider below instead.
    this.talnotecGuestApiImplProvider =
        TalnotecGuestApiImpl_Factory.create(
            providePreferences$app_taikazanReleaseProvider, TalnotecGuestApiStub_Factory.create());

    // The shared TalnotecApi is the same single TalnotecGuestApiImpl instance. The unscoped
    // talnotecGuestApiImplProvider is wrapped once here, so anyone that asks for TalnotecApi gets the
    // cached object. The raw cast is needed because Provider<TalnotecGuestApiImpl> is not a
    // Provider<TalnotecApi> in Java generics.
    this.talnotecApiProvider = DoubleCheck.provider((Provider) talnotecGuestApiImplProvider);

    // The database must exist before any of the three interactors and the MessageMonitor factory,
    // all of which take it.
    this.provideDataBase$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDataBase$app_taikazanReleaseFactory.create(
                builder.storageModule, provideAppContext$app_taikazanReleaseProvider));

    // Products is the first interactor because it needs only Context, preferences, the API and the
    // database.
    this.provideProductsInteractor$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideProductsInteractor$app_taikazanReleaseFactory.create(
                builder.interactorModule,
                provideAppContext$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider,
                talnotecApiProvider,
                provideDataBase$app_taikazanReleaseProvider));

    // Crypto, Messaging and the socket client come from modules with no injected inputs, so only
    // their module instance is passed.
    this.provideCrypto$app_taikazanReleaseProvider =
        DoubleCheck.provider(ToolsModule_ProvideCrypto$app_taikazanReleaseFactory.create(builder.toolsModule));

    this.provideMessaging$app_taikazanReleaseProvider =
        DoubleCheck.provider(NetworkModule_ProvideMessaging$app_taikazanReleaseFactory.create(builder.networkModule));

    this.provideSocketClient$app_taikazanReleaseProvider =
        DoubleCheck.provider(NetworkModule_ProvideSocketClient$app_taikazanReleaseFactory.create(builder.networkModule));

    // Requires the socket client, the Dispatcher and preferences, all assigned above. It has to be
    // assigned before the Restaurants interactor that consumes it.
    this.provideServerConnector$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideServerConnector$app_taikazanReleaseFactory.create(
                builder.networkModule,
                provideSocketClient$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    // Building this interactor on first get() pulls in the largest part of the graph: the
    // Dispatcher (with Firebase and Answers), the combined preferences, the API, Crypto,
    // Messaging, the ServerConnector (with its socket client) and the database.
    this.provideRestaurantsInteractor$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideRestaurantsInteractor$app_taikazanReleaseFactory.create(
                builder.interactorModule,
                provideDispatcher$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider,
                talnotecApiProvider,
                provideCrypto$app_taikazanReleaseProvider,
                provideMessaging$app_taikazanReleaseProvider,
                provideServerConnector$app_taikazanReleaseProvider,
                provideDataBase$app_taikazanReleaseProvider,
                provideAppContext$app_taikazanReleaseProvider));

    // Placed after both the Products and Restaurants interactors because it takes their providers.
    // With it assigned, the presenters below can be built on all three interactors.
    this.provideOrdersInteractor$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            InteractorModule_ProvideOrdersInteractor$app_taikazanReleaseFactory.create(
                builder.interactorModule,
                provideAppContext$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider,
                talnotecApiProvider,
                provideDataBase$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    // The AnalyticsModule monitor, built from the Context and the database, is stored in the field
    // without the 2 suffix and has the type MessageMonitor.
    this.provideActivityMonitor$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideActivityMonitor$app_taikazanReleaseFactory.create(
                builder.analyticsModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDataBase$app_taikazanReleaseProvider));

    // Wired from Context, Dispatcher, Connection preferences, the Orders interactor and the
    // MessageMonitor. Resolving it therefore resolves all three interactors as well.
    this.provideNotifPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNotifPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideConnectionPreferences$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                provideActivityMonitor$app_taikazanReleaseProvider));

    // Depends on NotifPresenter, so the chain runs ActivityMonitor -> NotifPresenter -> Orders
    // interactor -> Products and Restaurants interactors. Obtaining this monitor builds all of
    // them once.
    this.provideActivityMonitor$app_taikazanReleaseProvider2 =
        DoubleCheck.provider(
            AppModule_ProvideActivityMonitor$app_taikazanReleaseFactory.create(
                builder.appModule, provideNotifPresenter$app_taikazanReleaseProvider));

    // The app instance receives only the AppModule ActivityMonitor. Injecting GuestApp early
    // therefore builds that monitor chain before any screen is shown.
    this.guestAppMembersInjector =
        GuestApp_MembersInjector.create(provideActivityMonitor$app_taikazanReleaseProvider2);

    // Cached, so every screen that receives a GuestNotification through this component shares the
    // same instance.
    this.guestNotificationProvider =
        DoubleCheck.provider(GuestNotification_Factory.create(provideAppContext$app_taikazanReleaseProvider));

    // The same three providers reappear, in the same order, at the start of each concrete activity
    // injector below.
    this.baseActivityMembersInjector =
        BaseActivity_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideActivityMonitor$app_taikazanReleaseProvider2);

    // Cache needs only the Context and is assigned before the two presenters that take it.
    this.provideCache$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideCache$app_taikazanReleaseFactory.create(
                builder.presenterModule, provideAppContext$app_taikazanReleaseProvider));

    // Reads the Cache, the MessageMonitor and both the Restaurants and Orders interactors, all
    // assigned above. The cached result is what MainNavigationActivity receives.
    this.provideNavigationPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNavigationPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideActivityMonitor$app_taikazanReleaseProvider,
                provideCache$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    // QrGenerator has no inputs besides ToolsModule and is assigned here because the
    // MainNavigationActivity injector, right below, is its first consumer.
    this.provideQrGenerator$app_taikazanReleaseProvider =
        DoubleCheck.provider(ToolsModule_ProvideQrGenerator$app_taikazanReleaseFactory.create(builder.toolsModule));

    // Repeats the three BaseActivity providers and adds the Navigation presenter and the QR
    // generator.
    this.mainNavigationActivityMembersInjector =
        MainNavigationActivity_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideActivityMonitor$app_taikazanReleaseProvider2,
            provideNavigationPresenter$app_taikazanReleaseProvider,
            provideQrGenerator$app_taikazanReleaseProvider);

    // Combines the Products and Orders interactors. The cached presenter is shared by every
    // ItemEditorActivity injected through this component.
    this.provideItemEditorPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideItemEditorPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider));

    // Shape of every concrete activity injector: notification, Dispatcher, ActivityMonitor, then
    // the screen's own presenter.
    this.itemEditorActivityMembersInjector =
        ItemEditorActivity_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideActivityMonitor$app_taikazanReleaseProvider2,
            provideItemEditorPresenter$app_taikazanReleaseProvider);

    // Uses all three interactors plus preferences, so it depends on everything from the preference
    // and interactor sections above.
    this.provideProductPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideProductPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    this.productActivityMembersInjector =
        ProductActivity_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideActivityMonitor$app_taikazanReleaseProvider2,
            provideProductPresenter$app_taikazanReleaseProvider);

    // Needs only the Restaurants interactor among the interactors.
    this.provideNewsPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNewsPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.newsActivityMembersInjector =
        NewsActivity_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideActivityMonitor$app_taikazanReleaseProvider2,
            provideNewsPresenter$app_taikazanReleaseProvider);

    // Fragments get only the notification and the Dispatcher at the base level; no monitor is
    // injected into them.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(
            guestNotificationProvider, provideDispatcher$app_taikazanReleaseProvider);

    // Base dialogs receive the notification only.
    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(guestNotificationProvider);

    // Cached. For example, injecting one RestaurantsFragment and then one RestaurantsMapFragment
    // calls get() on this same DoubleCheck twice, and both calls return the first presenter built.
    this.provideRestaurantsPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideRestaurantsPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideActivityMonitor$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    // Fragment injector shape: notification, Dispatcher, then the screen presenter.
    this.restaurantsFragmentMembersInjector =
        RestaurantsFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideRestaurantsPresenter$app_taikazanReleaseProvider);

    // Used without DoubleCheck. Each time ProductsFragment is injected, the factory's get() runs
    // again instead of returning a cached object, in contrast with the RestaurantsFragment example
    // above.
    this.provideProductsPresenter$app_taikazanReleaseProvider =
        PresenterModule_ProvideProductsPresenter$app_taikazanReleaseFactory.create(
            builder.presenterModule,
            provideAppContext$app_taikazanReleaseProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideProductsInteractor$app_taikazanReleaseProvider,
            provideOrdersInteractor$app_taikazanReleaseProvider,
            provideRestaurantsInteractor$app_taikazanReleaseProvider);

    // Receives the uncached ProductsPresenter provider, so no ProductsPresenter is kept by the
    // component between injections.
    this.productsFragmentMembersInjector =
        ProductsFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideProductsPresenter$app_taikazanReleaseProvider);

    // Must be assigned before the Order, DeliveryInfo and OrderCheckout presenters, which all take
    // it.
    this.provideOrderDataBuilder$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOrderDataBuilder$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider));

    // Consumes the OrderDataBuilder in addition to all three interactors and preferences.
    this.provideOrderPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOrderPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                provideOrderDataBuilder$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    this.orderFragmentMembersInjector =
        OrderFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideOrderPresenter$app_taikazanReleaseProvider);

    // Shares both the Cache (with Navigation) and the OrderDataBuilder (with Order and
    // OrderCheckout) through the cached providers.
    this.provideDeliveryInfoPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideDeliveryInfoPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideCache$app_taikazanReleaseProvider,
                provideOrderDataBuilder$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    this.deliveryInfoFragmentMembersInjector =
        DeliveryInfoFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideDeliveryInfoPresenter$app_taikazanReleaseProvider);

    // Depends on Context, the Dispatcher and the Restaurants interactor only.
    this.provideSelectAddressPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSelectAddressPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.selectAddressFragmentMembersInjector =
        SelectAddressFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideSelectAddressPresenter$app_taikazanReleaseProvider);

    // Singular RestaurantPresenter. It is distinct from the RestaurantsPresenter used by the list
    // and map fragments, and it feeds AboutRestaurantFragment.
    this.provideRestaurantPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideRestaurantPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    // AboutRestaurantFragment gets RestaurantPresenter, not the Restaurants list presenter.
    this.aboutRestaurantFragmentMembersInjector =
        AboutRestaurantFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideRestaurantPresenter$app_taikazanReleaseProvider);

    // Also reads the MessageMonitor, one of the few presenters besides NotifPresenter,
    // NavigationPresenter and RestaurantsPresenter to do so.
    this.provideClientPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideClientPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider,
                provideActivityMonitor$app_taikazanReleaseProvider,
                providePreferences$app_taikazanReleaseProvider));

    // ClientFragment is the only fragment injector that also receives the QR generator.
    this.clientFragmentMembersInjector =
        ClientFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideClientPresenter$app_taikazanReleaseProvider,
            provideQrGenerator$app_taikazanReleaseProvider);

    // Inputs match the News, Booking, AboutApp and Settings presenters: Context, Dispatcher and
    // the Restaurants interactor.
    this.provideNewsListPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideNewsListPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.newsListFragmentMembersInjector =
        NewsListFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideNewsListPresenter$app_taikazanReleaseProvider);

    // Stored in the History field, but it is OrdersHistoryPresenter built from the Products and
    // Orders interactors.
    this.provideHistoryPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideHistoryPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider));

    this.ordersHistoryFragmentMembersInjector =
        OrdersHistoryFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideHistoryPresenter$app_taikazanReleaseProvider);

    // Relies only on the Products interactor among the interactors.
    this.provideSpecifPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSpecifPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider));

    // Dialog injectors skip the Dispatcher and take just the notification and their presenter.
    this.specifDialogMembersInjector =
        SpecifDialog_MembersInjector.create(
            guestNotificationProvider, provideSpecifPresenter$app_taikazanReleaseProvider);

    // Same inputs as the Specif presenter: Context, Dispatcher and the Products interactor.
    this.provideSearchPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSearchPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider));

    // SearchDialogFragment uses SearchPresenter. SearchProductsFragment, further down, uses a
    // separate presenter.
    this.searchDialogFragmentMembersInjector =
        SearchDialogFragment_MembersInjector.create(
            guestNotificationProvider, provideSearchPresenter$app_taikazanReleaseProvider);

    this.provideAboutAppPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideAboutAppPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.aboutAppFragmentMembersInjector =
        AboutAppFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideAboutAppPresenter$app_taikazanReleaseProvider);

    this.provideBookingPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideBookingPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.bookingFragmentMembersInjector =
        BookingFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideBookingPresenter$app_taikazanReleaseProvider);

    // Uses all three interactors, like the Product and SearchProducts presenters.
    this.provideFavoritesPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideFavoritesPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideProductsInteractor$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    this.favoritesFragmentMembersInjector =
        FavoritesFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideFavoritesPresenter$app_taikazanReleaseProvider);

    // Left without DoubleCheck, like the ProductsPresenter provider, with the same inputs:
    // Context, Dispatcher and all three interactors.
    this.provideSearchProductsPresenter$app_taikazanReleaseProvider =
        PresenterModule_ProvideSearchProductsPresenter$app_taikazanReleaseFactory.create(
            builder.presenterModule,
            provideAppContext$app_taikazanReleaseProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideProductsInteractor$app_taikazanReleaseProvider,
            provideOrdersInteractor$app_taikazanReleaseProvider,
            provideRestaurantsInteractor$app_taikazanReleaseProvider);

    // Injected with the uncached SearchProductsPresenter provider.
    this.searchProductsFragmentMembersInjector =
        SearchProductsFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideSearchProductsPresenter$app_taikazanReleaseProvider);

    // Reuses the cached RestaurantsPresenter, so any change to how that presenter is scoped
    // affects the list and the map screens together.
    this.restaurantsMapFragmentMembersInjector =
        RestaurantsMapFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideRestaurantsPresenter$app_taikazanReleaseProvider);

    // Reuses the ClientPresenter provider. ClientFragment and CreateProfileFragment therefore
    // share state held by that presenter.
    this.createProfileFragmentMembersInjector =
        CreateProfileFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideClientPresenter$app_taikazanReleaseProvider);

    // The only presenter whose single interactor input is the Orders interactor.
    this.provideRestaurantRatingPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideRestaurantRatingPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideOrdersInteractor$app_taikazanReleaseProvider));

    this.restaurantRatingFragmentMembersInjector =
        RestaurantRatingFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideRestaurantRatingPresenter$app_taikazanReleaseProvider);

    // The messaging service receives the MessageMonitor and the combined preferences, but no
    // notification or Dispatcher.
    this.guestFirebaseMessagingServiceMembersInjector =
        GuestFirebaseMessagingService_MembersInjector.create(
            provideActivityMonitor$app_taikazanReleaseProvider, providePreferences$app_taikazanReleaseProvider);

    // The broadcast receiver receives only the MessageMonitor, the same cached instance given to
    // NotifPresenter.
    this.guestBroadcastReceiverMembersInjector =
        GuestBroadcastReceiver_MembersInjector.create(
            provideActivityMonitor$app_taikazanReleaseProvider);

    // The content provider gets only the Device preferences, not the combined PrefsContract.
    this.appFamilyContentProviderMembersInjector =
        AppFamilyContentProvider_MembersInjector.create(
            provideDevicePreferences$app_taikazanReleaseProvider);

    // Bottom sheet dialogs, like base dialogs, take only the notification.
    this.baseBottomSheetDialogFragmentMembersInjector =
        BaseBottomSheetDialogFragment_MembersInjector.create(guestNotificationProvider);

    // Reads the OrderDataBuilder shared with the Order and DeliveryInfo presenters.
    this.provideOrderCheckoutPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideOrderCheckoutPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideOrderDataBuilder$app_taikazanReleaseProvider));

    // Takes the notification and the OrderCheckout presenter, following the dialog injector shape.
    this.orderCheckoutDialogFragmentMembersInjector =
        OrderCheckoutDialogFragment_MembersInjector.create(
            guestNotificationProvider, provideOrderCheckoutPresenter$app_taikazanReleaseProvider);

    // Last presenter. Its inputs are all assigned well above, so it could move anywhere after the
    // Restaurants interactor without effect.
    this.provideSettingsPresenter$app_taikazanReleaseProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideSettingsPresenter$app_taikazanReleaseFactory.create(
                builder.presenterModule,
                provideAppContext$app_taikazanReleaseProvider,
                provideDispatcher$app_taikazanReleaseProvider,
                provideRestaurantsInteractor$app_taikazanReleaseProvider));

    // Final assignment. After it, every injector field read by the inject methods is non-null.
    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(
            guestNotificationProvider,
            provideDispatcher$app_taikazanReleaseProvider,
            provideSettingsPresenter$app_taikazanReleaseProvider);
  }

  /**
   * Injects the app's ActivityMonitor. Building that monitor creates NotifPresenter and the
   * interactors it depends on, once per component.
   */
  @Override
  public void inject(GuestApp guestApp) {
    guestAppMembersInjector.injectMembers(guestApp);
  }

  /**
   * Overloads are chosen by the argument's compile-time type. A MainNavigationActivity passed
   * through a BaseActivity variable lands here and gets only the three base fields, not its
   * presenter or QR generator.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  /**
   * Fills the base activity fields together with NavigationPresenter and QrGenerator.
   */
  @Override
  public void inject(MainNavigationActivity target) {
    mainNavigationActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ItemEditorActivity target) {
    itemEditorActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProductActivity target) {
    productActivityMembersInjector.injectMembers(target);
  }

  /**
   * Although the parameter is named opinionActivity, its type is NewsActivity, and it receives the
   * cached NewsPresenter.
   */
  @Override
  public void inject(NewsActivity opinionActivity) {
    newsActivityMembersInjector.injectMembers(opinionActivity);
  }

  /**
   * Called with a BaseFragment-typed reference, a subclass receives only the notification and the
   * Dispatcher; its presenter field is left as it is.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(BaseDialogFragment baseDialogFragment) {
    // Supplies only the notification, matching the base dialog injector.
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public void inject(RestaurantsFragment restaurantsFragment) {
    // Shares its presenter with RestaurantsMapFragment through the cached provider.
    restaurantsFragmentMembersInjector.injectMembers(restaurantsFragment);
  }

  @Override
  public void inject(ProductsFragment productsFragment) {
    // Draws its presenter from the uncached ProductsPresenter provider.
    productsFragmentMembersInjector.injectMembers(productsFragment);
  }

  @Override
  public void inject(OrderFragment orderFragment) {
    orderFragmentMembersInjector.injectMembers(orderFragment);
  }

  @Override
  public void inject(DeliveryInfoFragment deliveryInfoFragment) {
    deliveryInfoFragmentMembersInjector.injectMembers(deliveryInfoFragment);
  }

  @Override
  public void inject(SelectAddressFragment selectAddressFragment) {
    selectAddressFragmentMembersInjector.injectMembers(selectAddressFragment);
  }

  @Override
  public void inject(AboutRestaurantFragment aboutRestaurantFragment) {
    aboutRestaurantFragmentMembersInjector.injectMembers(aboutRestaurantFragment);
  }

  @Override
  public void inject(ClientFragment clientFragment) {
    // Delivers ClientPresenter and QrGenerator in addition to the base fragment fields.
    clientFragmentMembersInjector.injectMembers(clientFragment);
  }

  @Override
  public void inject(NewsListFragment newsListFragment) {
    newsListFragmentMembersInjector.injectMembers(newsListFragment);
  }

  @Override
  public void inject(OrdersHistoryFragment ordersHistoryFragment) {
    ordersHistoryFragmentMembersInjector.injectMembers(ordersHistoryFragment);
  }

  @Override
  public void inject(SpecifDialog specifDialog) {
    specifDialogMembersInjector.injectMembers(specifDialog);
  }

  @Override
  public void inject(SearchDialogFragment searchDialogFragment) {
    searchDialogFragmentMembersInjector.injectMembers(searchDialogFragment);
  }

  @Override
  public void inject(AboutAppFragment aboutAppFragment) {
    aboutAppFragmentMembersInjector.injectMembers(aboutAppFragment);
  }

  @Override
  public void inject(BookingFragment bookingFragment) {
    bookingFragmentMembersInjector.injectMembers(bookingFragment);
  }

  @Override
  public void inject(FavoritesFragment favoritesFragment) {
    favoritesFragmentMembersInjector.injectMembers(favoritesFragment);
  }

  @Override
  public void inject(SearchProductsFragment searchProductsFragment) {
    // Draws its presenter from the uncached SearchProductsPresenter provider.
    searchProductsFragmentMembersInjector.injectMembers(searchProductsFragment);
  }

  @Override
  public void inject(RestaurantsMapFragment restaurantsMapFragment) {
    // Delivers the same RestaurantsPresenter as inject(RestaurantsFragment).
    restaurantsMapFragmentMembersInjector.injectMembers(restaurantsMapFragment);
  }

  @Override
  public void inject(CreateProfileFragment createProfileFragment) {
    // Delivers the same ClientPresenter as inject(ClientFragment).
    createProfileFragmentMembersInjector.injectMembers(createProfileFragment);
  }

  @Override
  public void inject(RestaurantRatingFragment restaurantRatingFragment) {
    restaurantRatingFragmentMembersInjector.injectMembers(restaurantRatingFragment);
  }

  @Override
  public void inject(GuestFirebaseMessagingService service) {
    // The messaging service receives the MessageMonitor and preferences.
    guestFirebaseMessagingServiceMembersInjector.injectMembers(service);
  }

  @Override
  public void inject(GuestBroadcastReceiver receiver) {
    // Delivers only the MessageMonitor.
    guestBroadcastReceiverMembersInjector.injectMembers(receiver);
  }

  @Override
  public void inject(AppFamilyContentProvider provider) {
    // Delivers only the Device preferences.
    appFamilyContentProviderMembersInjector.injectMembers(provider);
  }

  @Override
  public void inject(BaseBottomSheetDialogFragment baseBottomSheetDialogFragment) {
    baseBottomSheetDialogFragmentMembersInjector.injectMembers(baseBottomSheetDialogFragment);
  }

  @Override
  public void inject(OrderCheckoutDialogFragment orderCheckoutDialogFragment) {
    orderCheckoutDialogFragmentMembersInjector.injectMembers(orderCheckoutDialogFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  /**
   * Collects the module instances read by initialize. Only AppModule can be set from outside;
   * every other module field is filled in by build().
   */
  public static final class Builder {
    /**
     * Required. It is the source of the Context that nearly every factory needs, so build()
     * refuses to proceed without it.
     */
    private AppModule appModule;

    /**
     * This and the five module fields below have no setter here, so build() always fills them with
     * new default instances.
     */
    private AnalyticsModule analyticsModule;

    private StorageModule storageModule;

    private InteractorModule interactorModule;

    private ToolsModule toolsModule;

    private NetworkModule networkModule;

    private PresenterModule presenterModule;

    /**
     * Private, so instances come only from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Completes the module set and constructs the component. Each call returns a new component
     * whose DoubleCheck caches are separate, so objects are shared only within one built
     * component.
     */
    public AppComponent build() {
      // Fails fast with IllegalStateException naming AppModule, before any provider is wired.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are created with no-argument constructors. A second build() on the same Builder
      // reuses the modules created here but still produces new providers.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (toolsModule == null) {
        this.toolsModule = new ToolsModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      // The constructor runs initialize with this Builder, which now holds a non-null value in
      // every module field.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException for a null module, so a null can
     * never reach build(). Returns the Builder for chaining.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
