/*
 * Shows a restaurant review form with a list of ratings and optional photo attachments, and
 * submits it through the injected presenter. The arguments bundle built by createArguments is
 * copied into the presenter's review and photos in onCreate, and the views are then built from the
 * presenter. The picker result, the images adapter and item removal all read and write
 * presenter.photos, so that list is the single source for attached images. The presenter must be
 * injected in onAttach, before onCreate reads it, and showRatingSent swaps the form scene for the
 * success scene.
 */
package ru.talnotec.guest.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sangcomz.fishbun.FishBun
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter
import javax.inject.Inject
import ru.talnotec.guest.databinding.FRestaurantRatingBinding
import ru.talnotec.guest.presentation.RestaurantRatingPresenter
import ru.talnotec.guest.presentation.model.AttachItem
import ru.talnotec.guest.presentation.model.Rating
import ru.talnotec.guest.presentation.model.Review
import ru.talnotec.guest.presentation.view.RestaurantRatingView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.adapter.AttachedImagesAdapter
import ru.talnotec.guest.view.adapter.RatingsAdapter
import ru.talnotec.util.setOnClick
import ru.talnotec.util.setVisible

class RestaurantRatingFragment : PresenterFragment<RestaurantRatingPresenter, RestaurantRatingView>(),
    RestaurantRatingView,
    AttachedImagesAdapter.Callback {
  companion object {
    private const val KEY_REVIEW = "review"
    private const val KEY_FILES = "files"
    private const val KEY_ATTACH_ENABLED = "attachEnabled"

    /**
     * Expects a bundle from createArguments; with missing keys, onCreate falls back to an empty
     * Review and no photos.
     */
    fun newInstance(bundle: Bundle): RestaurantRatingFragment = RestaurantRatingFragment().apply { arguments = bundle }

    fun createArguments(
        review: Review = defaultReview(),
        attachedFiles: List<Uri> = emptyList(),
        attachEnabled: Boolean = false
    ): Bundle = Bundle().apply {
      putParcelable(KEY_REVIEW, review)
      // The list is copied into an ArrayList because putParcelableArrayList only accepts an
      // ArrayList.
      putParcelableArrayList(KEY_FILES, ArrayList(attachedFiles))
      putBoolean(KEY_ATTACH_ENABLED, attachEnabled)
    }

    /**
     * The fallback review has two ratings, kitchen and service, under the restaurant review title.
     */
    private fun defaultReview(): Review {
      val ratings = listOf(
          Rating(R.string.title_rating_kitchen),
          Rating(R.string.title_rating_service)
      )
      return Review(titleResId = R.string.title_restaurant_review, ratings = ratings)
    }
  }
  @Inject
  lateinit var presenter: RestaurantRatingPresenter

  private lateinit var binding: FRestaurantRatingBinding

  /**
   * The fragment registers itself as the callback, so a click on an attached image reaches
   * onAttachItemClick.
   */
  private val imagesAdapter: AttachedImagesAdapter = AttachedImagesAdapter().apply { setCallback(this@RestaurantRatingFragment) }

  override fun getPresenterView(): RestaurantRatingView = this
  override fun providePresenter(): RestaurantRatingPresenter = presenter

  private fun openFishBunPicker() {

    // The picker opens with the current photos preselected and allows between 1 and 5 images; its
    // result comes back through onActivityResult.
    FishBun.with(this)
        .setImageAdapter(GlideAdapter())
        .setSelectedImages(ArrayList(presenter.photos))
        .setMaxCount(5)
        .setMinCount(1)
        .setAlbumSpanCount(2, 3)
        .startAlbum()
  }

  private fun updateAttachedImages() {
    // Each item is keyed by its Uri string, which onAttachItemClick later compares against to
    // remove the photo.
    imagesAdapter.setItems(presenter.photos.map { AttachItem(it.toString()) })
  }

  override fun onActivityResult(
      requestCode: Int,
      resultCode: Int,
      data: Intent?
  ) {
    super.onActivityResult(requestCode, resultCode, data)

    // The picker returns the selected images under "intent_path"
    when (resultCode) {
      // Any other result code, such as a cancel, leaves the current photos unchanged.
      Activity.RESULT_OK -> if (data != null) {
        presenter.photos = data.getParcelableArrayListExtra<Uri>("intent_path")
        updateAttachedImages()
      }
    }
  }

  override fun onAttach(context: Context) {
    appComponent.inject(this)
    super.onAttach(context)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Arguments are read only on first creation, so a recreated fragment does not reset review and
    // photos to their initial values.
    if (savedInstanceState == null) {
      presenter.review = arguments?.getParcelable(KEY_REVIEW) ?: Review()
      presenter.photos = arguments?.getParcelableArrayList(KEY_FILES) ?: emptyList()
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    setHasOptionsMenu(true)
    binding = FRestaurantRatingBinding.inflate(inflater, container, false)
    (activity as FragmentContainerActivity).setSupportActionBar(binding.toolbar)

    binding.toolbar.setNavigationOnClickListener { activity?.finish() }

    // A titleResId of 0 means there is no string resource, so the plain title text is used
    // instead.
    if (presenter.review.titleResId != 0) {
      binding.toolbar.title = resources.getString(presenter.review.titleResId)
    } else {
      binding.toolbar.title = presenter.review.title
    }

    binding.review = presenter.review
    binding.ratings.adapter = RatingsAdapter().apply { setItems(presenter.review.ratings) }
    binding.ratings.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    updateAttachedImages()
    binding.images.adapter = imagesAdapter
    // The attach button is shown and wired only when the flag is true; otherwise it keeps its
    // layout default.
    if (arguments?.getBoolean(KEY_ATTACH_ENABLED) == true) {
      binding.connectImages.setVisible(true)
      binding.connectImages.setOnClick { openFishBunPicker() }
    }

    // After a successful submit, the presenter calls back showRatingSent.
    binding.fab.setOnClick { presenter.submitReview() }
    return binding.root
  }

  override fun showRatingSent() {
    binding.firstScene.setVisible(false)
    binding.successScene.setVisible(true)
  }

  override fun onAttachItemClick(item: AttachItem) {
    // Every photo whose string equals the clicked item's imageUrl is dropped, so duplicate Uris
    // are removed together.
    presenter.photos = presenter.photos
        .filter { it.toString() != item.imageUrl }
    imagesAdapter.removeItem(item)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
