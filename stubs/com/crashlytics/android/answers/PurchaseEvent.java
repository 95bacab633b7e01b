// Stand-in for com.crashlytics.android.answers.PurchaseEvent (analytics kit not served here).
package com.crashlytics.android.answers;

public class PurchaseEvent extends AnswersEvent<PurchaseEvent> {

    public PurchaseEvent putSuccess(boolean success) {
        return put("success", success);
    }
}
