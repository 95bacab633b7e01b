/*
 * Shows a restaurant's details for a presenter. The presenter pushes the restaurant, its social
 * networks and navigation requests through the RestaurantView methods. The fragment sends phone,
 * estimate, back and dialog-button clicks back to the presenter. The Google map arrives
 * asynchronously through onMapReady and the restaurant data through showRestaurant. Each stores
 * its value in a field and calls updateMap, so the map follows whichever arrives last. binding is
 * assigned only in onCreateView, so view methods that touch it need the view to exist first.
 */
package ru.talnotec.guest.view.fragment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.entity.SocialNetwork
import ru.talnotec.guest.databinding.FAboutRestaurantBinding
import ru.talnotec.guest.presentation.RestaurantPresenter
import ru.talnotec.guest.presentation.model.Restaurant
import ru.talnotec.guest.presentation.view.RestaurantView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.adapter.SocialNetworkAdapter
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.util.copyToClipboard
import ru.talnotec.util.phoneIntent
import ru.talnotec.util.setClickListener
import ru.talnotec.util.setVisible

class AboutRestaurantFragment : PresenterFragment<RestaurantPresenter, RestaurantView>(),
    RestaurantView,
    OnMapReadyCallback, InfoDialog.Callback {
    /**
     * Filled by appComponent.inject in onAttach before super.onAttach runs; providePresenter hands
     * this same instance to PresenterFragment.
     */
    @Inject
    lateinit var presenter: RestaurantPresenter
    private lateinit var binding: FAboutRestaurantBinding
    /**
     * Null until onMapReady delivers the map; updateMap reads null as "not ready" and hides the
     * map view.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Holds the fragment typed as RestaurantView so getPresenterView can return it through the
     * interface.
     */
    private val view: RestaurantView = this
    /**
     * Lives with the fragment rather than its view, so items from showSocialNetworks stay in it
     * until onCreateView attaches it to socialContainer.
     */
    private val socialNetworkAdapter = SocialNetworkAdapter()
    /**
     * Holds an empty Restaurant until showRestaurant arrives, so title and updateMap read its
     * defaults (name, 0.0 coordinates) before then.
     */
    private var restaurant = Restaurant()

    private fun createSocialNetworkCallback(): SocialNetworkAdapter.Callback {
        return object : SocialNetworkAdapter.Callback {
            override fun onSelected(socialNetwork: SocialNetwork) {
                openUrl(socialNetwork.url)
            }
        }
    }

    /**
     * Called from onMapReady and showRestaurant, so the map shows the restaurant whichever of the
     * two comes last. Coordinates of exactly (0.0, 0.0) count as absent and hide the map.
     */
    private fun updateMap() {
        // Copied into a local so the readiness check and the camera and marker calls below use one
        // reference.
        val googleMap = this.googleMap
        // The map is shown only when it is ready and the restaurant has coordinates
        val address = googleMap != null && (restaurant.latitude != 0.0 || restaurant.longitude != 0.0)
        // The map view is looked up by id as nullable, so a layout without it skips the visibility
        // change instead of throwing.
        binding.root.findViewById<View?>(R.id.map)?.setVisible(address)
        if (!address) {
            return
        }

        val value = restaurant
        val coordinates = LatLng(value.latitude, value.longitude)
        val update = CameraUpdateFactory.newLatLngZoom(coordinates, 13f)
        val options = MarkerOptions()
            .position(coordinates)
            .title(value.name)
        googleMap?.apply {
            // A restaurant shown again replaces its marker rather than adding another.
            clear()
            moveCamera(update)
            addMarker(options)
            uiSettings.isZoomControlsEnabled = true
        }
    }

    override fun showAccountRequired() {
        // buttonIds -1 equals DialogInterface.BUTTON_POSITIVE, which onButtonClick routes to
        // onFillAccountClick; the second button (-3) reaches no branch there and only dismisses
        // the dialog.
        val dialog = InfoDialog.newInstance(
            RESTAURANT_ESTIMATE_EMPTY,
            titleResId = R.string.title_account,
            descriptionResId = R.string.info_account_filling_required_for_review,
            buttonIds = intArrayOf(-1, -3),
            buttonNamesIds = intArrayOf(R.string.action_fill_in, R.string.title_dialog_button_cancel)
        )
        showDialog(dialog)
    }

    override val title: String get() = restaurant.name

    override fun showCreateProfile() {
        // Returns without navigating when the fragment has no Context, since building the intent
        // needs one.
        val context = context ?: return
        startActivity(FragmentContainerActivity.createProfileIntent(context))
    }

    override fun showSocialNetworks(socialNetworks: List<SocialNetwork>) {
        socialNetworkAdapter.setItems(socialNetworks)
    }

    override fun callPhone(phoneNumber: String) {
        try {
            // When no app can handle the phone intent, the number is copied to the clipboard and a
            // warning tells the user instead.
            startActivity(phoneIntent(phoneNumber))
        } catch (e : ActivityNotFoundException) {
            copyToClipboard(activity!!, phoneNumber)
            showWarning(getString(R.string.info_phone_copied_to_clipboard))
        }
    }

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding =
            DataBindingUtil.inflate<FAboutRestaurantBinding>(inflater, R.layout.f_about_restaurant, container, false)
                .also { this.binding = it }

        binding.contacts.phoneLayout.setOnClickListener {
            presenter.callPrimaryPhone()
        }
        binding.contacts.emailLayout.setOnClickListener {
            presenter.callSecondaryPhone()
        }

        binding.contacts.estimateView.setClickListener { presenter.onEstimateClick() }
        binding.backButton.setClickListener { activity?.onBackPressed() }

        // Tab 0 shows the contacts, tab 1 the description
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or any position other than 0 or 1 changes nothing.
                when (tab?.position) {
                    0 -> {
                        binding.contacts.root.setVisible(true)
                        binding.nameText.setVisible(false)
                    }

                    1 -> {
                        binding.contacts.root.setVisible(false)
                        binding.nameText.setVisible(true)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync(this)

        binding.contacts.socialContainer.adapter = socialNetworkAdapter
        // Clicks on a social network row go through this callback to openUrl with that network's
        // url.
        socialNetworkAdapter.setListener(createSocialNetworkCallback())

        return binding.root
    }

    override fun showRestaurantRating() {
        val context = context ?: return
        startActivity(FragmentContainerActivity.restaurantRatingIntent(context, RestaurantRatingFragment.createArguments(attachEnabled = true)))
    }

    override fun getPresenterView(): RestaurantView = view

    override fun providePresenter(): RestaurantPresenter = presenter

    /**
     * Any button dismisses the dialog, but only the positive button of the
     * RESTAURANT_ESTIMATE_EMPTY dialog does more; other ids or buttons just close it.
     */
    override fun onButtonClick(dialog: InfoDialog, dialogId: Int, which: Int) {
        dialog.dismiss()
        when (which) {
            BUTTON_POSITIVE -> {
                when (dialogId) {
                    RESTAURANT_ESTIMATE_EMPTY -> presenter.onFillAccountClick()
                }
            }
        }
    }

    override fun onDialogCancelled(dialog: InfoDialog, dialogId: Int) {
        dialog.dismiss()
    }

    override fun showRestaurant(value: Restaurant) {
        // Both the root layout and the nested contacts layout get the value, since each binds its
        // own views.
        binding.setRestaurant(value)
        binding.contacts.restaurant = value
        // Stored before updateTitle and updateMap because the title getter and updateMap read this
        // field, not the argument.
        restaurant = value
        updateTitle()
        updateMap()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        updateMap()
    }

    companion object {
        /**
         * Dialog id passed to InfoDialog and matched again in onButtonClick to tell which dialog
         * sent the click.
         */
        private const val RESTAURANT_ESTIMATE_EMPTY = 1

        fun newInstance(): AboutRestaurantFragment =
            AboutRestaurantFragment()
    }
}
