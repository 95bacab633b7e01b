/*
 * Used as a side-effect consumer: a failed reply throws SendServiceRequestException carrying
 * resultInfo, which an Rx chain turns into an error, while a success does nothing.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Consumer
import ru.talnotec.guest.core.exception.SendServiceRequestException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

/**
 * Проверка, что запрос на услугу прошел успешно
 */
internal object ServiceRequestChecker : Consumer<BaseResponse> {
    override fun accept(response: BaseResponse) {
        if (response.isFail()) {
            throw SendServiceRequestException(response.resultInfo)
        }
    }
}
