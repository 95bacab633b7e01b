package ru.talnotec.guest.presentation.model

import ru.talnotec.guest.core.model.talnotec.ProductTag

/**
 * What the search screen shows: the typed text, every tag that can be picked and the picked ones.
 */
data class SearchParams(
    val text: String,
    val tags: List<ProductTag>,
    val selectedTags: List<ProductTag>
)
