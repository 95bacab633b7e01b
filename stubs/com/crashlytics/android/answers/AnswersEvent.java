// Stand-in for the event base of com.crashlytics.android.answers (analytics kit, not served by any
// package registry here): an event is a named bag of attributes.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent<T extends AnswersEvent<T>> {

    private final Map<String, Object> attributes = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        // Nothing caps attribute count or length here, unlike Answers, which enforces limits.
        attributes.put(key, value);
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    protected T put(String key, Object value) {
        attributes.put(key, value);
        return (T) this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + attributes;
    }
}
