package com.dormedor.skorolek.models

import org.json.JSONException
import org.json.JSONObject

class CityModel(
    val id: Int,
    val name: String
){
    /**
     * Gives the name, so string conversion shows it instead of the default class-and-hash text.
     */
    override fun toString(): String{
        return name
    }

    companion object{
        /**
         * A missing id or name throws JSONException.
         */
        @Throws(JSONException::class)
        fun fromJSON(j: JSONObject): CityModel{
            return CityModel(
                j.getInt("id"),
                j.getString("name")
            )
        }
    }

}
