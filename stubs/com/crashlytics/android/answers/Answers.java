// Stand-in for com.crashlytics.android.answers.Answers (analytics kit, not served by any package
// registry here). It accepts every event the app logs and writes it to the debug log; it sends
// nothing anywhere.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final String TAG = "Answers";
    /**
     * Ready without Fabric.with, unlike Answers, whose getInstance throws until Fabric starts.
     */
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logAddToCart(AddToCartEvent event) {
        log(event);
    }

    public void logStartCheckout(StartCheckoutEvent event) {
        log(event);
    }

    public void logPurchase(PurchaseEvent event) {
        log(event);
    }

    public void logRating(RatingEvent event) {
        log(event);
    }

    private void log(AnswersEvent<?> event) {
        Log.d(TAG, String.valueOf(event));
    }
}
