/*
 * Builds and holds one shared Jackson ObjectMapper that reads and writes JSON through object
 * fields only, and writes Boolean values through the custom Boolean serializer and deserializer
 * pair. The mapper is created on first access to the lazy property, and all of its setup happens
 * inside that initializer: module registration, visibility rules, then deserialization features.
 * getMapper2 is a plain accessor for that same instance. checkSampleRoundTrip pushes an embedded
 * sample response through the mapper into CommonData and back to a JSON string, so any mapping
 * failure surfaces as an exception.
 */
package ru.talnotec.guest.core.model.talnotec.mapper

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import ru.talnotec.guest.core.model.talnotec.entity.CommonData
import java.io.IOException

/**
 * Singleton object, so every caller in the process shares the one mapper held below rather than
 * building its own.
 */
object JacksonConfigurator {
    /**
     * Kotlin's default lazy mode is synchronized, so the block runs once on first read, even under
     * concurrent first access, and later reads get the cached instance. Keeping every
     * configuration step inside the block means no caller can obtain the mapper before it is fully
     * configured.
     */
    val mapper: ObjectMapper by lazy {
        // The local name shadows the property; inside the block it refers to this fresh instance,
        // which becomes the property's value because it is the block's last expression.
        val mapper = ObjectMapper()
        // One module carries both the serializer and the deserializer, so a single registerModule
        // call installs the Boolean handling.
        val module = SimpleModule()
        // One serializer instance and one deserializer instance are each shared by the boxed and
        // primitive registrations below.
        val boolSer = BoolAsIntSerializer()
        val boolDe = BoolAsIntDeserializer()
        // Jackson treats java.lang.Boolean and the primitive boolean as different types. Kotlin
        // compiles non-null Boolean fields to the primitive and nullable ones to the boxed class,
        // so both must be registered for every Boolean field to use the custom handlers.
        module.addSerializer(Boolean::class.javaObjectType, boolSer)
        // Boolean::class.javaPrimitiveType is the primitive boolean class; without this line,
        // non-null Kotlin Boolean fields would be written by Jackson's built-in boolean
        // serializer.
        module.addSerializer(Boolean::class.javaPrimitiveType, boolSer)
        // Same split on the reading side. The sample response encodes flags such as isActive and
        // isGroup as the numbers 1 and 0, and these are what reach the deserializer for
        // Boolean-typed fields.
        module.addDeserializer(Boolean::class.javaPrimitiveType, boolDe)
        module.addDeserializer(Boolean::class.javaObjectType, boolDe)
        // The custom Boolean module is registered before KotlinModule; both end up installed on
        // the same mapper.
        mapper.registerModule(module)
        // KotlinModule adds Kotlin-specific handling on top of the plain Java bean model, such as
        // Kotlin nullability and default values.
        mapper.registerModule(KotlinModule())
        // Fields of any visibility, including private ones, become JSON properties. Getters,
        // setters, is-getters and creators are not auto-detected, so the JSON keys follow field
        // names, not accessor names. For example, a field isActive stays isActive rather than
        // being derived from an is-getter.
        mapper.setVisibility(mapper.serializationConfig.defaultVisibilityChecker
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
                .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
        )
        // Builds the same visibility rules again, this time starting from the deserialization
        // config's default checker, so reading also binds JSON keys directly to fields.
        mapper.setVisibility(mapper.deserializationConfig.defaultVisibilityChecker
                .withFieldVisibility(JsonAutoDetect.Visibility.ANY)
                .withGetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withSetterVisibility(JsonAutoDetect.Visibility.NONE)
                .withCreatorVisibility(JsonAutoDetect.Visibility.NONE)
                .withIsGetterVisibility(JsonAutoDetect.Visibility.NONE)
        )
        // Keys with no matching field, for example extra properties in a response, are skipped
        // instead of raising UnrecognizedPropertyException, so the rest of the object still binds.
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Unknown enum values are read as the enum's default value
        mapper.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
        // Returning the configured instance makes it the lazy property's value.
        mapper
    }

