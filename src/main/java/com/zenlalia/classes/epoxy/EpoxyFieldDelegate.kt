package com.zenlalia.classes.epoxy

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A controller property whose change requests a new model build; setting the same value again
 * does not.
 */
class EpoxyFieldDelegate<T>(private var value: T) : ReadWriteProperty<EpoxyController, T> {

    override fun getValue(thisRef: EpoxyController, property: KProperty<*>): T = value

    override fun setValue(thisRef: EpoxyController, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            thisRef.requestModelBuild()
        }
    }
}
