package ru.talnotec.guest.core.model.talnotec.api

import java.math.BigDecimal

/**
 * All fields are mutable with empty defaults; rating starts at zero and deviceType at SMARTPHONE.
 */
class AppReviewData(
    /**
     * Идентификатор приложения
     */
    var appName: String = "",
    /**
     * Уникальный ключ устройства
     */
    var deviceId: String = "",
    /**
     * Тип ОС устройства клиента
     */
    var osType: String = "",
    /**
     * Версия ОС устройства
     */
    var osVersion: String = "",
    /**
     * Тип устройства (телефон / планшет)
     */
    var deviceType: DeviceType = DeviceType.SMARTPHONE,
    /**
     * Модель устройства
     */
    var deviceName: String = "",
    /**
     * Рейтинг
     */
    var rating: BigDecimal = BigDecimal.ZERO,
    /**
     * Состав "недочётов"
     */
    var reviews: List<AppFlaw> = listOf(),
    /**
     * Комментарий
     */
    var comment: String = ""
)
