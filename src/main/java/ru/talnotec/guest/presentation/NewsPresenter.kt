/*
 * Loads one news entry by the id the view gives on bind, maps it to a NewsItem and shows it on the
 * main thread, sending errors to handleError.
 */
package ru.talnotec.guest.presentation

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.talnotec.guest.core.analytics.Dispatcher
import ru.talnotec.guest.core.interactor.RestaurantsInteractor
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsView
import ru.talnotec.util.addTo

class NewsPresenter(context: Context,
                    dispatcher: Dispatcher,
                    private val interactor: RestaurantsInteractor
) : BasePresenter<NewsView>(context, dispatcher) {

    override fun onBindView(view: NewsView) {
        interactor
            .observeNews(view.newsId)
            .map { NewsItem(it.id, it.title, it.description, it.url, it.imageUrl, it.date) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.showNews(it) }, { handleError(it) })
            .addTo(disposables)
    }
}
