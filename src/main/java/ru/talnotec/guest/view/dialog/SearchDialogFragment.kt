/*
 * Runs a product search as an AlertDialog that holds a text field and a list of filters, with the
 * work done by SearchPresenter through the SearchView interface. Text edits, filter taps and
 * button presses are forwarded to the presenter. The presenter pushes state back through
 * showSearchQuery, showFilters and showSearchResult. The text stream ignores its first emission
 * and debounces edits by 300 ms, so the presenter only sees text after typing pauses. A finished
 * result goes to whichever Callback findCallback locates.
 */
package ru.talnotec.guest.view.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.RxTextView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import ru.talnotec.guest.databinding.DSearchBinding
import ru.talnotec.guest.presentation.FilterVM
import ru.talnotec.guest.presentation.SearchPresenter
import ru.talnotec.guest.presentation.SearchResult
import ru.talnotec.guest.presentation.view.SearchView
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.adapter.ProductFilterAdapter

class SearchDialogFragment : PresenterDialog<SearchPresenter, SearchView>(), SearchView, ProductFilterAdapter.Callback {

    companion object

    @Inject
    override lateinit var presenter: SearchPresenter

    interface Callback {
        fun onSearchResult(searchResult: SearchResult)
    }

    override fun showSearchResult(searchResult: SearchResult) {
        // If findCallback returns null, the result is dropped silently.
        findCallback(Callback::class.java)?.onSearchResult(searchResult)
    }

    lateinit var adapter: ProductFilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before the presenter or appComponent-provided objects are
        // used.
        appComponent.inject(this)
        // The adapter is created before onCreateDialog, which attaches it to the list.
        adapter = ProductFilterAdapter()
        adapter.setCallback(this)
    }

    private lateinit var binding: DSearchBinding

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity!!
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(R.string.title_dialog_search)
        binding = DSearchBinding.inflate(activity.layoutInflater, null, false)
        binding.filters.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.filters.adapter = adapter

        // Skip the initial text emitted on subscription
        RxTextView.textChanges(binding.searchInput)
            .skip(1)
            .debounce(300, TimeUnit.MILLISECONDS)
            .subscribe { text -> presenter.onSearchTextChanged(text) }

        // The buttons get null listeners here. Their real handlers are attached in onStart, once
        // the dialog's buttons exist, so the presenter is notified instead of the dialog closing
        // by default.
        builder.setView(binding.root).setPositiveButton(R.string.title_button_search_find, null).setNegativeButton(R.string.title_dialog_button_cancel, null)
        return builder.create()
    }


    /**
     * The dialog itself is the view that the presenter drives.
     */
    override val presenterView: SearchView = this

    override fun showSearchQuery(searchString: String) {
        // binding is only set in onCreateDialog, so a call before that throws an
        // uninitialized-property error.
        binding.searchText = searchString
    }

    override fun showFilters(filters: List<FilterVM>) {
        adapter.setItems(filters)
    }

    override fun onStart() {
        super.onStart()
        getDialogButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener { presenter.onFindClicked() }
        getDialogButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { presenter.onCancelClicked() }
        // Keeps the soft keyboard hidden when the dialog window appears.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    override fun onItemClicked(view: View, filterVM: FilterVM) {
        presenter.onFilterClicked(filterVM)
    }
}
