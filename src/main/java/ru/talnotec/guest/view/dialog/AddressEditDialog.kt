/*
 * Dialog that edits an Address passed in its arguments. onCreateDialog binds the address into the
 * form. OK builds an edited copy from the six text fields and passes it to the Callback found by
 * findCallback, while the cancel button and a plain cancel both report onCancel. onPause writes
 * the edited copy back into the arguments, so a re-created dialog starts from the typed values.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import ru.talnotec.guest.core.model.talnotec.entity.Address
import ru.talnotec.guest.databinding.DAddressEditBinding
import ru.talnotec.guest.taikazan.R

/**
 * Edits the parts of an address; OK hands the edited copy to the host's Callback.
 */
class AddressEditDialog : BaseDialogFragment() {

    interface Callback {
        fun selectAddress(address: Address)
        fun onCancel()
    }

    companion object {
        private const val ARG_ADDRESS = "arg_address"

        fun newInstance(address: Address) = AddressEditDialog().apply {
            arguments?.putParcelable(ARG_ADDRESS, address)
        }
    }

    private lateinit var binding: DAddressEditBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The address must be present in the arguments; both !! throw here if it is not.
        val address: Address = arguments!!.getParcelable(ARG_ADDRESS)!!
        binding = DAddressEditBinding.inflate(activity!!.layoutInflater, null, false)
        binding.address = address
        // Cancel is a neutral button, so its onCancel comes from the click, while a back press or
        // an outside tap reaches the override below.
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.title_address_selection)
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok) { _, _ ->
                findCallback(Callback::class.java)?.selectAddress(edited(address))
            }
            .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ ->
                findCallback(Callback::class.java)?.onCancel()
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reports the cancel when the dialog is dismissed without a button.
        findCallback(Callback::class.java)?.onCancel()
    }

    override fun onPause() {
        // Kept in the arguments so a re-created dialog shows what was typed.
        arguments?.putParcelable(ARG_ADDRESS, edited(arguments!!.getParcelable(ARG_ADDRESS)!!))
        super.onPause()
    }

    /**
     * copy keeps every field of the address not named here and replaces only the six typed parts
     * with the text now in the fields.
     */
    private fun edited(address: Address): Address = with(binding) {
        address.copy(
            city = city.text.toString(),
            street = street.text.toString(),
            house = house.text.toString(),
            entrance = entrance.text.toString(),
            floor = floor.text.toString(),
            flat = flat.text.toString()
        )
    }
}
