/*
 * Sends the guest's review of the restaurant together with photos, which the view sets through the
 * public review and photos properties. submitReview turns the ratings into OrderCriteria by their
 * title string id and shows a progress message on subscribe. On the main thread it reports success
 * and logs a payment built from the ratings.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import android.net.Uri
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.math.BigDecimal
import ru.talnotec.guest.R
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.OrdersInteractor
import ru.talnotec.guest.core.model.talnotec.api.OrderCriteria
import ru.talnotec.guest.core.model.talnotec.api.OrderReview
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.RestaurantRatingView

class RestaurantRatingPresenter(context: Context, dispatcher: Dispatcher, private val ordersInteractor: OrdersInteractor) : BasePresenter<RestaurantRatingView>(context, dispatcher) {

    override fun onBindView(view: RestaurantRatingView) {
    }

    /**
     * Read when submitReview runs and again inside its success callback.
     */
    var review: Review = Review()
    var photos: List<Uri> = emptyList()

    fun submitReview() {
        val criteria = OrderCriteria()
        // Ratings with any other id are ignored, and a repeated id keeps its last value. A missing
        // kitchen or service rating leaves that field as OrderCriteria sets it.
        review.ratings.forEach {
            when (it.ratingId) {
                R.string.title_rating_kitchen -> criteria.kitchen = it.rating
                R.string.title_rating_service -> criteria.service = it.rating
            }
        }
        ordersInteractor.sendReviewWithPhotos(OrderReview(review.target, review.comment, criteria), photos)
                .doOnSubscribe { showInfoRes(R.string.progress_sending_review) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    view?.showRatingSent()
                    val coefficients = review.ratings.map { it.rating }
                    // For ratings 4, 2 and 5 the logged amount is 2. With no ratings it is
                    // BigDecimal.ZERO, so the !! is reached only when the list is non-empty.
                    val income = if (coefficients.isEmpty()) BigDecimal.ZERO else coefficients.minOrNull()!!
                    dispatcher.logPayment(income, review.comment)
                }, Consumer { handleError(it) })
    }

}
