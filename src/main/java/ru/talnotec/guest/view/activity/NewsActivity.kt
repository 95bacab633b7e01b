/*
 * Shows one news item whose id comes from the intent. PresenterActivity attaches this view in
 * onStart, and the presenter can read newsId and fill the screen through showNews, which binds the
 * item and its link's host.
 */
package ru.talnotec.guest.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import java.net.URI
import javax.inject.Inject
import ru.talnotec.guest.databinding.ActNewsBinding
import ru.talnotec.guest.presentation.NewsPresenter
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.util.setLayoutNoLimits
import ru.talnotec.util.setOnClick

class NewsActivity : PresenterActivity<NewsPresenter, NewsView>(), NewsView {

    @Inject
    lateinit var presenter: NewsPresenter
    private lateinit var binding: ActNewsBinding
    override val view: NewsView = this


    // PresenterActivity
    override fun requirePresenter(): NewsPresenter = presenter

    // NewsView
    override fun showNews(news: NewsItem) {
        binding.news = news
        binding.host = try {
            URI.create(news.url).host
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * A missing extra reads as 0.
     */
    override val newsId: Long get() =
        intent.getLongExtra(NEWS_ID_ARG, 0)

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setLayoutNoLimits()
        appComponent.inject(this)

        // The binding is assigned in onCreate, before onStart attaches the view, so showNews finds
        // it initialised.
        binding = DataBindingUtil.setContentView(this, R.layout.act_news)

        binding.backButton.setOnClick {
            onBackPressed()
        }

    }

    companion object {
        private const val NEWS_ID_ARG = "NEWS_ID_ARG"

        fun newsIntent(context: Context, id: Long): Intent {
            val intent = Intent(context, NewsActivity::class.java)
            intent.putExtra(NEWS_ID_ARG, id)
            return intent
        }

    }

}
