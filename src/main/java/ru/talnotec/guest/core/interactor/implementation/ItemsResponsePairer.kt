/*
 * Pairs each BaseResponse with the AddItemsData fixed at construction, so a later step knows which
 * items the reply refers to.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Function
import ru.talnotec.guest.core.model.talnotec.api.AddItemsData
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse

internal class ItemsResponsePairer(private val data: AddItemsData) :
    Function<BaseResponse, Pair<BaseResponse, AddItemsData>> {
    override fun apply(t: BaseResponse): Pair<BaseResponse, AddItemsData> {
        return Pair(t, data)
    }
}
