/*
 * Shows either the brand list or the restaurant list of the chosen brand, and passes taps to
 * RestaurantsPresenter. The presenter switches lists through showBrandsAndRestaurants and
 * showRestaurants, and each call hides the other RecyclerView. Opening a restaurant or an in-app
 * message starts MainNavigationActivity for REQUEST_MAIN, and its return, whatever the result
 * code, is reported to the presenter. canNavigateBack and navigateBack let a caller route the back
 * key through the presenter's brand choice.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.entity.InAppMessage
import ru.talnotec.guest.databinding.FRestaurantsBinding
import ru.talnotec.guest.databinding.ItemRestaurantBinding
import ru.talnotec.guest.presentation.RestaurantsPresenter
import ru.talnotec.guest.presentation.model.BrandItem
import ru.talnotec.guest.presentation.model.RestaurantItem
import ru.talnotec.guest.presentation.view.RestaurantsView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.adapter.BrandsInfoAdapter
import ru.talnotec.guest.view.adapter.RestaurantsAdapter

/**
 * First screen: the brands, or the restaurants of the chosen brand. A chosen restaurant is loaded
 * by the presenter and then opened in MainNavigationActivity for result 2.
 */
class RestaurantsFragment : PresenterFragment<RestaurantsPresenter, RestaurantsView>(), RestaurantsView,
        BrandsInfoAdapter.Callback, RestaurantsAdapter.Callback {

    companion object {
        private const val ARG_IN_APP_MESSAGE = "arg_in_app_message"
        private const val REQUEST_MAIN = 2

        fun newInstance(message: InAppMessage?): RestaurantsFragment = RestaurantsFragment().apply {
            arguments?.putParcelable(ARG_IN_APP_MESSAGE, message)
        }
    }

    @Inject
    lateinit var presenter: RestaurantsPresenter

    private lateinit var binding: FRestaurantsBinding

    /**
     * Both adapters are created with the fragment instance and reattached to each new view in
     * onCreateView. Their callbacks point back to this fragment.
     */
    private val brandsAdapter = BrandsInfoAdapter().apply { setCallback(this@RestaurantsFragment) }

    private val restaurantsAdapter = RestaurantsAdapter<ItemRestaurantBinding>().apply {
        setCallback(this@RestaurantsFragment)
    }

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.f_restaurants, container, false)
        binding.brands.layoutManager = LinearLayoutManager(context)
        binding.brands.adapter = brandsAdapter
        binding.restaurants.layoutManager = LinearLayoutManager(context)
        binding.restaurants.adapter = restaurantsAdapter
        // The map is the toolbar's only item, so the listener does not check the id: any item
        // click opens the restaurants map.
        binding.toolbar.menu.add(0, R.id.map, 0, R.string.title_restaurants_map)
        binding.toolbar.setOnMenuItemClickListener {
            startActivity(FragmentContainerActivity.restaurantsMapIntent(requireContext()))
            true
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A message that started the app opens its restaurant once, on first creation.
        if (savedInstanceState == null) handleInAppMessage(arguments?.getParcelable(ARG_IN_APP_MESSAGE))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so returning from the main screen is reported whatever
        // its result code.
        if (requestCode == REQUEST_MAIN) presenter.onBackFromMainActivity()
    }

    override fun getPresenterView(): RestaurantsView = this

    override fun providePresenter(): RestaurantsPresenter = presenter

    fun handleInAppMessage(message: InAppMessage?) {
        // A null message is ignored.
        message?.let { presenter.onMessageReceived(it) }
    }

    /**
     * True when presenter.hasBrandChoice(); navigateBack then hands the back press to the
     * presenter, which can return from a brand's restaurants to the brand list.
     */
    fun canNavigateBack(): Boolean = presenter.hasBrandChoice()

    fun navigateBack() {
        presenter.onBackPressed()
    }

    override fun onBrandClicked(item: BrandItem) = presenter.selectBrand(item.id)

    override fun onItemSelected(item: RestaurantItem) = presenter.onSelectRestaurant(item)

    override fun showRestaurants(items: List<RestaurantItem>, forList: Boolean, showEmpty: Boolean) {
        // The toolbar takes the chosen brand's title from the presenter, and the brand list gives
        // way to the restaurant list.
        binding.toolbar.title = presenter.getSelectedBrandTitle()
        binding.brands.visibility = View.GONE
        restaurantsAdapter.setItems(items)
        binding.restaurants.visibility = View.VISIBLE
        // The empty view follows this list alone; an empty restaurant list shows it.
        binding.emptyViewGroup.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showBrandsAndRestaurants(brands: List<BrandItem>, restaurants: List<RestaurantItem>, showEmpty: Boolean) {
        // The title is cleared and the restaurant list hidden; the empty view depends on the brand
        // list alone.
        binding.toolbar.title = ""
        binding.restaurants.visibility = View.GONE
        brandsAdapter.setItems(brands)
        binding.brands.visibility = View.VISIBLE
        binding.emptyViewGroup.visibility = if (brands.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun openMainScreen(restaurantKey: Long, closeSelf: Boolean) {
        // Both this and showInAppMessage start MainNavigationActivity under REQUEST_MAIN; only
        // showInAppMessage passes the message along.
        startActivityForResult(MainNavigationActivity.createIntent(requireContext()), REQUEST_MAIN)
    }

    override fun showInAppMessage(message: InAppMessage) {
        startActivityForResult(MainNavigationActivity.createIntent(requireContext(), message), REQUEST_MAIN)
    }

    override fun hideRestaurants() {
        // Hides only the empty view; both lists keep their visibility.
        binding.emptyViewGroup.visibility = View.GONE
    }
}
