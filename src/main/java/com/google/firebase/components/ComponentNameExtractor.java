package com.google.firebase.components;

import androidx.annotation.VisibleForTesting;

import java.util.List;

/**
 * Implementations turn a source of type T into a list of component names.
 */
@VisibleForTesting
interface ComponentNameExtractor<T>  {

    /* Returns the names extracted from the given source */
    List<String> extractNames(T features);

}
