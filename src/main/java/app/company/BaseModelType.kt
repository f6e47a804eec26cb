/*
 * Binds BaseModel's class to l0_2 and exposes one shared instance as modelClass.
 */
package app.company

import serialization.l0_2

class BaseModelType : l0_2<BaseModel>(BaseModel::class) {
    companion object {
        val modelClass = BaseModelType()
    }
}