    // Reads a sample response into CommonData and writes it back to JSON
    @Throws(IOException::class)
    fun checkSampleRoundTrip() {
        // Each getMapper2 call returns the same lazily built mapper, so the read and the write use
        // identical configuration. readValue parses the literal into CommonData, and
        // writeValueAsString serializes that object again. The resulting string is not kept, so
        // the call only completes or throws. Jackson's parse and mapping errors are IOException
        // subclasses and propagate as declared by @Throws. Escaped sequences in the literal, such
        // as \\n and \\\" inside description, become \n and \" in the JSON text and are then
        // decoded by the parser into a newline and a quote.
        getMapper2().writeValueAsString(
            getMapper2().readValue(
                "{\n" +
                        "  \"brand\": {\n" +
                        "    \"date\": \"15212058735702\",\n" +
                        "    \"full\": 1,\n" +
                        "    \"apiVersion\": 1.7,\n" +
                        "    \"stopList\": [\n" +
                        "      {\n" +
                        "        \"id\": 2334,\n" +
                        "        \"rest\": 0,\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"menuTypes\": [\n" +
                        "      {\n" +
                        "        \"id\": 44,\n" +
                        "        \"code\": 1,\n" +
                        "        \"name\": \"Основное\",\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"specificities\": [\n" +
                        "      {\n" +
                        "        \"id\": 584,\n" +
                        "        \"code\": \"6/1\",\n" +
                        "        \"name\": \"Салат ланча\",\n" +
                        "        \"isGroup\": 1,\n" +
                        "        \"isOneInGroup\": 1,\n" +
                        "        \"groupId\": 583,\n" +
                        "        \"gravity\": 0,\n" +
                        "        \"isRepeat\": 0,\n" +
                        "        \"isCommon\": 0,\n" +
                        "        \"isActive\": 1,\n" +
                        "        \"price\": 0\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"restaurant\": {\n" +
                        "      \"restaurantKey\": 165,\n" +
                        "      \"name\": \"Петр I\",\n" +
                        "      \"address\": \"Санкт-Петербург, Невский пр. 1\",\n" +
                        "      \"phone\": \"+70000000000,000-00-00\",\n" +
                        "      \"description\": \"В шапке меню отображать режим заказа \\\"Меню заведения\\\" и \\\"Меню на доставку\\\"\\n\\nУвеличить картинку блюда в списке\\nУбрать описание блюда в списке\\nКнопку \\\"Заказать\\\" подвинуть вверх\\n\\n<i>Итого по позиции сдвигаем вправо</i>\\nКнопки - и +, итого выравниваем по bottom картинки\\n\\nУменьшить картинку в заказе\\n\\n<b>Масштабирование картинки блюда в списке как в iOS</b>\\n\\nПосле отправки позиции убрать кнопку \\\"Дополнениня\\\"\\n\\nИтого заказ справа\\n\\nДобавляем рекомендации в список позиций заказа\\n\\nУчитываем стоп-лист (как в эл. меню)\\n\\nКартинки новостей вписываем по ширине элемента, а высоту делаем с учетом пропорции картинки\\n\\nУбирать картинку новости если она не загружена или её нет\\n\\nПри переходе на новость другого заведения отображать диалог с подтверждением или как вариант показывать превью новости\\n\\nИконка телефона для кнопок-звонков в карточке заведения\\n\\nЕсли не пришли координаты, то не отображать карту\\n\\n\",\n" +
                        "      \"currency\": \"RUB\",\n" +
                        "      \"latitude\": 59.929757,\n" +
                        "      \"longitude\": 30.37358,\n" +
                        "      \"saleType\": 3,\n" +
                        "      \"image\": \"http://images.example/test-images/111115_c19c4f80-ace1-11dd-b1f6-0011090312b3_00004?32\",\n" +
                        "      \"socialNetworks\": [],\n" +
                        "      \"deliveryBeginTime\": 1521158400,\n" +
                        "      \"deliveryEndTime\": 1521158400\n" +
                        "    },\n" +
                        "    \"recommendations\": [\n" +
                        "      {\n" +
                        "        \"id\": 95,\n" +
                        "        \"menuItemId\": 2152,\n" +
                        "        \"recMenuItemId\": 2331,\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"client\": {\n" +
                        "      \"id\": 1674,\n" +
                        "      \"code\": \"57\",\n" +
                        "      \"name\": \"Guest\",\n" +
                        "      \"email\": \"mail@mail.ru\",\n" +
                        "      \"discount\": \"\",\n" +
                        "      \"bonuses\": \"\",\n" +
                        "      \"bonusSum\": 0,\n" +
                        "      \"accountSum\": 0,\n" +
                        "      \"creditDepth\": 0,\n" +
                        "      \"comment\": \"\",\n" +
                        "      \"phone\": \"+79123456789\",\n" +
                        "      \"birthday\": \"2000-01-01 00:00:00\",\n" +
                        "      \"birthDate\": 946684800,\n" +
                        "      \"addresses\": \"г.City, ул.Street, дом 1, подъезд 1, этаж 1, кв.1\"\n" +
                        "    },\n" +
                        "    \"orders\": [\n" +
                        "      {\n" +
                        "        \"id\": \"319aacd7-147a-4cb2-a007-d57fae345080\",\n" +
                        "        \"code\": 167,\n" +
                        "        \"visualCode\": \"000167\",\n" +
                        "        \"status\": 0,\n" +
                        "        \"date\": 1516025877,\n" +
                        "        \"restaurantKey\": \"165\",\n" +
                        "        \"deliveryStatus\": 0,\n" +
                        "        \"clientId\": 1674\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"orderItems\": [\n" +
                        "      {\n" +
                        "        \"id\": \"e97e2c78-c459-4b92-acb3-4b8e2daa2e94\",\n" +
                        "        \"menuId\": 2269,\n" +
                        "        \"orderId\": \"319aacd7-147a-4cb2-a007-d57fae345080\",\n" +
                        "        \"sort\": 1,\n" +
                        "        \"price\": 194.06,\n" +
                        "        \"count\": 1,\n" +
                        "        \"total\": 194.06,\n" +
                        "        \"guestCode\": 1,\n" +
                        "        \"status\": 30,\n" +
                        "        \"isActive\": 1,\n" +
                        "        \"comment\": \"\",\n" +
                        "        \"reason\": \"\"\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"orderSpecificities\": [\n" +
                        "      {\n" +
                        "        \"itemId\": \"faa34204-11b7-416f-aa42-828244574324\",\n" +
                        "        \"specId\": 2880,\n" +
                        "        \"sort\": 1,\n" +
                        "        \"count\": 1,\n" +
                        "        \"price\": 194.06,\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"menu\": [\n" +
                        "      {\n" +
                        "        \"id\": 2169,\n" +
                        "        \"code\": \"100146\",\n" +
                        "        \"name\": \"Пицца\",\n" +
                        "        \"sort\": 0,\n" +
                        "        \"isGroup\": 0,\n" +
                        "        \"groupId\": 2146,\n" +
                        "        \"description\": \"Пицца (итал. pizza от итал. pizzicare — быть острым)\",\n" +
                        "        \"specGroupId\": 2877,\n" +
                        "        \"gravityMin\": 3,\n" +
                        "        \"gravityMax\": 6,\n" +
                        "        \"unit\": \"порц.\",\n" +
                        "        \"isUnitsGroup\": 0,\n" +
                        "        \"multiplicity\": 1,\n" +
                        "        \"isInRoot\": 0,\n" +
                        "        \"weight\": \"350\",\n" +
                        "        \"isSeparatePos\": 0,\n" +
                        "        \"isRequestQuantity\": 0,\n" +
                        "        \"price\": 400,\n" +
                        "        \"imageUrl\": \"http://images.example/test-images/123456_12b616f7-18fb-11e6-8279-8808094150df_00003?2\",\n" +
                        "        \"previewUrl\": \"http://images.example/test-images/123456_12b616f7-18fb-11e6-8279-8808094150df_00001?2\",\n" +
                        "        \"tags\": [],\n" +
                        "        \"tagIds\": [],\n" +
                        "        \"isActive\": 1,\n" +
                        "        \"deliveryType\": 1,\n" +
                        "        \"saleType\": 1,\n" +
                        "        \"isDeliveryItem\": 0,\n" +
                        "        \"priceFrom\": 0,\n" +
                        "        \"priceTo\": 0,\n" +
                        "        \"videoUrl\": \"\"\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"requestTypes\": [\n" +
                        "      {\n" +
                        "        \"id\": 74,\n" +
                        "        \"name\": \"Вызов официанта\",\n" +
                        "        \"parentId\": \"0\",\n" +
                        "        \"isGroup\": 0,\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"news\": [\n" +
                        "      {\n" +
                        "        \"id\": \"74\",\n" +
                        "        \"title\": \"Тестовая новость\",\n" +
                        "        \"description\": \"Описание\\nРаз\\nДва\\nТри\",\n" +
                        "        \"url\": \"http://yandex.ru\",\n" +
                        "        \"imageUrl\": \"\",\n" +
                        "        \"previewUrl\": \"\",\n" +
                        "        \"date\": \"1503045783\",\n" +
                        "        \"videoUrl\": \"\",\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"supportLangs\": [\n" +
                        "      {\n" +
                        "        \"id\": \"29\",\n" +
                        "        \"name\": \"eng\",\n" +
                        "        \"isActive\": 1\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"logRules\": {\n" +
                        "      \"saveLogLevel\": 6,\n" +
                        "      \"sentLogLevel\": 4,\n" +
                        "      \"userBehaviour\": 1\n" +
                        "    },\n" +
                        "    \"menuReviews\": [\n" +
                        "      {\n" +
                        "        \"id\": \"2323\",\n" +
                        "        \"count\": 1,\n" +
                        "        \"rating\": 4,\n" +
                        "        \"summ\": 4\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"tags\": [\n" +
                        "      {\n" +
                        "        \"id\": \"46\",\n" +
                        "        \"name\": \"вегетарианское\",\n" +
                        "        \"isActive\": 1,\n" +
                        "        \"promoTag\": 0,\n" +
                        "        \"icon\": \"\"\n" +
                        "      }\n" +
                        "    ],\n" +
                        "    \"emailRecoveryAvailable\": 1,\n" +
                        "    \"merchantAvailable\": 0,\n" +
                        "    \"isBookingSupported\": 0\n" +
                        "  },\n" +
                        "  \"resultCode\": 0,\n" +
                        "  \"resultInfo\": \"OK\"\n" +
                        "}", CommonData::class.java
            )
        )
    }

    /**
     * Returns the same instance as the mapper property; the first call from anywhere triggers the
     * lazy build.
     */
    fun getMapper2(): ObjectMapper {
        return mapper
    }
}
