/*
 * Shows a bottom sheet where the user rates a review's subject and adds a comment, then hands the
 * result back to the host. newInstance stores the Review in the fragment arguments, and onCreate
 * reads it back. onRatingChanged writes each new rating into that stored review. The send button
 * builds a fresh Review from the rating and the typed comment and delivers it to the parent
 * fragment, or else the activity, if it implements Callback. It then dismisses the sheet.
 */
package ru.talnotec.guest.view.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import ru.talnotec.guest.databinding.DBottomSheetRateBinding
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.util.onClick

class RateBottomSheetDialogFragment : BottomSheetDialogFragment(), RatingBar.OnRatingBarChangeListener {

    companion object {
        private const val ARG_REVIEW = "review"

        fun newInstance(review: Review): RateBottomSheetDialogFragment {
            val fragment = RateBottomSheetDialogFragment()
            // A newly constructed fragment normally has no arguments, so a new Bundle is created.
            val arguments = fragment.arguments ?: Bundle()
            arguments.putParcelable(ARG_REVIEW, review)
            fragment.arguments = arguments
            return fragment
        }
    }

    private lateinit var review: Review

    lateinit var binding: DBottomSheetRateBinding

    interface Callback {
        fun onReviewSubmitted(review: Review)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no review argument was passed, a default Review() is used so later code never sees an
        // uninitialized field.
        review = arguments?.getParcelable(ARG_REVIEW) ?: Review()
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the activity's inflater and no parent instead of the supplied ones.
        // activity!! throws if the fragment is not attached.
        binding = DBottomSheetRateBinding.inflate(activity!!.layoutInflater, null, false)
        binding.productName.text = review.title
        binding.ratingBar.onRatingBarChangeListener = this
        binding.review = review
        binding.sendButton.onClick {
            // The parent fragment receives the result if there is one, otherwise the activity
            val callback = parentFragment ?: activity
            if (callback is Callback) {
                // Only the rating value and the comment are passed on; any other field falls back
                // to the Review constructor's defaults.
                callback.onReviewSubmitted(Review(value = review.value, comment = binding.comment.text.toString()))
            }
            dialog?.dismiss()
        }
        return binding.root
    }

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Sending is enabled on every rating change, whatever the value of fromUser.
        binding.sendButton.isEnabled = true
        // The Float is widened to Double before conversion; for example, a rating of 3.5f becomes
        // a BigDecimal of 3.5.
        review.value = BigDecimal(rating.toDouble())
    }
}
