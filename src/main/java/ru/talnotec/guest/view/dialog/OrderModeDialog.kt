/*
 * A dialog that asks the user to choose eating in the restaurant, courier delivery or pickup. It
 * shows only the choices allowed by the sale target and delivery types stored in its arguments.
 * Each choice, and a cancel, is reported to a Callback that findCallback locates. The dialog never
 * dismisses itself on a choice; instead it passes itself to the callback, which can close it.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import java.io.Serializable
import ru.talnotec.guest.core.model.talnotec.entity.DeliveryType
import ru.talnotec.guest.core.model.talnotec.entity.SaleTarget
import ru.talnotec.guest.databinding.DOrderModeBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setVisible

class OrderModeDialog : BaseDialogFragment() {

    companion object {
        /**
         * With ?., nothing is written when arguments is null. The cast throws ClassCastException
         * if the given list's class is not Serializable.
         */
        fun newInstance(saleTarget: SaleTarget, deliveryTypes: List<DeliveryType>): OrderModeDialog =
            OrderModeDialog().apply {
                arguments?.putSerializable("SALE_TARGET", saleTarget)
                arguments?.putSerializable("DELIVERY_TYPES", deliveryTypes as Serializable)
            }
    }

    /**
     * A back press reports onCancelled; taps outside the dialog cannot cancel it (see
     * setCanceledOnTouchOutside below).
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        findCallback(OrderModeDialog.Callback::class.java)?.onCancelled(this@OrderModeDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = activity!!.layoutInflater
        val binding = DataBindingUtil.inflate<DOrderModeBinding>(layoutInflater, R.layout.d_order_mode, null, false)

        // The click handlers leave the dialog open and pass it to the callback so the host decides
        // when to dismiss it.
        binding.restaurant.setOnClickListener {
            findCallback(OrderModeDialog.Callback::class.java)?.onRestaurantSelected(this@OrderModeDialog)
        }

        binding.delivery.setOnClickListener {
            findCallback(OrderModeDialog.Callback::class.java)?.onDeliverySelected(this@OrderModeDialog)
        }

        binding.pickup.setOnClickListener {
            findCallback(OrderModeDialog.Callback::class.java)?.onPickupSelected(this@OrderModeDialog)
        }

        // These keys must match the ones written in newInstance; a missing value makes the
        // non-null cast throw.
        val saleTarget = arguments?.getSerializable("SALE_TARGET") as SaleTarget
        val deliveryTypes = arguments?.getSerializable("DELIVERY_TYPES") as List<DeliveryType>

        // For example, DELIVERY with only COURIER in the list shows just the delivery button,
        // while RESTAURANT shows just the restaurant button whatever the list holds.
        binding.restaurant.setVisible(saleTarget != SaleTarget.DELIVERY)
        binding.delivery.setVisible(
            saleTarget != SaleTarget.RESTAURANT && deliveryTypes.contains(
                DeliveryType.COURIER
            )
        )
        binding.pickup.setVisible(
            saleTarget != SaleTarget.RESTAURANT && deliveryTypes.contains(
                DeliveryType.PICKUP
            )
        )

        // The d_title layout's root must be a TextView, or this cast throws.
        val titleView = layoutInflater.inflate(R.layout.d_title, null) as TextView
        titleView.text = resources.getString(R.string.title_dialog_select_order_mode)

        val dialog = AlertDialog.Builder(activity!!)
            .setCustomTitle(titleView)
            .setView(binding.root)
            .create()

        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Implemented by the host; there is one method for each button and one for cancel.
     */
    interface Callback {

        fun onCancelled(dialog: OrderModeDialog)

        fun onRestaurantSelected(dialog: OrderModeDialog)

        fun onDeliverySelected(dialog: OrderModeDialog)

        fun onPickupSelected(dialog: OrderModeDialog)

    }

}
