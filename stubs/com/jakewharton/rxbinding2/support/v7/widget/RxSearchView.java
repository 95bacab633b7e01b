// Stand-in for com.jakewharton.rxbinding2.support.v7.widget.RxSearchView: the served rxbinding2
// 2.2.0 only binds the old support-library SearchView, and this app uses androidx's. It emits the
// query text of an androidx.appcompat.widget.SearchView: the current text on subscribe, then every
// change, until disposed.
package com.jakewharton.rxbinding2.support.v7.widget;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * Only queryTextChanges is offered here; rxbinding2's RxSearchView also has queryTextChangeEvents
 * and query, which returns a consumer that sets the view's text.
 */
public final class RxSearchView {

    private RxSearchView() {
    }

    public static InitialValueObservable<CharSequence> queryTextChanges(final SearchView view) {
        Preconditions.checkNotNull(view, "view == null");
        return new InitialValueObservable<CharSequence>() {
            @Override
            protected void subscribeListener(final Observer<? super CharSequence> observer) {
                if (!Preconditions.checkMainThread(observer)) return;
                final Listener listener = new Listener(view, observer);
                observer.onSubscribe(listener);
                view.setOnQueryTextListener(listener);
            }

            @Override
            protected CharSequence getInitialValue() {
                return view.getQuery();
            }
        };
    }

    private static final class Listener extends MainThreadDisposable implements SearchView.OnQueryTextListener {
        private final SearchView view;
        private final Observer<? super CharSequence> observer;

        Listener(SearchView view, Observer<? super CharSequence> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            if (!isDisposed()) {
                observer.onNext(newText);
                return true;
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        protected void onDispose() {
            view.setOnQueryTextListener(null);
        }
    }
}
