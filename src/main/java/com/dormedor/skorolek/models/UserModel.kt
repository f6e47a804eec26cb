/*
 * Stores the current user's settings and cached server values in one private SharedPreferences
 * file. Each property's getter reads its key on every access, and its setter writes that one key.
 * No values are held in fields, so they survive restarts and every caller sees the same data.
 * Writes use apply, which changes the in-memory value at once and writes to disk later. Every
 * access goes through getSp, which needs App.instance to be set first.
 */
package com.dormedor.skorolek.models

import android.content.Context
import android.content.SharedPreferences
import android.location.Location

import com.dormedor.skorolek.controllers.App

import java.util.UUID

object UserModel {
    private const val SP_FILE_USER = "userData"

    private const val SP_TOKEN = "token"
    /**
     * Returns an empty string, not null, when no token has been stored.
     */
    var token: String
        get() = getSp().getString(SP_TOKEN, "")
        set(token) {
            getSp().edit().putString(SP_TOKEN, token).apply()
        }

    private const val SP_PSWD = "pswd"
    // generated once and stored on first access
    val pswd: String
        get() {
            // When the key is missing, the default comes back and the code below makes a random
            // UUID and saves it. Later calls find the saved value and return it unchanged.
            val token = getSp().getString(SP_PSWD, "")
            if (token != "") return token
            val newToken = UUID.randomUUID().toString()
            // apply updates the in-memory preferences immediately, so a read right after this
            // returns the same UUID before the disk write finishes.
            getSp().edit().putString(SP_PSWD, newToken).apply()
            return newToken
        }

    private const val SP_ID = "id"
    /**
     * Reads as 0 until an id has been stored.
     */
    var id: Int
        get() = getSp().getInt(SP_ID, 0)
        set(id) {
            getSp().edit().putInt(SP_ID, id).apply()
        }

    private const val SP_CITY_ID = "city_id"
    /**
     * cityId and cityName use separate keys and separate defaults, 1 and the name below. Setting
     * one never changes the other, so callers must keep the pair in step themselves.
     */
    var cityId: Int
        get() = getSp().getInt(SP_CITY_ID, 1)
        set(cityId) {
            getSp().edit().putInt(SP_CITY_ID, cityId).apply()
        }

    private const val SP_CITY_NAME = "city_name"
    /**
     * This default is returned whenever the name key is absent, even if a cityId has been stored.
     */
    var cityName: String
        get() = getSp().getString(SP_CITY_NAME, "Москва")
        set(cityName) {
            getSp().edit().putString(SP_CITY_NAME, cityName).apply()
        }

    private const val SP_IS_PINNED_COMPANIES = "is_pinned_companies"
    var isPinnedCompanies: Boolean
        get() = getSp().getBoolean(SP_IS_PINNED_COMPANIES, false)
        set(isPinnedCompanies) {
            getSp().edit().putBoolean(SP_IS_PINNED_COMPANIES, isPinnedCompanies).apply()
        }

    private const val SP_IS_PUSHES_ENABLED = "is_pushes_enabled"
    /**
     * Unlike the other flags, this one defaults to true, so pushes count as enabled until they are
     * set to false.
     */
    var isPushesEnabled: Boolean
        get() = getSp().getBoolean(SP_IS_PUSHES_ENABLED, true)
        set(isEnabled) {
            getSp().edit().putBoolean(SP_IS_PUSHES_ENABLED, isEnabled).apply()
        }

    private const val SP_PUSHES_ENABLE_API_URL = "pushes_enable_api_url"
    /**
     * All nullable string properties below follow this pattern. The getter returns null when the
     * key is absent, and assigning null makes putString remove the key, so it reads back as null.
     */
    var pushesEnableApiUrl: String?
        get() = getSp().getString(SP_PUSHES_ENABLE_API_URL, null)
        set(url) {
            getSp().edit().putString(SP_PUSHES_ENABLE_API_URL, url).apply()
        }

    private const val SP_PUSHES_DISABLE_API_URL = "pushes_disable_api_url"
    var pushesDisableApiUrl: String?
        get() = getSp().getString(SP_PUSHES_DISABLE_API_URL, null)
        set(url) {
            getSp().edit().putString(SP_PUSHES_DISABLE_API_URL, url).apply()
        }

    private const val SP_INVITE_FRIEND_TEXT = "invite_friend_text"
    var inviteFriendText: String?
        get() = getSp().getString(SP_INVITE_FRIEND_TEXT, null)
        set(note) {
            getSp().edit().putString(SP_INVITE_FRIEND_TEXT, note).apply()
        }

    private const val SP_BASKET_WELCOME_NOTE = "basket_welcome_note"
    var basketWelcomeNote: String?
        get() = getSp().getString(SP_BASKET_WELCOME_NOTE, null)
        set(note) {
            getSp().edit().putString(SP_BASKET_WELCOME_NOTE, note).apply()
        }

