/*
 * Wires the app's Dagger object graph from eight modules and lists every Android class that
 * receives field injection from it. Each inject overload tells Dagger to fill the @Inject members
 * of that exact type, including those inherited from its supertypes. The values come from bindings
 * in the modules or from @Inject constructors. Callers pass themselves to the overload that
 * matches their static type, so base classes and concrete screens each have their own entry.
 */
package ru.talnotec.guest.di

import dagger.Component

import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.di.module.AnalyticsModule
import ru.talnotec.guest.di.module.ApiModule
import ru.talnotec.guest.di.module.AppModule
import ru.talnotec.guest.di.module.InteractorModule
import ru.talnotec.guest.di.module.NetworkModule
import ru.talnotec.guest.di.module.PresenterModule
import ru.talnotec.guest.di.module.StorageModule
import ru.talnotec.guest.di.module.ToolsModule
import ru.talnotec.guest.messaging.AppFamilyContentProvider
import ru.talnotec.guest.messaging.GuestBroadcastReceiver
import ru.talnotec.guest.messaging.GuestFirebaseMessagingService
import ru.talnotec.guest.view.activity.BaseActivity
import ru.talnotec.guest.view.activity.ItemEditorActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.activity.ProductActivity
import ru.talnotec.guest.view.dialog.BaseBottomSheetDialogFragment
import ru.talnotec.guest.view.dialog.BaseDialogFragment
import ru.talnotec.guest.view.dialog.OrderCheckoutDialogFragment
import ru.talnotec.guest.view.dialog.SearchDialogFragment
import ru.talnotec.guest.view.dialog.SpecifDialog
import ru.talnotec.guest.view.fragment.AboutAppFragment
import ru.talnotec.guest.view.fragment.AboutRestaurantFragment
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.BookingFragment
import ru.talnotec.guest.view.fragment.ClientFragment
import ru.talnotec.guest.view.fragment.CreateProfileFragment
import ru.talnotec.guest.view.fragment.DeliveryInfoFragment
import ru.talnotec.guest.view.fragment.FavoritesFragment
import ru.talnotec.guest.view.fragment.NewsListFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.OrdersHistoryFragment
import ru.talnotec.guest.view.fragment.ProductsFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.fragment.RestaurantsFragment
import ru.talnotec.guest.view.fragment.RestaurantsMapFragment
import ru.talnotec.guest.view.fragment.SearchProductsFragment
import ru.talnotec.guest.view.fragment.SelectAddressFragment
import ru.talnotec.guest.view.fragment.SettingsFragment

@Component (modules = [ApiModule::class, AppModule::class, StorageModule::class, AnalyticsModule::class, NetworkModule::class,
    InteractorModule::class, ToolsModule::class, PresenterModule::class])
interface AppComponent {

    fun inject(target: GuestApp)

    // Android creates these components itself through no-argument constructors, so their
    // dependencies have to arrive through field injection such as these overloads.
    fun inject(target: AppFamilyContentProvider)
    fun inject(target: GuestBroadcastReceiver)
    fun inject(target: GuestFirebaseMessagingService)

    // Overloads resolve on the argument's static type. A subclass injected through
    // inject(BaseActivity) gets only BaseActivity's fields, so a subclass that declares its own
    // @Inject fields needs an overload of its own, like those listed below.
    fun inject(target: BaseActivity)
    fun inject(target: ItemEditorActivity)
    fun inject(target: MainNavigationActivity)
    fun inject(target: NewsActivity)
    fun inject(target: ProductActivity)

    // Dialog bases and concrete dialogs are listed separately for the same static-type reason.
    fun inject(target: BaseBottomSheetDialogFragment)
    fun inject(target: BaseDialogFragment)
    fun inject(target: OrderCheckoutDialogFragment)
    fun inject(target: SearchDialogFragment)
    fun inject(target: SpecifDialog)

    fun inject(target: AboutAppFragment)
    fun inject(target: AboutRestaurantFragment)
    fun inject(target: BaseFragment)
    fun inject(target: BookingFragment)
    fun inject(target: ClientFragment)
    fun inject(target: CreateProfileFragment)
    fun inject(target: DeliveryInfoFragment)
    fun inject(target: FavoritesFragment)
    fun inject(target: NewsListFragment)
    fun inject(target: OrderFragment)
    fun inject(target: OrdersHistoryFragment)
    fun inject(target: ProductsFragment)
    fun inject(target: RestaurantRatingFragment)
    fun inject(target: RestaurantsFragment)
    fun inject(target: RestaurantsMapFragment)
    fun inject(target: SearchProductsFragment)
    fun inject(target: SelectAddressFragment)
    fun inject(target: SettingsFragment)
}
