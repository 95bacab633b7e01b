/*
 * Hosts the main screen: a drawer side panel and a bottom bar whose selections both go through
 * handleNavigationItem, which either asks NavigationPresenter to act or swaps the root fragment
 * through FragmentNavigationRouter. The presenter calls back through the NavigationView methods,
 * which start other activities, show dialogs, toggle menu items and fill the side panel's headers.
 * The panel keeps the restaurant bar as header 0 and at most one extra header at index 1, either
 * the loyalty header or the QR cards. Dialog request codes set in showAccountPrompt and
 * openNotification come back through onButtonClick.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlin.math.min
import ru.talnotec.guest.FragmentNavigationRouter
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.core.model.talnotec.entity.OrderMode
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.core.model.talnotec.entity.ShareParams
import ru.talnotec.guest.databinding.ActMainNavigationBinding
import ru.talnotec.guest.databinding.LaRestaurantBarBinding
import ru.talnotec.guest.databinding.SideMenuCardsBinding
import ru.talnotec.guest.presentation.NavigationPresenter
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.presentation.model.BonusNotification
import ru.talnotec.guest.presentation.model.BookingInfo
import ru.talnotec.guest.presentation.model.NewsNotification
import ru.talnotec.guest.presentation.model.OrderChangesNotification
import ru.talnotec.guest.presentation.model.PendingOrderNotification
import ru.talnotec.guest.presentation.model.PushNotification
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.NavigationView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.dialog.AppReviewDialog
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.OrderModeDialog
import ru.talnotec.guest.view.fragment.BaseFragment
import ru.talnotec.guest.view.fragment.OrderFragment
import ru.talnotec.guest.view.fragment.ProductsFragment
import ru.talnotec.guest.view.fragment.RestaurantRatingFragment
import ru.talnotec.guest.view.widget.TwoCardAnimator
import ru.talnotec.tool.QrGenerator
import ru.talnotec.util.isInFuture
import ru.talnotec.util.nowMillis
import ru.talnotec.util.setOnSafeClick
import ru.talnotec.util.setVisible

class MainNavigationActivity : PresenterActivity<NavigationPresenter, NavigationView>(),
    NavigationView,
    OrderModeDialog.Callback,
    OrderFragment.Callback,
    AppReviewDialog.Callback,
    InfoDialog.Callback,
    ProductsFragment.Callback {

    companion object {

        /**
         * Request code for the restaurant rating screen; onActivityResult matches it to mark the
         * order closed.
         */
        private const val CONTROL_ACTIVITY_RESULT_CODE = 5

        private const val EXTRA_IN_APP_MESSAGE = "extra_in_app_message"

        fun createIntent(context: Context): Intent {
            return Intent(context, MainNavigationActivity::class.java)
        }

        /**
         * The message rides in the intent extras and is read once in onCreate, then handed to the
         * presenter in onStart.
         */
        fun createIntent(context: Context, message: InAppMessage): Intent {
            return createIntent(context).apply {
                putExtra(EXTRA_IN_APP_MESSAGE, message)
            }
        }
    }

    /**
     * Becomes true after the first QR bitmap is set; after that, loadQrCode only redraws when
     * asked for an instant load.
     */
    private var qrShown = false

    @Inject
    lateinit var presenter: NavigationPresenter

    @Inject
    lateinit var qrGenerator: QrGenerator

    override fun requirePresenter(): NavigationPresenter = presenter

    private val disposables = CompositeDisposable()

    /**
     * Exposes this activity as the view the presenter base class talks to.
     */
    private val navigationView: NavigationView = this
    override val view: NavigationView get() = navigationView

    private lateinit var mainBinding: ActMainNavigationBinding

    /**
     * Inflated once on first use and reused each time the loyalty header replaces the cards.
     */
    private var loyaltyHeader: View? = null
    /**
     * Stays null until showRestaurantCards runs, and onResume uses that null to decide whether to
     * check the account again.
     */
    private var cardsBinding: SideMenuCardsBinding? = null
    /**
     * The root fragment last shown through the router; onBackPressed asks it whether it has a
     * custom toolbar.
     */
    private var currentFragment: BaseFragment? = null

    private lateinit var drawerToggle: ActionBarDrawerToggle

    private var inAppMessage: InAppMessage? = null

    private lateinit var restaurantBinding: LaRestaurantBarBinding

    private lateinit var restaurantOrderItem: MenuItem
    private lateinit var deliveryOrderItem: MenuItem
    private lateinit var pickupOrderItem: MenuItem

    private lateinit var bookItem: MenuItem

    /**
     * Time of the last back press that showed the exit warning, compared against a 3000 ms window.
     */
    private var lastBackPressTime: Long = 0L

    private var shareParams: ShareParams? = null

    /**
     * The running QR generation, kept so a new load can dispose the previous one before starting.
     */
    private var qrDisposable: Disposable? = null

    val toolbar: Toolbar
        get() = mainBinding.toolbar

    /**
     * Removes headers from the end until one is left, so the restaurant bar added first in
     * setupViews always stays as header 0.
     */
    private fun hideExtraHeaders() {
        mainBinding.sidePanel.apply {
            while (headerCount > 1) {
                removeHeaderView(getHeaderView(headerCount - 1))
            }
        }
    }

    private fun closeDrawer() {
        mainBinding.drawerLayout.closeDrawer(mainBinding.sidePanel)
    }

    private fun setupViews() {
        // The binding must exist before the router and toolbar setup below, since both read views
        // from it.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.act_main_navigation)
        // The router must be created with the fragment container before showRootScreen at the end
        // of this method uses getInstance.
        FragmentNavigationRouter.create(supportFragmentManager, R.id.fragmentContainer)

        val customToolbar = toolbar
        setupToolbar(customToolbar)


        restaurantBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.la_restaurant_bar,
            mainBinding.sidePanel,
            false
        )
        // Added first, this header is index 0, which hideExtraHeaders keeps and isHeaderAttached
        // skips.
        mainBinding.sidePanel.addHeaderView(restaurantBinding.root)

        // These lateinit items are assigned only here, so getOrderModeItem and setOrderModeVisible
        // depend on setupViews having run.
        mainBinding.sidePanel.menu.apply {
            restaurantOrderItem = findItem(R.id.nav_order_in_restaurant)
            deliveryOrderItem = findItem(R.id.nav_delivery_order)
            pickupOrderItem = findItem(R.id.nav_pickup_order)

            bookItem = findItem(R.id.nav_book)
        }

        // Both the drawer and the bottom bar share one handler, so a menu id behaves the same from
        // either.
        mainBinding.sidePanel.setNavigationItemSelectedListener {
            handleNavigationItem(it)
        }
        mainBinding.bottomBar.setOnNavigationItemSelectedListener {
            handleNavigationItem(it)
        }

        mainBinding.appBarLayout.visibility = View.GONE

        // The menu screen is the first root fragment shown.
        showRootScreen(FragmentNavigationRouter.Companion.RootScreens.MENU)
    }

    override fun onFillAccountRequested() {
        presenter.onFillAccountClick()
    }


    override fun onBackPressed() {
        when {
            mainBinding.drawerLayout.isDrawerVisible(mainBinding.sidePanel) ->
                closeDrawer()
            // A fragment with its own toolbar swallows the back press: nothing happens here.
            currentFragment?.hasCustomToolbar() == true -> {
            }
            // With an empty back stack, a first press only warns and stores the time; a second
            // press before that time plus 3000 ms falls through to the default back handling. For
            // example, presses at 10000 and 11500 warn, then exit; presses at 10000 and 14000 warn
            // twice.
            supportFragmentManager.backStackEntryCount <= 0 &&
                !lastBackPressTime.plus(3000L).isInFuture() -> {
                lastBackPressTime = nowMillis()
                showWarning(getString(R.string.hint_backpress_finish))
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate because the base class obtains the presenter
        // through requirePresenter, which reads the injected field.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // The extra is removed after reading, so later reads of this intent in this instance no
        // longer find the message.
        inAppMessage = intent.getParcelableExtra(EXTRA_IN_APP_MESSAGE)
        intent.removeExtra(EXTRA_IN_APP_MESSAGE)

        setupViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_navigation, menu)

        menu.findItem(R.id.action_search).apply {
            // Search opens in its own activity rather than as a root fragment.
            setOnMenuItemClickListener {
                startActivity(FragmentContainerActivity.searchProductsIntent(this@MainNavigationActivity))
                true
            }
        }
        return true
    }

    /**
     * Returning false leaves all other item handling to the default behavior.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return false
    }

    override fun onResume() {
        super.onResume()
        // The account check runs on each resume until the QR cards have been built by
        // showRestaurantCards.
        if (cardsBinding == null) {
            presenter.checkAccountFilled()
        }
    }

    override fun onStart() {
        super.onStart()
        // The message is sent to the presenter once and then cleared, so a later onStart does not
        // send it again.
        inAppMessage?.let {
            presenter.shouldShow(it)
            inAppMessage = null
        }
    }

    override fun navigateBack() {
        finish()
    }

    override fun navigateToProfile() {
        startActivity(FragmentContainerActivity.profileIntent(this))
    }

    override fun navigateToSettings() {
        startActivity(FragmentContainerActivity.settingsIntent(this))
    }

    override fun navigateToAboutRestaurant() {
        startActivity(FragmentContainerActivity.aboutRestaurantIntent(this))
    }

    /**
     * Maps each order mode to its drawer item; the when covers all three modes.
     */
    private fun getOrderModeItem(mode: OrderMode): MenuItem {
        return when (mode) {
            OrderMode.RESTAURANT -> restaurantOrderItem
            OrderMode.DELIVERY -> deliveryOrderItem
            OrderMode.PICKUP -> pickupOrderItem
        }
    }

    override fun navigateToCreateProfile() {
        startActivity(FragmentContainerActivity.createProfileIntent(this))
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        try {
            startActivity(intent)
        } catch (e: Exception) {
            dispatcher.logError(e)
        }
    }

    override fun showLoyaltyHeader() {
        // Skips all work if the loyalty header is already at index 1; otherwise it replaces any
        // cards header there.
        if (!isHeaderAttached(loyaltyHeader)) {
            hideExtraHeaders()

            if (loyaltyHeader == null)
                loyaltyHeader =
                    layoutInflater.inflate(
                        R.layout.side_menu_loyalty,
                        mainBinding.sidePanel,
                        false
                    )

            loyaltyHeader?.let {
                it.setOnSafeClick {
                    openLoyaltyScreen()
                }
                mainBinding.sidePanel.addHeaderView(it)
            }
        }
    }

    fun openOrdersScreen() {
        startActivity(FragmentContainerActivity.profileIntent(this@MainNavigationActivity))
    }

    fun openLoyaltyScreen() {
        startActivity(FragmentContainerActivity.createProfileIntent(this@MainNavigationActivity))
    }

    fun openReviewsScreen() {
        startActivity(FragmentContainerActivity.ordersHistoryIntent(this@MainNavigationActivity))
    }

    fun openNewsItem(id: Long) {
        startActivity(NewsActivity.newsIntent(this, id))
    }

    override fun navigateToSale(saleTarget: SaleTarget, deliveryTypes: List<DeliveryType>) {
        showDialog(OrderModeDialog.newInstance(saleTarget, deliveryTypes))
    }

    override fun checkOrderMode(orderMode: OrderMode) {
        // Highlights the drawer item of the current mode without triggering the selection
        // listener.
        mainBinding.sidePanel.setCheckedItem(getOrderModeItem(orderMode).itemId)
    }

    /**
     * The restaurant bar texts are refreshed on each call, while the cards binding is inflated
     * only once and then re-bound with the new code.
     */
    override fun showRestaurantCards(restaurant: Restaurant, qrCode: String) {
        restaurantBinding.secondaryText = restaurant.name
        restaurantBinding.primaryText = restaurant.address
        if (cardsBinding == null) {
            cardsBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.side_menu_cards,
                mainBinding.sidePanel,
                false
            )
        }
        cardsBinding?.let {
            bindQrCards(qrCode, it)
        }
        // If the loyalty header holds index 1, it is removed and the cards take its place.
        if (!isHeaderAttached(cardsBinding?.root)) {
            hideExtraHeaders()
            mainBinding.sidePanel.addHeaderView(cardsBinding!!.root)
        }
    }

    override fun navigateToBooking() {
        startActivity(FragmentContainerActivity.bookingIntent(this))
    }

    /**
     * Only index 1 is checked, because the panel holds at most one extra header after the
     * restaurant bar.
     */
    private fun isHeaderAttached(view: View?): Boolean = mainBinding.sidePanel.run {
        if (headerCount > 1) {
            view == getHeaderView(1)
        } else {
            false
        }
    }

    private fun bindQrCards(qrCode: String, binding: SideMenuCardsBinding) {
        // The card views are looked up inside the cards container by id
        binding.cardsLayout.apply {
            // The load is instant when the QR card is the second child of the cards container,
            // which lets it redraw even after qrShown is set.
            loadQrCode(
                qrCode, findViewById(ru.talnotec.guest.R.id.guestQrCode),
                findViewById<ConstraintLayout>(ru.talnotec.guest.R.id.cardsContainer).getChildAt(1) ==
                    findViewById<CardView>(ru.talnotec.guest.R.id.guestQrCodeCard)
            )

            // A blank code hides the QR card and leaves the two-card animator unset for this
            // binding.
            if (qrCode.isNotBlank()) {
                findViewById<CardView>(ru.talnotec.guest.R.id.guestQrCodeCard).setVisible(true)
                TwoCardAnimator(this)
            } else {
                findViewById<CardView>(ru.talnotec.guest.R.id.guestQrCodeCard).setVisible(false)
            }
        }
    }

    /**
     * Draws the code at half the smaller side of the view, for example a 600 by 400 view gives a
     * 200 by 200 bitmap. A blank code hides the view; a view with zero width waits for layout;
     * otherwise a bitmap is built unless one was shown already and the load is not instant.
     */
    private fun loadQrCode(qr: String, view: ImageView, instant: Boolean) {
        if (qr.isBlank()) {
            view.setVisible(false)
        } else if ((instant || !qrShown) && view.width == 0) {
            // A card not laid out yet (just added to the drawer) is drawn once its size is known.
            view.setVisible(true)
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                    // The listener removes itself first, so the retry runs once per layout pass
                    // and cannot pile up listeners.
                    v.removeOnLayoutChangeListener(this)
                    loadQrCode(qr, view, instant)
                }
            })
        } else if (instant || !qrShown) {
            // Disposing any running generation keeps an older, slower result from overwriting the
            // newer one.
            if (qrDisposable != null && !qrDisposable!!.isDisposed) {
                qrDisposable!!.dispose()
            }
            view.setVisible(true)
            qrDisposable = Single.fromCallable(Callable {
                    // The size is read inside the callable, so it reflects the view when the
                    // subscription runs.
                    view.run {
                        min(width, height) / 2
                    }
                })
                .subscribeOn(Schedulers.computation())
                .filter(Predicate { it != 0 })
                .map(Function<Int, Bitmap> { qrGenerator.encodeToBitmap(qr, it, it, 1) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    view.setImageBitmap(it)
                    qrShown = true
                }, Consumer {
                    view.setVisible(false)
                    showSuccess(it.toString())
                })
            // Adding it to the composite ties it to the same container as the activity's other
            // subscriptions.
            qrDisposable?.let { disposables.add(it) }
        }
    }

    private fun showRootScreen(screens: FragmentNavigationRouter.Companion.RootScreens) {
        // Keeps the returned fragment, or null if the router has no instance.
        currentFragment = FragmentNavigationRouter.getInstance()?.showRootScreen(screens)
    }

    override fun setShareParams(shareParams: ShareParams) {
        this.shareParams = shareParams
    }


    fun setupToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)

        val drawerLayout = mainBinding.drawerLayout

        drawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar,
            R.string.hint_nav_panel_open,
            R.string.hint_nav_panel_close
        )

        drawerToggle.syncState()

        val value = TypedValue()
        // The up arrow comes from the theme's homeAsUpIndicator when the attribute resolves;
        // otherwise the toggle's default is kept.
        if (theme.resolveAttribute(R.attr.homeAsUpIndicator, value, true)) {
            val drawable: Drawable? = AppCompatResources.getDrawable(toolbar.context, value.resourceId)
            drawerToggle.setHomeAsUpIndicator(drawable)
        }
        // When the drawer indicator is off, the toolbar's navigation button acts as back.
        drawerToggle.setToolbarNavigationClickListener {
            onBackPressed()
        }

        // Registered as a drawer listener, the toggle's icon follows the drawer's open and close
        // state.
        mainBinding.drawerLayout.addDrawerListener(drawerToggle)

    }

    /**
     * The three order modes also close the drawer; other presenter actions leave it as is. Ids not
     * listed are matched against the root screens' menu ids, and an id with no match does nothing.
     * Always returns true, so the item is shown as selected.
     */
    private fun handleNavigationItem(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_book -> presenter.onBookingRequested()
            R.id.nav_order_in_restaurant -> {
                presenter.selectRestaurant()
                closeDrawer()
            }
            R.id.nav_delivery_order -> {
                presenter.selectDelivery()
                closeDrawer()
            }
            R.id.nav_pickup_order -> {
                presenter.selectPickup()
                closeDrawer()
            }
            R.id.nav_aboutRestaurant -> presenter.openAboutRestaurant()
            R.id.nav_settings -> presenter.openSettings()
            R.id.nav_client -> presenter.openProfile()
            R.id.nav_exit_to_restaurants -> presenter.hideMainScreen()
            else -> {
                FragmentNavigationRouter.Companion.RootScreens.values().firstOrNull {
                    it.menuId == item.itemId
                }?.let { showRootScreen(it) }
            }
        }

        return true
    }

    override fun onTitleUpdate(fragment: BaseFragment): Boolean {
        // Fragments not visible to the user do not touch the toolbar and report false.
        return if (fragment.userVisibleHint) {
            drawerToggle.run {
                // The drawer icon shows only on a root screen: with no back stack and no up
                // navigation in the fragment.
                isDrawerIndicatorEnabled = !hasBackStack() && !fragment.hasUpNavigation()
            }
            super.onTitleUpdate(fragment)
        } else {
            false
        }
    }


    override fun onCancelled(dialog: OrderModeDialog) {
        // Dismissing the order mode dialog without a choice asks the presenter to close the main
        // screen.
        presenter.closeMainScreen()
    }

    override fun onRestaurantSelected(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.selectRestaurant()
    }

    override fun onDeliverySelected(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.selectDelivery()
    }

    override fun onPickupSelected(dialog: OrderModeDialog) {
        dialog.dismiss()
        presenter.selectPickup()
    }

    override fun onWatchMenuRequested() {
        // Selecting the item through the bottom bar's selection listener routes the change through
        // handleNavigationItem like a tap.
        mainBinding.bottomBar.selectedItemId = R.id.nav_menu
    }

    // A promo of the menu screen is a news item: it opens that news.
    override fun onItemSelected(id: Long) {
        startActivity(NewsActivity.newsIntent(this, id))
    }


    override fun setOrderModeVisible(orderMode: OrderMode, visible: Boolean) {
        getOrderModeItem(orderMode).isVisible = visible
    }

    /**
     * Uses request code 2, which onButtonClick treats as the account prompt. The second button is
     * skip (neutral) when skippable, otherwise cancel (negative), and the cancellation code is
     * stored in the dialog's arguments for the answer.
     */
    override fun showAccountPrompt(messageResId: Int, skippable: Boolean, cancellationCode: Int) {
        showDialog(
            InfoDialog.newInstance(
                requestCode = 2,
                titleResId = R.string.title_account,
                descriptionResId = messageResId,
                buttonNamesIds = intArrayOf(R.string.action_fill_in, if (skippable) R.string.skip else R.string.title_dialog_button_cancel),
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, if (skippable) DialogInterface.BUTTON_NEUTRAL else DialogInterface.BUTTON_NEGATIVE)
            ).apply { arguments!!.putInt("cancellation_code", cancellationCode) }
        )
    }

    override fun onButtonClick(dialog: InfoDialog, dialogId: Int, buttonValue: Int) {
        dialog.dismiss()

        // Only dialog 2 continues on a non-positive button. For example, dialog 1 with its neutral
        // button returns here, while dialog 2 with the neutral button goes on to the presenter.
        if (buttonValue != DialogInterface.BUTTON_POSITIVE && dialogId != 2) return

        when (dialogId) {
            // The news id is put into the arguments by openNotification; if it is missing, 0 is
            // passed.
            1 -> openNewsItem(dialog.arguments?.getLong("news_id") ?: 0L)
            3 -> openOrdersScreen()
            4 -> openReviewsScreen()
            // Dialog 2 is the account prompt from showAccountPrompt. Its second button is either
            // neutral (skip) or negative (cancel), and both hand the stored cancellation code to
            // the presenter.
            2 ->
                when (buttonValue) {
                    DialogInterface.BUTTON_POSITIVE -> presenter.onFillAccountClick()
                    DialogInterface.BUTTON_NEUTRAL,
                    DialogInterface.BUTTON_NEGATIVE ->
                        presenter.maybeShowAppReview(dialog.arguments?.getInt("cancellation_code") ?: 0)
                }
        }

    }

    override fun onDialogCancelled(dialog: InfoDialog, dialogId: Int) {
        dialog.dismiss()
    }

    override fun navigateToReview(review: Review, attachedFiles: List<Uri>) {
        startActivityForResult(
            FragmentContainerActivity.restaurantRatingIntent(baseContext, RestaurantRatingFragment.createArguments(review, attachedFiles, true)),
            CONTROL_ACTIVITY_RESULT_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result for this request code closes the order, whatever the result code, including
        // a cancel.
        if (requestCode == CONTROL_ACTIVITY_RESULT_CODE)
            presenter.markOrderClosed()
    }

    override fun navigateToAppReview(appReview: AppReview) {
        showDialog(AppReviewDialog.newInstance(appReview))
    }

    override fun onReviewSubmit(dialog: AppReviewDialog, appReview: AppReview) {
        dialog.dismiss()
        presenter.onAppReviewConfirmed(appReview)
    }

    /**
     * Cancelling the review dialog postpones it instead of confirming it.
     */
    override fun onReviewCancel(dialog: AppReviewDialog) {
        dialog.dismiss()
        presenter.postponeAppReviewShort()
    }

    override fun setBookingVisible(bookingInfo: BookingInfo) {
        // Guards against a call arriving before setupViews has assigned bookItem.
        if (::bookItem.isInitialized) {
            bookItem.isVisible = bookingInfo.isAvailable
        }
    }

    override fun openNotification(notification: PushNotification) {
        // The codes match onButtonClick: 1 opens the news item, 3 opens the orders screen and 4
        // opens the reviews screen. A pending order opens the order root screen directly, with no
        // dialog.
        val type = when (notification) {
            is BonusNotification -> 3
            is NewsNotification -> 1
            is OrderChangesNotification -> 4
            is PendingOrderNotification -> {
                showRootScreen(FragmentNavigationRouter.Companion.RootScreens.ORDER)
                return
            }
        }
        showDialog(
            InfoDialog.newInstance(
                requestCode = type,
                description = notification.description,
                title = notification.title,
                buttonNamesIds = intArrayOf(R.string.title_action_more, R.string.title_dialog_button_cancel),
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL)
            ).apply {
                // Only news notifications store an id, which onButtonClick reads back for code 1.
                if (notification is NewsNotification) arguments?.putLong("news_id", notification.id)
            }
        )
    }
}
