/*
 * Holds the active news list for a list screen. On bind it either redraws the cached items, or,
 * when isDetached is true, subscribes to the interactor's active news stream. Each emission is
 * mapped to NewsItem values, sorted newest first and shown on the main thread.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsListView
import ru.talnotec.util.addTo

class NewsListPresenter(context: Context,
                        dispatcher: Dispatcher,
                        private val interactor: RestaurantsInteractor
) : BasePresenter<NewsListView>(context, dispatcher) {

    private var items : List<NewsItem> = listOf()

    private fun showItems() {
        view?.showNewsList(items)
    }

    override fun onBindView(view: NewsListView) {
        // When isDetached is false, the cached list is shown again with no new subscription;
        // before any emission that list is empty.
        if (!isDetached) {
            showItems()
        }
        else {
            interactor
                .observeActiveNews()
                .doOnNext { items = it.map { NewsItem(it.id, it.title, it.description, it.url, it.imageUrl, it.date) }.sortedByDescending { it.date } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showItems() }, { handleError(it) })
                .addTo(disposables)
        }
    }
}
