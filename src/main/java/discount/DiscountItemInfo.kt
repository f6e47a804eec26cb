package discount

import app.data.rubric.Rubric
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serialized through DiscountItemInfoSerializer. Every property defaults to null, so a missing key
 * and an explicit null both decode to null. Wire keys differ from property names; for example,
 * adId is read from "id".
 */
@Serializable
data class DiscountItemInfo(
    val rubric3: Rubric? = null,
    val title: String? = null,
    val text: String? = null,
    val discount: DiscountInfo? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,
    @SerialName("link_url")
    val linkUrl: String? = null, // Ссылка для перехода
    val items: List<String>? = null,
    @SerialName("id")
    val adId: String? = null, // ID рекламы (если применимо)
    @SerialName("interval_minutes")
    val intervalMinutes: Int? = null, // Интервал показа
    @SerialName("type_ad")
    val typeAd: String? = null, // Тип рекламы
    val type: String? = null, // Тип
    @SerialName("start_time")
    val startTime: String? = null, // Время начала показа (строка)
    @SerialName("end_time")
    val endTime: String? = null, // Время окончания показа (строка)
    @SerialName("daily_limit")
    val dailyLimit: Int? = null, // Дневной лимит показов
    @SerialName("screen_name")
    val screen: String? = null, // Экран
    @SerialName("list_position")
    val listPosition: Int? = null, // Позиция в списке (если применимо)
    @SerialName("disable_duration_minutes")
    val disableDurationMinutes: Int? = null, // Длительность отключения в минутах
    @SerialName("is_priority")
    val isPriority: Boolean? = null, // Приоритет
    @SerialName("cooldown_minutes")
    val cooldownMinutes: Int? = null, // Задержка (минуты)
    @SerialName("created_at")
    val createdAt: String? = null // Время создания рекламы
) {
    companion object {
        /**
         * Slot i belongs to serial element i. Only slot 6 is filled, and the serializer
         * dereferences it with !!, so it must stay non-null and keep its index. PUBLICATION may
         * build the list serializer more than once under contention, but every caller ends up with
         * one published instance.
         */
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            /* 0  RubricSerializer          */ null,
            /* 1  String?                   */ null,
            /* 2  String?                   */ null,
            /* 3  DiscountInfoSerializer    */ null,
            /* 4  String?                   */ null,
            /* 5  String?                   */ null,
            /* 6  items → List<String>      */ lazy(LazyThreadSafetyMode.PUBLICATION) {
                // List entries are non-null strings, so a null inside items fails to decode.
                ListSerializer(String.serializer())
            },
            /* 7  String?                   */ null,
            /* 8  Int?                      */ null,
            /* 9  String?                   */ null,
            /* 10 String?                   */ null,
            /* 11 String?                   */ null,
            /* 12 String?                   */ null,
            /* 13 Int?                      */ null,
            /* 14 String?                   */ null,
            /* 15 Int?                      */ null,
            /* 16 Int?                      */ null,
            /* 17 Boolean?                  */ null,
            /* 18 Int?                      */ null,
            /* 19 String?                   */ null,
        )
    }
}
