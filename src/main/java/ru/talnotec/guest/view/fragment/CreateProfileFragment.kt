/*
 * Lets the user edit and save client details as a second ClientView for ClientPresenter.
 * showClientDetails binds a ClientDetails object to the form. The birthday row opens a spinner
 * date picker seeded from that object, and onDateSet writes the chosen day back as UTC epoch
 * seconds. The Save menu action copies the phone field into the same object and passes it to
 * presenter.saveDetails, and hideClientDetails closes the hosting activity; the QR and privacy
 * callbacks do nothing here.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.databinding.FCreateClientBinding
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.util.setOnClick

class CreateProfileFragment : PresenterFragment<ClientPresenter, ClientView>(), ClientView,
    DatePickerDialog.OnDateSetListener {
    private lateinit var binding: FCreateClientBinding
    @Inject
    lateinit var presenter: ClientPresenter
    override fun getPresenterView(): ClientView = this
    override fun providePresenter(): ClientPresenter = presenter
    /**
     * Starts as an already-disposed Disposable, so the dispose call in onDestroyView needs no null
     * or lateinit check.
     */
    private var dateSetDisposable: Disposable = Disposables.disposed()

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.profile_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the Save action never appears.
        setHasOptionsMenu(true)
        // The toolbar cast on the next line throws ClassCastException unless the host is a
        // FragmentContainerActivity.
        binding = FCreateClientBinding.inflate(inflater, container, false)
        (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            activity?.finish() //кнока назад
        }
        binding.birthdayInput.setOnClick { onBirthdayClick() }
        return binding.root
    }

    override fun onDestroyView() {
        dateSetDisposable.dispose()
        super.onDestroyView()
clearViewCache()
    }

    /**
     * Returns true for every item, so any menu selection counts as handled, whether or not it is
     * Save.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_save_profile)
            // Throws if Save is pressed before showClientDetails has bound a client.
            binding.clientDetails!!.run {
                // The bound object is changed in place, so the instance saved is the same one the
                // form shows.
                phone = binding.phoneInput.getPhoneString()
                presenter.saveDetails(this)
            }
        return true
    }

    private fun onBirthdayClick() {
        // With no saved birthday, the picker opens at 1 January 2000 UTC; the picker takes a
        // 0-based month, so March (monthValue 3) is passed as 2.
        val zone = ZoneId.of("UTC")
        val date =
            binding.clientDetails?.birthday?.let { Instant.ofEpochSecond(it).atZone(zone) }
                ?: ZonedDateTime.of(2000, 1, 1, 0, 0, 0, 0, zone)

        SpinnerDatePickerDialogBuilder()
            .context(activity)
            .callback(this)
            .spinnerTheme(R.style.DatePickerSpinner)
            .defaultDate(date.year, date.monthValue - 1, date.dayOfMonth)
            .build()
            .show()
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Ignored when no client is bound. month is 0-based, so picking 15 March 1990 arrives as
        // month 2 and is stored as 637459200.
        binding.clientDetails?.run {
            birthday = ZonedDateTime.of(year, month + 1, dayOfMonth, 0, 0, 0, 0, ZoneId.of("UTC"))
                .toEpochSecond()
            // Reassigning the same object makes the binding refresh the birthday it shows.
            binding.clientDetails = this
        }
    }

    override fun setPrivacyPolicyUrl(url: String) {}

    override fun showGuestQrCode(code: String) {

    }

    override fun hideClientDetails() {
        activity?.finish()
    }

    override fun showClientDetails(client: ClientDetails, restautant: Restaurant) {
        binding.clientDetails = client
    }

    private var viewCache: HashMap<*, *>? = null
    /**
     * Clears viewCache only when it has been set; onDestroyView calls this.
     */
    fun clearViewCache() {
if (viewCache != null) {
viewCache!!.clear()
}
}
    companion object {
        fun newInstance(): CreateProfileFragment {
            val fragment = CreateProfileFragment()
            return fragment
        }
    }
}
