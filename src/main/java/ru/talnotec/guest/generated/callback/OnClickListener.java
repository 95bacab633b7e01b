/*
 * Adapts Android's View.OnClickListener so one Listener can serve many views: each click is
 * forwarded with the fixed sourceId given at construction, so onClickAt can tell the sources
 * apart.
 */
package ru.talnotec.guest.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        mListener.onClickAt(mSourceId, view);
    }
    public interface Listener {
        void onClickAt(int sourceId, android.view.View view);
    }
}
