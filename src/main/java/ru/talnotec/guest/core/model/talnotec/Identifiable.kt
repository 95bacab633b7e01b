package ru.talnotec.guest.core.model.talnotec

/**
 * Marks types that expose an id; implementers may narrow its type, as ProductItem does to Long.
 */
interface Identifiable {
    val id: Any
}
