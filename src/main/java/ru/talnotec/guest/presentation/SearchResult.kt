/*
 * Holds search keywords and found product ids, both private.
 */
package ru.talnotec.guest.presentation

class SearchResult(private var keywords: String = "", private var foundProductIds: List<Long> = emptyList()) {

}
