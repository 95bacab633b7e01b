/*
 * Shows a client's profile screen as a ClientView driven by ClientPresenter. showClientDetails
 * fills the data-bound layout and the bonus texts, while onCreateView and setPrivacyPolicyUrl wire
 * the order-history and privacy rows. showGuestQrCode renders a QR bitmap into a card: the bitmap
 * is generated on the io scheduler, delivered on the main thread and tracked in disposables, which
 * onStop clears. qrCodeShown records a successful render, so repeat calls skip regeneration unless
 * the QR card sits second in the container.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.min
import ru.talnotec.guest.R
import ru.talnotec.guest.core.model.talnotec.entity.Restaurant
import ru.talnotec.guest.databinding.FClientDetailsBinding
import ru.talnotec.guest.presentation.ClientPresenter
import ru.talnotec.guest.presentation.model.ClientDetails
import ru.talnotec.guest.presentation.view.ClientView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.widget.TwoCardAnimator
import ru.talnotec.tool.QrGenerator
import ru.talnotec.util.addTo
import ru.talnotec.util.setOnClick
import ru.talnotec.util.setVisible

class ClientFragment : PresenterFragment<ClientPresenter, ClientView>(), ClientView {
    private lateinit var binding: FClientDetailsBinding
    /**
     * Set only after a bitmap reaches the image view; a blank code, an error or a skipped render
     * leaves it unchanged.
     */
    private var qrCodeShown = false
    @Inject
    lateinit var presenter: ClientPresenter
    override fun getPresenterView(): ClientView = this
    override fun providePresenter(): ClientPresenter = presenter
    /**
     * onStop calls clear rather than dispose, so the composite still accepts new QR subscriptions
     * after the fragment restarts.
     */
    private val disposables = CompositeDisposable()
    @Inject
    lateinit var qrGenerator: QrGenerator

    override fun onAttach(context: Context) {
        // presenter and qrGenerator are lateinit, so reading either before this injection throws.
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FClientDetailsBinding.inflate(inflater, container, false)
        // Without a context, the order-history row gets no click listener.
        context?.let {
            binding.orderHistoryLayout.setOnClick { startActivity(FragmentContainerActivity.ordersHistoryIntent(it)) }
        }
        return binding.root
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun hideClientDetails() {}

    override fun showClientDetails(client: ClientDetails, restautant: Restaurant) {
        binding.clientDetails = client
        binding.restaurant = restautant
        // toInt drops any fractional part of the bonus, so a balance like 12.5 is shown as 12.
        val bonus = client.accountBonus.toInt()
        // With a zero bonus, both text views keep whatever the layout already shows; for example,
        // an accountBonus of 3.7 gives 3 and the plural form for 3.
        if (bonus != 0) {
            binding.cardsContainer.findViewById<TextView>(R.id.bonusCount).text =
                resources.getQuantityText(ru.talnotec.guest.taikazan.R.plurals.bonus_count, bonus)
            binding.cardsContainer.findViewById<TextView>(R.id.bonusSum).text = bonus.toString()
        }
        binding.backButton.setOnClick { activity?.onBackPressed() }
    }

    private fun showQrCode(code: String, isReordered: Boolean) {

        val imageView = binding.cardsContainer.findViewById<ImageView>(R.id.guestQrCode)

        // A blank code only hides the image and does not reset qrCodeShown.
        if (code.isBlank()) {
            imageView.setVisible(false)
        } else if (isReordered || !qrCodeShown) {
            // the bitmap size is half of the smaller side of the image view
            imageView.setVisible(true)
            Single.fromCallable {
                // This runs on the io scheduler, so the size read happens off the main thread.
                (min(imageView.width, imageView.height)) / 2
            }
                .subscribeOn(Schedulers.io())
                .filter { size -> size != 0 }
                .map { size -> qrGenerator.encodeToBitmap(code, size, size, 1) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bmp ->
                    imageView.setImageBitmap(bmp)
                    qrCodeShown = true
                }) { t ->
                    imageView.setVisible(false)
                    showSuccess(t.toString())
                }
                .addTo(disposables)
        }
    }

    override fun setPrivacyPolicyUrl(url: String) {
        binding.privacyPolicyLayout.setOnClick { openUrl(url) }
    }

    override fun showGuestQrCode(code: String) {
        binding.cardsContainer.findViewById<ConstraintLayout>(R.id.cardsContainer).run {
            // True when the QR card is the container's second child, which forces regeneration
            // even if a code was already shown.
            val isReordered = getChildAt(1) == findViewById<CardView>(R.id.guestQrCodeCard)
            showQrCode(code, isReordered)
            if (code.isBlank()) findViewById<CardView>(R.id.guestQrCodeCard).setVisible(false)
            else {
                findViewById<CardView>(R.id.guestQrCodeCard).setVisible(true)
                TwoCardAnimator(this)
            }
        }
    }

    companion object {
        fun newInstance(): ClientFragment {
            val fragment = ClientFragment()
            return fragment
        }
    }

    private var viewCache: HashMap<*, *>? = null
    /**
     * Clears viewCache only when it has been set; onDestroyView calls this after the view is torn
     * down.
     */
    fun clearViewCache() {
if (viewCache != null) {
viewCache!!.clear()
}
}
    override fun onDestroyView() {
super.onDestroyView()
clearViewCache()
}

}
