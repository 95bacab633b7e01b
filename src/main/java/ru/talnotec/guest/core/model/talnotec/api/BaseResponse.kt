package ru.talnotec.guest.core.model.talnotec.api

/**
 * resultCode starts as LOGICAL_ERROR, so an unset response never counts as success.
 */
open class BaseResponse {
    /**
     * Статус результата выполнения метода
     */
    var resultCode: ResponseResult = ResponseResult.LOGICAL_ERROR

    /**
     * Пояснение к результату выполнения метода
     */
    var resultInfo: String = ""

    val isSuccess: Boolean get() = this.resultCode == ResponseResult.SUCCESS
}
