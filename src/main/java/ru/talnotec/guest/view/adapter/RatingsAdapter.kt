/*
 * Shows editable ratings and writes each star choice the user makes back into the bound Rating.
 * One adapter instance listens to every bar and finds the row's Rating through the bar's tag.
 */
package ru.talnotec.guest.view.adapter

import android.widget.RatingBar
import java.math.BigDecimal
import ru.talnotec.guest.databinding.ItemRatingBinding
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.binding.CollectionBindingAdapter

class RatingsAdapter : CollectionBindingAdapter<Rating, ItemRatingBinding>(R.layout.item_rating), RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // Programmatic updates from bindItem arrive with fromUser false and are ignored, so a
        // recycled bar cannot overwrite its new item.
        if (fromUser) {
            (ratingBar.tag as Rating).rating = BigDecimal(rating.toDouble())
        }
    }

    override fun bindItem(binding: ItemRatingBinding, item: Rating, position: Int) {
        binding.rating = item
        binding.ratingBar.rating = item.rating.toFloat()
        binding.ratingBar.tag = item
        binding.ratingBar.onRatingBarChangeListener = this
    }
}
