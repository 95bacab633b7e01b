/*
 * Product review; comment defaults empty, criteria has no default.
 */
package ru.talnotec.guest.core.model.talnotec.api

class ProductReview(
        var comment: String = "",
        var criteria: ProductCriteria
)
