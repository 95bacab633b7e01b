// Stand-in for com.crashlytics.android.answers.RatingEvent (analytics kit not served here).
package com.crashlytics.android.answers;

public class RatingEvent extends AnswersEvent<RatingEvent> {

    public RatingEvent putRating(int rating) {
        return put("rating", rating);
    }
}
