/*
 * Runs one item-editing step for an ItemEditorPresenter, chosen by an Operation enum in the
 * intent. The step is either adding a product by id with a starting count, or changing the
 * specificities of an order item by id. On first creation, onCreate passes the intent data to the
 * presenter. The presenter then drives the screen through ItemEditorView by opening or closing
 * SpecifDialog and closing the activity. The dialog's callbacks feed the chosen list or a cancel
 * back to the presenter.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import java.math.BigDecimal
import javax.inject.Inject
import ru.talnotec.guest.presentation.ItemEditorPresenter
import ru.talnotec.guest.presentation.model.PresentationItemSpecificity
import ru.talnotec.guest.presentation.view.ItemEditorView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.dialog.SpecifDialog

class ItemEditorActivity : PresenterActivity<ItemEditorPresenter, ItemEditorView>(),
    ItemEditorView, SpecifDialog.Callback {

    @Inject
    lateinit var presenter: ItemEditorPresenter
    override val view: ItemEditorView = this


    /**
     * overridePendingTransition(0, 0) right after finish removes the exit animation, so the editor
     * disappears at once.
     */
    private fun finishWithoutAnimation() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun hideSpecificities() {
        dismissDialog(SpecifDialog::class.java)
    }

    override fun showSpecificities(id: Long, specificities: List<PresentationItemSpecificity>) {
        showDialog(SpecifDialog.newInstance(id, specificities))
    }

    override fun finishWithMessage(info: String) {
        // A blank message, such as "" or only spaces, closes the editor without showing an error.
        if (info.isNotBlank()) {
            showError(info)
        }
        finishWithoutAnimation()
    }

    override fun hideEditor() {
        finishWithoutAnimation()
    }

    override fun requirePresenter(): ItemEditorPresenter =
        presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the lateinit presenter is set before any
        // base-class code runs; reading it earlier would throw
        // UninitializedPropertyAccessException.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        // statusBarColor takes effect only when the window draws the system bar backgrounds, which
        // is why the flag is added; both need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window?.statusBarColor = resources.getColor(R.color.light_status_bar);
        }

        // The request is dispatched only when there is no saved state, so recreation does not add
        // the product again. A missing or unknown operation does nothing. The presenter is called
        // here, before PresenterActivity.onStart attaches the view.
        savedInstanceState ?: when (intent.getSerializableExtra(EXTRA_EDITOR_REQUEST)) {
            ItemEditorPresenter.Operation.ADD_PRODUCT -> {
                // A missing product id falls back to 0, a missing count to zero.
                requirePresenter().addProduct(intent.getLongExtra(EXTRA_PRODUCT_ID, 0),
                    intent.getSerializableExtra(EXTRA_INITIAL_COUNT) as? BigDecimal ?: BigDecimal.ZERO)
            }
            ItemEditorPresenter.Operation.SET_SPECIFICITIES -> {
                // A missing order item id is passed on as an empty string.
                requirePresenter().setSpecifs(intent.getStringExtra(EXTRA_ORDER_ITEM_ID) ?: "")
            }
            else -> {}
        }

    }

    override fun onSpecificitiesChosen(itemSpecificities: List<PresentationItemSpecificity>) {
        requirePresenter().updateSpecificities(itemSpecificities)
    }

    override fun onCancelled(dialog: SpecifDialog) {
        requirePresenter().goBack()
    }


    companion object {

        /**
         * The keys are private, so these extras are written only by the two factory methods below.
         */
        private const val EXTRA_PRODUCT_ID = "extra_product_id"
        private const val EXTRA_INITIAL_COUNT = "extra_initial_count"
        private const val EXTRA_ORDER_ITEM_ID = "extra_order_item_id"
        private const val EXTRA_EDITOR_REQUEST = "extra_editor_request"

        /**
         * Открыть редактор на шаге "Добавить продукт"
         */
        fun addProductIntent(
            context: Context,
            id: Long,
            initialCount: BigDecimal = BigDecimal.ZERO
        ): Intent {
            val intent = Intent(context, ItemEditorActivity::class.java)
            intent.putExtra(EXTRA_PRODUCT_ID, id)
            intent.putExtra(EXTRA_INITIAL_COUNT, initialCount)
            intent.putExtra(EXTRA_EDITOR_REQUEST, ItemEditorPresenter.Operation.ADD_PRODUCT)
            return intent
        }

        /**
         * Открыть редактор на шаге "Изменить уточнения"
         */
        fun setSpecificitiesIntent(context: Context, orderItemId: String): Intent {
            val intent = Intent(context, ItemEditorActivity::class.java)
            intent.putExtra(EXTRA_ORDER_ITEM_ID, orderItemId)
            intent.putExtra(EXTRA_EDITOR_REQUEST, ItemEditorPresenter.Operation.SET_SPECIFICITIES)
            return intent
        }
    }

}
