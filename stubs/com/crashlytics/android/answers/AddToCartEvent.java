// Stand-in for com.crashlytics.android.answers.AddToCartEvent (analytics kit not served here).
package com.crashlytics.android.answers;

import java.math.BigDecimal;

public class AddToCartEvent extends AnswersEvent<AddToCartEvent> {

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        // Passes the BigDecimal on unchanged, whereas Answers records the item price converted to
        // micros as a long.
        return put("itemPrice", itemPrice);
    }

    public AddToCartEvent putItemId(String itemId) {
        return put("itemId", itemId);
    }
}
