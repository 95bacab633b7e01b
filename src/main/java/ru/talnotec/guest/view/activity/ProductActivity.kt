/*
 * Shows one product, whose id comes from the launching intent, and sends user actions to a
 * ProductPresenter. The presenter calls back through ProductView methods such as
 * showProductDetails, showReview and showAccountRequired, and the activity turns each into
 * bindings, dialogs or new screens. Rating-sheet and info-dialog callbacks go back to the
 * presenter (sendReview, onFillAccountClick). onCreate must inject the presenter before any click
 * listener can fire, because every listener calls it.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import javax.inject.Inject
import ru.talnotec.guest.core.model.talnotec.entity.ProductTag
import ru.talnotec.guest.databinding.ActProductBinding
import ru.talnotec.guest.databinding.ViewSelectableTagBinding
import ru.talnotec.guest.presentation.ProductPresenter
import ru.talnotec.guest.presentation.model.Product
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.ProductView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.getDefaultCountFormat
import ru.talnotec.guest.view.dialog.InfoDialog
import ru.talnotec.guest.view.dialog.RateBottomSheetDialogFragment
import ru.talnotec.util.isZero
import ru.talnotec.util.setOnClick
import ru.talnotec.util.setVisible

class ProductActivity
    : PresenterActivity<ProductPresenter, ProductView>(),
    ProductView,
    RateBottomSheetDialogFragment.Callback,
    InfoDialog.Callback {

    @Inject
    lateinit var presenter: ProductPresenter

    override fun requirePresenter(): ProductPresenter = presenter

    private lateinit var binding: ActProductBinding

    override val view: ProductView = this

    // Reads the id stored by createIntent and falls back to 0L when the extra is absent.
    override val productId: Long
        get() = intent.getLongExtra(PRODUCT_ID_ARG, 0L)

    override fun showAccountRequired(messageResId: Int) {
        // Offers a positive "fill in" button and a neutral cancel button, under
        // DIALOG_FILL_ACCOUNT so onButtonClick can tell this dialog apart.
        showDialog(
            InfoDialog.newInstance(
                DIALOG_FILL_ACCOUNT,
                titleResId = R.string.title_account,
                descriptionResId = messageResId,
                buttonIds = intArrayOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL),
                buttonNamesIds = intArrayOf(R.string.action_fill_in, R.string.title_dialog_button_cancel)
            )
        )
    }

    // Only the positive button of the DIALOG_FILL_ACCOUNT dialog acts; every other button just
    // closes the dialog.
    override fun onButtonClick(dialog: InfoDialog, requestCode: Int, which: Int) {
        dialog.dismiss()
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> when (requestCode) {
                DIALOG_FILL_ACCOUNT -> presenter.onFillAccountClick()
            }
        }
    }

    override fun onDialogCancelled(dialog: InfoDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun showItemEditor(productId: Long) {
        runThrottled {
            // runThrottled wraps the launch, which suggests a guard against repeated taps opening
            // the editor twice.
            startActivity(ItemEditorActivity.addProductIntent(this, productId))
        }
    }

    override fun showProductDetails(product: Product) {
        binding.addToOrder.setVisible(product.isAddAllowed)
        // The bound product is copied with the new count and favorite state, then compared with
        // the new product, so a change in only those two fields keeps the current binding; a null
        // bound product always gets replaced.
        binding.product.let {
            if ((it?.copy()?.apply {
                    count = product.count
                    isFavorite = product.isFavorite
                }) != product) {
                binding.product = product
            }
        }
        // The image is checked against the bound product, which may still be the older instance
        // when only count or favorite changed.
        binding.productImage.setVisible(binding.product?.isAddAllowed == false)
        // A blank weight or the literal "0" counts as no weight.
        val weight = product.weight.takeIf { !it.isBlank() && it != "0" }.orEmpty()
        // A zero count gives an empty quantity part. Count 2 with weight "300 g" joins as
        // "<quantity> * 300 g", while count 0 shows only "300 g", and both empty leave the text
        // blank.
        binding.quantityText = product.count.takeIf { !it.isZero }
            ?.let { "${getDefaultCountFormat().format(product.count)} ${getString(R.string.count)}" }
            .orEmpty()
            .let { quantity ->
                if (!quantity.isBlank() && !weight.isBlank()) {
                    "$quantity * $weight"
                } else {
                    "$quantity$weight"
                }
            }
        binding.ratingBar.rating = product.rating.toFloat()
        // Tag views are rebuilt on every update.
        showTags(binding.tags, product.tags)
        binding.favoriteButton.setImageResource(
            if (product.isFavorite) R.drawable.ic_bookmark else R.drawable.ic_bookmark_border
        )
        // Listeners are set again on every showProductDetails so addToOrder always receives the latest
        // product.
        binding.favoriteButton.setOnClick {
            presenter.onClickFavorites()
        }
        binding.addToOrder.setOnClick {
            presenter.onAddToOrderClick(product)
        }
    }

    override fun showReview(review: Review) {
        RateBottomSheetDialogFragment
            .newInstance(review)
            .show(supportFragmentManager, "RateBottomSheetDialogFragment")
    }

    override fun onReviewSubmitted(review: Review) {
        presenter.sendReview(review)
    }

    override fun showCreateProfile() {
        startActivity(FragmentContainerActivity.createProfileIntent(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appComponent.inject(this)

        // Setting the content view here creates the binding, which every ProductView callback
        // needs, so they must not run before onCreate.
        binding = DataBindingUtil.setContentView(this, R.layout.act_product)
        binding.estimate.setOnClick {
            presenter.onReviewRequested()
        }
        binding.backButton.setOnClick {
            onBackPressed()
        }
    }

    private fun showTags(target: ViewGroup, tags: List<ProductTag>) {
        val inflater = LayoutInflater.from(target.context)
        // Clearing first stops repeated calls from stacking duplicate tag views.
        target.removeAllViews()
        if (tags.isEmpty()) {
            target.setVisible(false)
        } else {
            for (tag in tags) {
                addTagView(inflater, target, tag.name, tag.icon)
            }

            target.setVisible(true)
        }
    }

    private fun addTagView(inflater: LayoutInflater, target: ViewGroup, name: String, icon: String) {
        // Inflated with attachToParent false and then added explicitly below.
        val tagView = ViewSelectableTagBinding.inflate(inflater, target, false)
        // The entity tag is copied into the core-model ProductTag with a fixed id of 0L, keeping
        // only icon and name.
        tagView.tag = ru.talnotec.guest.core.model.talnotec.ProductTag(0L, icon, name)
        target.addView(tagView.root)
    }

    companion object {

        private const val PRODUCT_ID_ARG = "PRODUCT_ID_ARG"

        private const val DIALOG_FILL_ACCOUNT = 1

        /**
         * Puts productId under PRODUCT_ID_ARG, the key the productId getter reads.
         */
        fun createIntent(context: Context, productId: Long): Intent =
            Intent(context, ProductActivity::class.java).apply {
                putExtra(PRODUCT_ID_ARG, productId)
            }
    }
}
