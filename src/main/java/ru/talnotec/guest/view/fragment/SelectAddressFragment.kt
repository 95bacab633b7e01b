/*
 * Lists a client's addresses and hands the chosen one to a host callback, while an injected
 * presenter makes the decisions. Tapping a row returns its address at once. The adapter's edit
 * callback opens a popup menu whose edit and delete items go to the presenter. The floating button
 * asks the presenter to edit a null address. The presenter calls back through the
 * SelectAddressView methods to show the list, open the edit dialog or ask for location permission,
 * and the permission outcome returns to it through prepareNewAddress.
 */
package ru.talnotec.guest.view.fragment

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import kotlinx.android.synthetic.main.f_select_address.*

import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.presentation.SelectAddressPresenter
import ru.talnotec.guest.presentation.view.SelectAddressView
import ru.talnotec.guest.view.adapter.AddressesAdapter
import ru.talnotec.guest.view.dialog.AddressEditDialog
import ru.talnotec.util.isAllGranted
import ru.talnotec.util.shouldShowPermissionRationale

class SelectAddressFragment : PresenterFragment<SelectAddressPresenter, SelectAddressView>(), SelectAddressView, AddressEditDialog.Callback {

    companion object {

        /**
         * Stores the client id in the fragment arguments under the key arg_client_id, so the
         * framework keeps it across recreation.
         */
        fun newInstance(clientId: Long): SelectAddressFragment = SelectAddressFragment().apply {
            arguments = Bundle().apply {
                putLong("arg_client_id", clientId)
            }
        }
    }

    @Inject
    lateinit var presenter: SelectAddressPresenter
    override fun getPresenterView(): SelectAddressView = this
    override fun providePresenter(): SelectAddressPresenter = presenter
    /**
     * Alias of the injected presenter, used for all calls this fragment makes.
     */
    private val providedPresenter: SelectAddressPresenter
        get() = presenter
    override val title: String?
        get() = getString(R.string.title_address_selection)

    /**
     * Built in onCreate, before onViewCreated attaches it; touching it earlier throws because it
     * is lateinit.
     */
    private lateinit var adapter: AddressesAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit presenter is already set when the
        // base class's attach logic runs.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is created once per fragment instance rather than per view, so it survives
        // view recreation along with its items.
        adapter = AddressesAdapter(object : AddressesAdapter.OnAddressClickListener {
            override fun onAddressClick(address: Address) {
                returnAddress(address)
            }

            override fun onAddressEdit(view: View, address: Address): Boolean {
                showAddressMenu(view, address)
                // Returning true reports the edit gesture as consumed.
                return true
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.f_select_address, container, false)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1 is the request code used for the location permission
        if (requestCode == 1) {
            // Passes whether the grant results count as all granted; the cancel button of the
            // rationale dialog sends false through the same method.
            providedPresenter.prepareNewAddress(isAllGranted(*grantResults))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = adapter

        fab.setOnClickListener {
            // A null address is how this screen asks the presenter to start a new address.
            providedPresenter.onEditAddress(null)
        }
    }

    override fun returnAddress(address: Address) {
        // If no Callback implementation is found, the chosen address is dropped without any error.
        findCallback(Callback::class.java)?.onAddressChosen(address)
    }

    override fun requestLocationPermission() {
        // With no activity attached, nothing is requested and the presenter gets no
        // prepareNewAddress call.
        activity?.let {
            // When a rationale is due, a dialog explains it first: OK re-requests with code 1, and
            // Cancel reports a denial directly.
            if (it.shouldShowPermissionRationale(ACCESS_FINE_LOCATION)) {
                AlertDialog.Builder(it)
                        .setTitle(R.string.title_dialog_permission)
                        .setMessage(getString(R.string.hint_request_location_permission_for_map))
                        .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                            requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 1)
                        }
                        .setNeutralButton(R.string.title_dialog_button_cancel) { di, _ ->
                            providedPresenter.prepareNewAddress(false)
                            di.dismiss()
                        }
                        .show()
            } else {
                // Request code 1 must match the check in onRequestPermissionsResult.
                requestPermissions(arrayOf(ACCESS_FINE_LOCATION), 1)
            }
        }
    }

    override fun showAddresses(addresses: List<Address>) {
        adapter.setItems(addresses)
    }

    override fun showAddressEditor(clientId: Long, address: Address) {
        showDialog(AddressEditDialog.newInstance(address))
    }

    override fun selectAddress(address: Address) {
        // Result from the edit dialog: the edited address goes back to the presenter rather than
        // straight to the host.
        providedPresenter.onEditResult(address)
    }

    /**
     * Cancelling the edit dialog needs no action here.
     */
    override fun onCancel() {}

    /**
     * Implemented by the host that wants the chosen address.
     */
    interface Callback {

        fun onAddressChosen(address: Address)
    }

    private fun showAddressMenu(view: View?, address: Address) {
        // A null anchor view means no menu is shown.
        view ?: return
        val popup = PopupMenu(view.context, view)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_edit -> providedPresenter.onEditAddress(address)
                R.id.action_delete -> providedPresenter.onClickDeleteAddress(address)
            }

            // Any menu item, including ids not matched above, is reported as handled.
            true
        }
        popup.menuInflater.inflate(R.menu.address_edit, popup.menu)
        popup.show()
    }
}
