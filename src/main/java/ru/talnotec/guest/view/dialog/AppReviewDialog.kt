/*
 * Shows an app rating dialog whose review lives in the base fragment's saved state, asks for
 * details only on low ratings, and reports submit or cancel to the callback that findCallback
 * resolves. The review arrives as a parcelable argument, the rating bar edits it in place, and
 * that same object goes to the callback on submit.
 */
package ru.talnotec.guest.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import ru.talnotec.guest.databinding.DAppReviewBinding
import ru.talnotec.guest.presentation.model.AppReview
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setVisible

class AppReviewDialog: BaseDialogFragment() {
    private val reviewState = stateOf(AppReview())
    private var review: AppReview by reviewState

    interface Callback {
        fun onReviewSubmit(dialog: AppReviewDialog, review: AppReview)
        fun onReviewCancel(dialog: AppReviewDialog)
    }

    companion object {
        private const val ARG_APP_REVIEW = "arg_app_review"

        fun newInstance(appReview: AppReview) = AppReviewDialog().apply {
            // Works because the base class sets an empty arguments bundle in its constructor.
            arguments?.putParcelable(ARG_APP_REVIEW, appReview)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        review = arguments?.getParcelable(ARG_APP_REVIEW) ?: AppReview()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DAppReviewBinding.inflate(activity!!.layoutInflater, null, false)
        binding.appReview = review
        binding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            review.rating = rating
            // Details appear only below the threshold: with minPositiveRating at 4, a rating of
            // 3.5 shows them and 4 hides them.
            binding.reviewDetailsGroup.setVisible(rating < review.minPositiveRating)
        }
        return AlertDialog.Builder(activity!!)
            .setTitle(R.string.info_app_review)
            .setView(binding.root)
            .setPositiveButton(R.string.title_dialog_button_ok, null)
            .setNeutralButton(R.string.title_dialog_button_cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are replaced after super.onStart has shown the dialog, since the buttons exist
        // only then; this also skips the default auto-dismiss, so the callback decides when to
        // close.
        getDialogButton(DialogInterface.BUTTON_POSITIVE)?.setOnClickListener {
            findCallback(Callback::class.java)?.onReviewSubmit(this, review)
        }
        getDialogButton(DialogInterface.BUTTON_NEUTRAL)?.setOnClickListener {
            findCallback(Callback::class.java)?.onReviewCancel(this)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
