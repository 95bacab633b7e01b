package ru.talnotec.guest.core.model.talnotec.api

import com.fasterxml.jackson.annotation.JsonProperty
import ru.talnotec.guest.core.model.talnotec.entity.CommonData

// Ответ с общим описанием данных ресторанной компании
class CommonDataResponse(@JsonProperty("brand") val data: CommonData) : BaseResponse()