    private const val SP_UP_FCM_TOKEN_API_URL = "up_fcm_token_api_url"
    var upFcmTokenApiUrl: String?
        get() = getSp().getString(SP_UP_FCM_TOKEN_API_URL, null)
        set(url) {
            getSp().edit().putString(SP_UP_FCM_TOKEN_API_URL, url).apply()
        }

    private const val SP_LAST_BASKET_TOTAL_SUM = "last_basket_total_sum"
    var lastBasketTotalSum: String?
        get() = getSp().getString(SP_LAST_BASKET_TOTAL_SUM, null)
        set(sum) {
            getSp().edit().putString(SP_LAST_BASKET_TOTAL_SUM, sum).apply()
        }

    private const val SP_REFERRER = "referrer"
    var referrer: String?
        get() = getSp().getString(SP_REFERRER, null)
        set(referrer) {
            getSp().edit().putString(SP_REFERRER, referrer).apply()
        }

    private const val SP_UNREAD_PUSH_TEXT = "unread_push_text"
    var unreadPushText: String?
        get() = getSp().getString(SP_UNREAD_PUSH_TEXT, null)
        set(text) {
            getSp().edit().putString(SP_UNREAD_PUSH_TEXT, text).apply()
        }

    private const val SP_IAB_PURCHASE_TOKEN = "iab_purchase_token"
    var iabPurchaseToken: String?
        get() = getSp().getString(SP_IAB_PURCHASE_TOKEN, null)
        set(text) {
            getSp().edit().putString(SP_IAB_PURCHASE_TOKEN, text).apply()
        }

    private const val SP_AD_DISABLE_TEXT = ""
    var adDisableText: String?
        get() = getSp().getString(SP_AD_DISABLE_TEXT, null)
        set(text) {
            getSp().edit().putString(SP_AD_DISABLE_TEXT, text).apply()
        }

    private const val SP_BASKET_BADGE = "basket_badge"
    var basketBadge: String?
        get() = getSp().getString(SP_BASKET_BADGE, null)
        set(basketBadge) {
            getSp().edit().putString(SP_BASKET_BADGE, basketBadge).apply()
        }

    private const val SP_BASKET_LIST_RESPONSE = "list_response"
    /**
     * Holds a whole response string in the same preferences file, which SharedPreferences loads
     * into memory in full.
     */
    var basketListResponse: String?
        get() = getSp().getString(SP_BASKET_LIST_RESPONSE, null)
        set(listResponse) {
            getSp().edit().putString(SP_BASKET_LIST_RESPONSE, listResponse).apply()
        }

    private const val SP_BASKET_LAST_VERSION_CODE = "basket_last_version_code"
    /**
     * Reads as 0 until a version has been saved.
     */
    var basketLastVersionCode: Int
        get() = getSp().getInt(SP_BASKET_LAST_VERSION_CODE, 0)
        set(version) {
            getSp().edit().putInt(SP_BASKET_LAST_VERSION_CODE, version).apply()
        }

    private const val SP_IS_NEW_DESIGN = "is_new_design"
    var isNewDesign: Boolean
        get() = getSp().getBoolean(SP_IS_NEW_DESIGN, false)
        set(isNewDesign) {
            getSp().edit().putBoolean(SP_IS_NEW_DESIGN, isNewDesign).apply()
        }

    private const val SP_LAST_LOCATION_LAT = "last_location_lat"
    private const val SP_LAST_LOCATION_LON = "last_location_lon"

    // a zero coordinate means no stored location
    var lastLocation: Location?
        get() {
            // Coordinates are stored as Float. For values between 32 and 64 degrees they come back
            // rounded to a step of about 0.000004 degrees, so they can differ slightly from the
            // Location that was saved.
            val lat = getSp().getFloat(SP_LAST_LOCATION_LAT, 0f).toDouble()
            val lon = getSp().getFloat(SP_LAST_LOCATION_LON, 0f).toDouble()
            if (lat == 0.0 || lon == 0.0) return null
            val loc = Location("")
            loc.latitude = lat
            loc.longitude = lon
            return loc
        }
        set(location) {
            // Assigning null writes 0f to both keys, and the getter then reads that back as null.
            // Each coordinate is saved with its own apply.
            getSp().edit().putFloat(SP_LAST_LOCATION_LAT, location?.latitude?.toFloat() ?: 0f).apply()
            getSp().edit().putFloat(SP_LAST_LOCATION_LON, location?.longitude?.toFloat() ?: 0f).apply()
        }

    private fun getSp() : SharedPreferences {
        // The !! throws NullPointerException if App.instance is not set yet, so no property can be
        // read or written before the application object exists. MODE_PRIVATE limits the file to
        // this app.
        return App.instance!!.getSharedPreferences(SP_FILE_USER, Context.MODE_PRIVATE)
    }
}
