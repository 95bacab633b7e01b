/*
 * Checks a review reply and throws SendReviewException with the server's result info when it is a
 * failure; a success passes through unchanged.
 */
package ru.talnotec.guest.core.interactor.implementation

import io.reactivex.functions.Consumer
import ru.talnotec.guest.core.exception.SendReviewException
import ru.talnotec.guest.core.model.talnotec.api.BaseResponse
import ru.talnotec.guest.core.model.talnotec.api.isFail

internal object ReviewResponseChecker : Consumer<BaseResponse> {
    override fun accept(t: BaseResponse) {
        if (t.isFail()) {
            throw SendReviewException(t.resultInfo)
        }
    }
}
