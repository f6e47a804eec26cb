/*
 * Turns one discount entry from a JSON object into a tree of nested values. DiscountModel.fromJSON
 * reads its own scalar fields and passes each nested JSON object to the matching nested type's
 * fromJSON, or to CompanyModel.fromJSON for the company. Optional text fields are read as strings,
 * and the literal text "null" is mapped to Kotlin null. Basket is the changeable part: the basket
 * field is a var, and BasketCache keeps the latest Basket for each discount id in one map for the
 * whole process, which callers read, overwrite and clear.
 */
package com.dormedor.skorolek.models

import com.dormedor.skorolek.zUtils
import org.json.JSONObject

/**
 * Модель скидки
 */
class DiscountModel(
    val id:             Int,
    val apiUrl:         String,
    val productName:    String,
    val thumbnailUrl:   String,
    val bannerUrl:      String,
    val imageNote:      String?,
    val images:         ArrayList<Image>,
    val company:        CompanyModel,
    val desc:           String?,
    val promo:          String?,
    val period:         Period,
    val price:          Price,
    val complaint:      Complaint,
    var basket:         Basket,
    val ageLimit:       String?,
    val share:          Share,
    val yaAd:           String?,
    val yaAd_300x250:   String?,
    val myTargetAd_300x250: Int?
) {
    companion object {
        /**
         * Создать из json
         */
        fun fromJSON(j: JSONObject) : DiscountModel {
            // Each raw string equal to the text "null" becomes Kotlin null when the model is built
            // below, so a real value spelled "null" would be dropped the same way. A missing key
            // makes getString throw JSONException, which aborts the whole parse.
            var descRaw = j.getString("desc")
            var promoRaw = j.getString("promo")
            val ageLimitRaw = j.getString("age_limit_text")
            val yaAdRaw = j.getString("ya_ad")
            val yaAd_300x250Raw = j.getString("ya_ad_300x250")
            // isNull is checked first because getInt cannot produce a null Int. isNull is also
            // true for an absent key, so a missing key gives null here instead of an exception.
            val myTargetAd_300x250 =
                if (j.isNull("myTarget_ad_300x250")) null
                    else j.getInt("myTarget_ad_300x250")

            // Images come from a nested object holding one shared note and a list. Each list entry
            // is parsed in order, so the result keeps the JSON order, and an empty list gives an
            // empty ArrayList.
            val images = ArrayList<Image>()
            val jsonObject = j.getJSONObject("images")
            val imageNote = jsonObject.getString("note")
            val jsonArray = jsonObject.getJSONArray("list")
            (0 until jsonArray.length()).forEach {
                val item = jsonArray.getJSONObject(it)
                val image = Image.fromJSON(item)
                images.add(image)
            }

            // Nested objects are parsed while the arguments are evaluated. An exception from any
            // nested fromJSON propagates, and no DiscountModel is returned.
            return DiscountModel(
                id =           j.getInt("id"),
                apiUrl =       j.getString("api_url"),
                productName =  j.getString("product_name"),
                thumbnailUrl = j.getString("thumbnail_url"),
                bannerUrl =    j.getString("banner_url"),
                imageNote =    if (imageNote == "null") null else imageNote,
                images =       images,
                company =      CompanyModel.fromJSON(j.getJSONObject("company")),
                desc =         if (descRaw == "null") null else descRaw,
                promo =        if (promoRaw == "null") null else promoRaw,
                period =       Period.fromJSON(j.getJSONObject("period")),
                price =        Price.fromJSON(j.getJSONObject("price")),
                complaint =    Complaint.fromJSON(j.getJSONObject("complaint")),
                basket =       Basket.fromJSON(j.getJSONObject("basket")),
                ageLimit =     if (ageLimitRaw == "null") null else ageLimitRaw,
                share =        Share.fromJSON(j.getJSONObject("share")),
                yaAd =         if (yaAdRaw == "null") null else yaAdRaw,
                yaAd_300x250 =  if (yaAd_300x250Raw == "null") null else yaAd_300x250Raw,
                myTargetAd_300x250 = myTargetAd_300x250
            )
        }
    }

    /**
     * Период
     */
    class Period(
        val note:   String,
        val color:  String
    ) {
        companion object {
            /**
             * Both keys are required, and a missing one throws JSONException.
             */
            fun fromJSON(j: JSONObject) = Period(
                note =  j.getString("note"),
                color = j.getString("color")
            )
        }
    }

    /**
     * Цена/стоимость
     */
    class Price (
        val priceNote:      String,
        val oldPriceNote:   String,
        val valueNote:      String?
    ) {
        companion object {
            fun fromJSON (j: JSONObject): Price {
                // Only value_note goes through the "null" mapping. priceNote and oldPriceNote are
                // never null.
                val valueNoteRaw =     j.getString("value_note")
                return Price (
                    valueNote =     if (valueNoteRaw == "null") null else valueNoteRaw,
                    priceNote =     j.getString("price_note"),
                    oldPriceNote =  j.getString("old_price_note")
                )
            }
        }
    }

    /**
     * Изображения
     */
    class Image(val note: String, val imageUrl: String) {
        companion object {
            /**
             * Called once for each entry of the images list in DiscountModel.fromJSON.
             */
            fun fromJSON(j: JSONObject) = Image(
                note = j.getString("note"),
                imageUrl = j.getString("image_url")
            )
        }
    }

    /**
     * Поделиться
     */
    class Share(
        val note: String,
        val text: String
    ) {
        companion object {
            fun fromJSON(j: JSONObject) = Share(
                note = j.getString("note"),
                text = j.getString("text")
            )
        }
    }

    /**
     * Кнопка "Пожаловаться"
     */
    class Complaint(
        val btnText:    String,
        val mailTitle:  String
    ) {
        companion object {
            /**
             * Создать из json
             */
            fun fromJSON(j: JSONObject) = Complaint(
                btnText     = j.getString("button_text"),
                mailTitle   = j.getString("mail_title")
            )
        }
    }

    /**
     * Класс Basket (корзинка с количеством/стоимостью товара)
     */
    class Basket(
        val discountId:             Int,
        val addApiUrl:              String,
        val delApiUrl:              String,
        val decApiUrl:              String,
        val toggleIsActiveApiUrl:   String,
        val num:                    Int,
        val isActive:               Boolean,
        val sumNote:                String,
        val oldSumNote:             String?,
        val buttonText:             String
    ) {
        companion object {
            /**
             * Создать из json
             */
            fun fromJSON(j: JSONObject): Basket {
                // old_sum_note is the only optional field of the basket. The remaining keys are
                // required, and num must be readable as an int.
                val oldSumNote_raw = j.getString("old_sum_note")
                return Basket(
                    discountId =             j.getInt("discount_id"),
                    addApiUrl =              j.getString("add_api_url"),
                    delApiUrl =              j.getString("del_api_url"),
                    decApiUrl =              j.getString("dec_api_url"),
                    toggleIsActiveApiUrl =  j.getString("toggle_is_active_api_url"),
                    num =                    j.getInt("num"),
                    isActive =               j.getBoolean("is_active"),
                    sumNote =                j.getString("sum_note"),
                    oldSumNote =             if (oldSumNote_raw == "null") null else oldSumNote_raw,
                    buttonText =             j.getString("button_text")
                )
            }
        }

        /**
         * Репортим добавление товара в корзинку (с указанием, откуда добавлено)
         */
        fun yaReportAdd(source: String) {
            // The event text is "add to basket " followed by the source, so a source of "list"
            // gives "add to basket list".
            zUtils.reportYa("add to basket $source")
        }

        /**
         * Кэш состояний товаров из корзинки
         */
        object BasketCache {
            /**
             * Keyed by discount id. A later set for the same id replaces the earlier Basket, so
             * the map holds at most one state per discount.
             */
            private val hash = HashMap<Int, Basket>()

            /**
             * Получить состояние из кэша
             */
            fun get(discountId: Int): Basket? {
                // Gives null when nothing has been stored for this id, or after clear.
                val item = hash[discountId]
                return if (item != null)
                            item
                        else
                            null
            }

            /**
             * Установить состояние в кэше
             * (завивает от discountId)
             */
            fun set(discountId: Int, basket: Basket): Basket {
                // The key is the discountId argument, not basket.discountId. Returning the stored
                // basket lets a caller save and use it in one expression.
                hash[discountId] = basket
                return basket
            }

            /**
             * Очистить
             */
            fun clear() {
                // Removes every cached Basket, so get returns null for all ids until set is called
                // again.
                hash.clear()
            }
        }
    }
}
