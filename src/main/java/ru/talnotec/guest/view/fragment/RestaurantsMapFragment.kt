/*
 * Shows the presenter's restaurants both as pins on a Google map and as a horizontally scrolling
 * list. The presenter pushes lists through showRestaurants or showBrandsAndRestaurants, which
 * refill the list adapter and rebuild the markers. Each marker is tagged with its RestaurantItem,
 * so the info window adapter can scroll the list to it and an info window click selects it. The
 * map arrives asynchronously through getMapAsync, and until onMapReady stores it no markers are
 * placed. Location permission is requested with code 1, and a granted result reloads the data.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.yarolegovich.discretescrollview.DiscreteScrollView
import javax.inject.Inject
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.databinding.ItemRestaurantHorizontalBinding
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.adapter.RestaurantsAdapter
import ru.talnotec.guest.view.adapter.RestaurantsMapInfoWindowAdapter
import ru.talnotec.util.isGranted
import ru.talnotec.util.shouldShowPermissionRationale

class RestaurantsMapFragment : PresenterFragment<RestaurantsPresenter, RestaurantsView>(),
        RestaurantsView, OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, RestaurantsAdapter.Callback {

    companion object {
        fun newInstance(): RestaurantsMapFragment = RestaurantsMapFragment()
    }

    @Inject
    lateinit var presenter: RestaurantsPresenter
    private var googleMap: GoogleMap? = null
    lateinit var mapInfoAdapter: RestaurantsMapInfoWindowAdapter

    /**
     * Set to this in init and returned from getPresenterView, so the presenter talks to this
     * fragment through the RestaurantsView interface.
     */
    private val view: RestaurantsView

    /**
     * Markers currently on the map, kept so the next update can remove them before adding new
     * ones.
     */
    private var markers: MutableList<Marker> = mutableListOf()

    /**
     * Built at construction with this fragment as its callback, so a tap on a list item reaches
     * onItemSelected.
     */
    private val adapter: RestaurantsAdapter<ItemRestaurantHorizontalBinding> =
        RestaurantsAdapter<ItemRestaurantHorizontalBinding>(R.layout.item_restaurant_horizontal).apply {
            setCallback(this@RestaurantsMapFragment)
        }


    init {
        view = this
    }

    override fun onAttach(context: Context) {
        // presenter is lateinit, so it must be injected here before anything reads it.
        appComponent.inject(this)
        super.onAttach(context)
        // Needs the activity, so it is built on attach; onMapReady installs it later and relies on
        // it already existing.
        mapInfoAdapter = RestaurantsMapInfoWindowAdapter(activity) { scrollToMarkerRestaurant(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.f_restaurants_map, container, false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 matches the code used in hideRestaurants; the list is
        // reloaded only when the permission was granted.
        if (requestCode == 1) {
            if (grantResults.isGranted()) {
                presenter.onRefresh()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = childFragmentManager.findFragmentById(R.id.restaurantsMap)
        (fragment as? SupportMapFragment)?.run {
            // Keeps the child map fragment across configuration changes instead of recreating it.
            retainInstance = true
            getMapAsync(this@RestaurantsMapFragment)
        }

        // Only on first creation, and only when the rationale check returns exactly false; with no
        // activity the check yields null and no refresh is requested here.
        if (savedInstanceState == null) {
            if (activity?.shouldShowPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == false)
                presenter.requestRefresh()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<DiscreteScrollView>(R.id.restaurantsRecyclerView).adapter = adapter

    }

    override fun getPresenterView(): RestaurantsView {
        return view
    }

    override fun providePresenter(): RestaurantsPresenter {
        return presenter
    }

    private fun scrollToMarkerRestaurant(marker: Marker) {
        (marker.tag as? RestaurantItem)?.run {
            // Markers without a RestaurantItem tag are ignored; otherwise the list jumps to that
            // item's index in the adapter.
            requireView().findViewById<DiscreteScrollView>(R.id.restaurantsRecyclerView).scrollToPosition(adapter.indexOfItem(this))
        }
    }

    /**
     *  Обновить зум
     */
    private fun zoomToRestaurants(restaurants: List<RestaurantItem>) {
        // LatLngBounds.Builder.build throws when no point was included, which is why updateMarkers
        // only calls this with a non-empty list of restaurants whose coordinates are known.
        val builder = LatLngBounds.Builder()
        for (restaurant in restaurants) {
            builder.include(
                LatLng(
                    restaurant.latitude ?: 0.0,
                    restaurant.longitude ?: 0.0
                )
            )
        }
        val bounds = builder.build()
        // The 250 pixel padding keeps pins off the map edges; if the camera move fails, for
        // example before the map has a size, the error is printed and the camera stays put.
        try {
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 250))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The presenter asks for this once a requested refresh has more than one restaurant to place.
    override fun hideRestaurants() {
        // Does nothing without an activity. If a rationale should be shown, the request is made
        // only after the user presses OK, and Cancel just closes the dialog; otherwise the request
        // goes straight out with code 1.
        activity?.let {
            if (it.shouldShowPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(it)
                    .setTitle(R.string.title_dialog_permission)
                    .setMessage(getString(R.string.hint_request_location_permission_for_map))
                    .setPositiveButton(
                        R.string.title_dialog_button_ok
                    ) { _: DialogInterface, _: Int ->
                        requestPermissions(
                            Array(1) { Manifest.permission.ACCESS_FINE_LOCATION },
                            1
                        )
                    }
                    .setNeutralButton(R.string.title_dialog_button_cancel) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
                    .show()
            } else {
                requestPermissions(
                    Array(1) { Manifest.permission.ACCESS_FINE_LOCATION },
                    1
                )
            }
        }
    }

    /**
     * Renders the drawable at its intrinsic size into an ARGB_8888 bitmap, so a 48 by 64 drawable
     * becomes a 48 by 64 pin icon.
     */
    private fun toBitmapDescriptor(drawable : Drawable) : BitmapDescriptor {
        val canvas =  Canvas()
        val bitmap = Bitmap.createBitmap( drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }


    override fun onMapReady(googleMap: GoogleMap?) {
        // A null map is ignored, and googleMap stays unset.
        if (googleMap == null) return
        this.googleMap = googleMap
        googleMap.setInfoWindowAdapter(mapInfoAdapter)
        googleMap.setOnInfoWindowClickListener(this)
        val recyclerView =
            requireView().findViewById<DiscreteScrollView>(R.id.restaurantsRecyclerView)
        // Bottom padding equals the list height plus 20, so a 300 pixel list gives 320, keeping
        // map controls and fitted bounds above the list.
        googleMap.setPadding(0, 0, 0, recyclerView.height + 20)

        // Throws SecurityException while fine location is not granted; the map then works without
        // the my-location layer and button.
        try {
            googleMap.uiSettings.isMyLocationButtonEnabled = true
            googleMap.isMyLocationEnabled = true
        } catch (e: SecurityException) {
            //NOT GRANTED ACCESS FINE LOCATION
        }
        // Data that arrived before the map existed placed no markers, so this asks the presenter
        // to push it again if it is already loaded.
        presenter.refreshIfLoaded()
    }

    override fun onInfoWindowClick(marker: Marker?) {
        (marker?.tag as? RestaurantItem)?.run {
            // Leads to the same presenter call as tapping the item in the list.
            presenter.onSelectRestaurant(this)
        }
    }

    override fun onItemSelected(item: RestaurantItem) {
        presenter.onSelectRestaurant(item)
    }

    override fun showRestaurants(
        restaurants: List<RestaurantItem>,
        hasRestaurants: Boolean,
        updateZoom: Boolean
    ) {
        // The list and the markers are always refreshed from the same list, keeping adapter
        // indices and marker tags consistent.
        adapter.setItems(restaurants)
        updateMarkers(restaurants, updateZoom)
    }

    override fun showBrandsAndRestaurants(
        brandInfo: List<BrandItem>,
        restaurants: List<RestaurantItem>,
        updateZoom: Boolean
    ) {
        adapter.setItems(restaurants)
        updateMarkers(restaurants, updateZoom)
    }

    override fun openMainScreen(restaurantKey: Long, closeSelf: Boolean) {
        // Opens the main screen with request code 2, and closes this screen only when
        // closeSelf is set.
        startActivityForResult(MainNavigationActivity.createIntent(activity!!), 2)
        if (closeSelf) activity?.finish()
    }

    override fun showInAppMessage(message: InAppMessage) {

    }

    fun updateMarkers(restaurants: List<RestaurantItem>, updateZoom: Boolean) {
        // With no map this yields null: old markers stay, no new ones are added, and the later
        // zoom call does nothing because googleMap is null. With a map, all old markers are
        // removed first.
        val defaultMarker = googleMap?.let { googleMap ->
            markers.forEach { it.remove() }
            markers = mutableListOf()
            googleMap
        }
        // Only restaurants with known coordinates get a pin; for three restaurants with one
        // unknown location, two markers are added and tagged.
        restaurants
                .filter { it.coordinatesKnown }
                .forEach { restaurant ->
                    defaultMarker?.let {
                        it.addMarker(MarkerOptions()
                           .title(restaurant.name)
                           .icon(toBitmapDescriptor(resources.getDrawable(R.drawable.ic_pin_outline)))
                           .position(LatLng(
                               restaurant.latitude ?: 0.0,
                               restaurant.longitude ?: 0.0
                           ))
                       )
                   }?.apply {
                        tag = restaurant
                        markers.add(this)
                    }
                }

        // The same filter again, so the camera fits exactly the restaurants that received pins.
        val knowRestaurants = restaurants.filter { it.coordinatesKnown }
        if (knowRestaurants.isNotEmpty()) {
            // The camera is fitted to the restaurants with known coordinates only when updateZoom
            // is set.
            if (updateZoom) zoomToRestaurants(knowRestaurants)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
