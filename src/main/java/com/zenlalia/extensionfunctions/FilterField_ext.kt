/*
 * Turns a numeric filter field into picker entries by stepping from its minimum up to its maximum.
 * The entries are either raw numbers or locale-formatted labels with a unit suffix. Price fields
 * take larger steps as the value grows.
 */
package com.zenlalia.extensionfunctions

import com.zenlalia.entities.gmm.FilterField
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

fun FilterField.generateDataset(): Array<String> {
    val list = ArrayList<String>()
    var currentValue = minimum
    while (currentValue <= maximum) {
        list.add("$currentValue")
        currentValue += getStep(currentValue)
    }
    return list.toTypedArray()
}

fun FilterField.generateDatasetForUI(shouldShowInfite: Boolean = false): Array<String> {
    val formatter = NumberFormat.getNumberInstance()
    val list = ArrayList<String>()
    var currentValue = minimum
    // Without the infinity option, the maximum itself is left out; with it, a value landing
    // exactly on the maximum is shown as ∞.
    val maxValue = if (!shouldShowInfite) maximum.minus(1) else maximum
    val suffixName = suffix
    while (currentValue <= maxValue) {
        val showInfinite = shouldShowInfite && currentValue == maximum
        val fieldName = if (showInfinite) "\u221E" else "${formatter.format(currentValue)} $suffixName"
        list.add(fieldName)
        currentValue += getStep(currentValue)
    }
    return list.toTypedArray<String>()
}

/**
 * The suffix for "ps" is the field's own name, and for "price" it is the currency symbol of the
 * default locale.
 */
private val FilterField.suffix: String
    get() {
        return when (type) {
            "width" -> "cm"
            "hours" -> "h"
            "volume" -> "m\u00B3"
            "price" -> Currency.getInstance(Locale.getDefault()).symbol
            "ps" -> name
            else -> ""
        }
    }

/**
 * For example, a price field with minimum 90_000, maximum 200_000 and step 5_000 yields 90_000,
 * 95_000, 100_000, then 110_000 through 150_000, then 200_000.
 */
private fun FilterField.getStep(currentValue: Long) = when (type) {
    "price" -> when {
        currentValue < 100_000 -> this@getStep.step
        currentValue < 150_000 -> 10_000L
        else -> 50_000L
    }
    else -> this@getStep.step
}
