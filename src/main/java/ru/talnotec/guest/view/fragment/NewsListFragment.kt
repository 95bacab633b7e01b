/*
 * Shows a vertical news list with an empty-state group, and can scroll to a given news item by id
 * even when that item has not loaded yet. The adapter is created together with the fragment, while
 * the binding is created again in each onCreateView. When a scroll target is missing, it is kept
 * in pendingNewsId. Each later showNewsList call retries it after new items arrive. Clicks on news
 * items and on the profile card start activities only while a context is attached.
 */
package ru.talnotec.guest.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.databinding.FNewsListBinding
import ru.talnotec.guest.presentation.NewsListPresenter
import ru.talnotec.guest.presentation.model.NewsItem
import ru.talnotec.guest.presentation.view.NewsListView
import ru.talnotec.guest.view.activity.FragmentContainerActivity
import ru.talnotec.guest.view.activity.MainNavigationActivity
import ru.talnotec.guest.view.activity.NewsActivity
import ru.talnotec.guest.view.adapter.NewsAdapter
import ru.talnotec.guest.view.behavior.NewsCallback
import ru.talnotec.guest.view.widget.ItemOffsetDecoration
import ru.talnotec.util.setLightStatusBar
import ru.talnotec.util.setStatusBarColorRes
import ru.talnotec.util.setVisible

class NewsListFragment : PresenterFragment<NewsListPresenter, NewsListView>(), NewsCallback, NewsListView {

    companion object {
        fun newInstance() = NewsListFragment()
    }

    @Inject
    protected lateinit var presenter: NewsListPresenter
    override fun providePresenter(): NewsListPresenter = presenter

    override fun getPresenterView() = this

    override val title: String get() {
        return getString(R.string.tab_title_news)
    }

    private lateinit var binding: FNewsListBinding

    /**
     * Unlike binding, it is not tied to the view, so its items stay in the adapter when the view
     * is recreated.
     */
    private val newsAdapter = NewsAdapter().apply {
        setCallback(this@NewsListFragment)
    }

    /**
     * Id that scrollToNews could not yet find; the next showNewsList consumes it.
     */
    private var pendingNewsId: Long? = null

    override fun onAttach(context: Context) {
        appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<FNewsListBinding>(
                inflater,
                R.layout.f_news_list,
                container,
                false
                                                           )

        // Styling and toolbar setup happen here, so they run again each time the view is created;
        // the cast requires a MainNavigationActivity host.
        setStatusBarColorRes(R.color.light_status_bar)
        setLightStatusBar(isLightTheme)
        (activity as MainNavigationActivity).setupToolbar(binding.toolbar)

        binding.recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = newsAdapter
        binding.recyclerView.addItemDecoration(
                ItemOffsetDecoration(
                    context!!,
                    R.dimen.small_margin,
                    horizontal = R.dimen.default_margin,
                    vertical = R.dimen.default_margin
                )
        )

        return binding.root
    }

    override fun onNewsClick(item: NewsItem) {
        // If the fragment is detached, context is null and the click is ignored.
        context?.let {
            startActivity(NewsActivity.newsIntent(it, item.id))
        }
    }

    override fun onProfileCardClick() {
        context?.let {
            startActivity(FragmentContainerActivity.createProfileIntent(it))
        }
    }

    /**
     * Needs binding to be initialised, so it may only be called after onCreateView. A negative
     * position from findPositionById means the id is absent: for example, scrollToNews(42) before
     * loading stores 42, and a later list containing it at index 3 scrolls to 3.
     */
    fun scrollToNews(newsId: Long) {
        val position = newsAdapter.findPositionById(newsId)
        if (position >= 0) {
            binding.recyclerView.scrollToPosition(position)
        } else {
            pendingNewsId = newsId
        }
    }

    override fun showNewsList(news: List<NewsItem>) {
        newsAdapter.setItems(news)

        pendingNewsId?.let {
            // Cleared before retrying so that, if the id is still missing, scrollToNews stores it
            // again and it keeps waiting for the next list.
            pendingNewsId = null
            scrollToNews(it)
        }

        if (news.isEmpty()) {
            binding.emptyViewGroup.setVisible(true)
            binding.recyclerView.setVisible(false)
        } else {
            binding.emptyViewGroup.setVisible(false)
            binding.recyclerView.setVisible(true)
        }
    }
}
