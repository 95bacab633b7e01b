/*
 * Shows a dialog where the user sets counts for a product's specificities, with a presenter
 * holding the state. On first creation the fragment arguments seed the presenter, which calls back
 * showProductSpecificities to fill the adapter with observable copies of each specificity. The
 * adapter reports the total used through onUsedChanged, which turns the OK button on or off. On
 * pause and on OK, the chosen counts are written back into the product and passed to the
 * presenter. The presenter then calls submitSpecificities or cancel, and each forwards to a
 * Callback that findCallback locates.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import ru.talnotec.guest.databinding.FrSpecificitiesBinding
import ru.talnotec.guest.presentation.SpecifPresenter
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.model.ProductWithSpecificities
import ru.talnotec.guest.presentation.model.SpecificityObservable
import ru.talnotec.guest.presentation.view.SpecifView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.SpecifAdapter
import ru.talnotec.util.getValueOrZero
import ru.talnotec.util.onClick

class SpecifDialog() : PresenterDialog<SpecifPresenter, SpecifView>(), SpecifView,
    SpecifAdapter.Callback {
    interface Callback {
        fun onCancelled(dialog: SpecifDialog)
        fun onSpecificitiesChosen(itemSpecificities: List<PresentationItemSpecificity>)
    }

    /**
     * OK is enabled only when used lies within gravityMin..gravityMax inclusive. For example, with
     * min 1 and max 3, used 0 disables it and used 2 enables it. Nothing happens before a product
     * has been shown.
     */
    override fun onUsedChanged(used: Int) {
        val product = product ?: return
        getDialogButton(DialogInterface.BUTTON_POSITIVE)?.isEnabled =
            product.gravityMin <= used && product.gravityMax >= used
    }

    override fun cancel() {
        findCallback(Callback::class.java)?.onCancelled(this)
    }

    override fun submitSpecificities(itemSpecificities: List<PresentationItemSpecificity>) {
        findCallback(Callback::class.java)?.onSpecificitiesChosen(itemSpecificities)
    }

    @Inject
    override lateinit var presenter: SpecifPresenter
    private lateinit var binding: FrSpecificitiesBinding
    private var product: ProductWithSpecificities? = null

    // Copies the counts chosen in the list back into the product and hands it to the presenter.
    private fun commitSpecificities() {
        val product = product ?: return
        // Every count is zeroed first, so entries the user deselected don't keep their old counts.
        // Only items the adapter reports as selected get a value back.
        product.specificities.forEach { it.count = 0 }
        adapter.getSelectedItems().forEach { new ->
            product.specificities.find { it.id == new.id }?.let {
                it.count = new.count.getValueOrZero()
            }
        }
        presenter.setProductWithSpecificities(product)
    }

    override fun onAttach(context: Context) {
        // presenter is lateinit, so it is injected here before the lifecycle that uses it
        // continues.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are bound only on a fresh start, not when restoring from saved state, so a
        // recreated dialog doesn't rebind the initial list over choices already committed to the
        // presenter.
        if (savedInstanceState == null) {
            arguments?.also { bundle ->
                presenter.bindSpecificities(
                    bundle.getLong("productId"),
                    bundle.getParcelableArrayList("itemSpecificities") ?: emptyList()
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val inflater = activity.layoutInflater
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_specificities, null, false)
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(activity, LinearLayout.VERTICAL, false)
            it.adapter = adapter
        }

        // The buttons get null listeners so AlertDialog doesn't dismiss itself on a click. The
        // real handlers are attached in onStart, once the buttons exist.
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok, null)
            .setNeutralButton(R.string.title_dialog_button_cancel, null)
            .create()
            .apply { setCanceledOnTouchOutside(false) }
    }

    override fun onPause() {
        super.onPause()
        // Commits here so the presenter keeps the current counts if the dialog is paused or
        // recreated.
        commitSpecificities()
    }

    override fun onStart() {
        super.onStart()
        getDialogButton(DialogInterface.BUTTON_NEUTRAL)?.onClick {
            presenter.cancelView()
        }
        getDialogButton(DialogInterface.BUTTON_POSITIVE)?.onClick {
            // The commit must come before submit so the presenter submits the latest counts from
            // the list.
            commitSpecificities()
            presenter.submitSpecificities()
        }
    }

    override val presenterView: SpecifView = this

    override fun showProductSpecificities(productWithSpecificities: ProductWithSpecificities) {
        // The product is kept for onUsedChanged and commitSpecificities, and gravityMax caps what
        // the adapter allows.
        product = productWithSpecificities
        binding.title.text = productWithSpecificities.name
        adapter.setLimit(productWithSpecificities.gravityMax)
        adapter.setItems(
            productWithSpecificities.specificities.map {
                SpecificityObservable(
                    it.id,
                    ObservableField(it.name),
                    it.isGroup,
                    it.isCommon,
                    it.isOneInGroup,
                    it.groupId,
                    it.gravity,
                    isRepeat = it.isRepeat,
                    count = ObservableField(it.count)
                )
            }
        )
    }

    /**
     * The adapter is built with the fragment, so it outlives each onCreateDialog call and is
     * reattached to every new RecyclerView.
     */
    private val adapter = SpecifAdapter().apply {
        setListener(this@SpecifDialog)
    }

    companion object {
        /**
         * productId and the list are stored in arguments under the keys that onCreate reads back.
         */
        fun newInstance(productId: Long, itemSpecificities: List<PresentationItemSpecificity>) =
            SpecifDialog().apply {
                arguments?.apply {
                    putLong("productId", productId)
                    putParcelableArrayList("itemSpecificities", ArrayList(itemSpecificities))
                }
            }
    }
}
