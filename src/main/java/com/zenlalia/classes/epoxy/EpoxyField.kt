package com.zenlalia.classes.epoxy

/**
 * Short form for [EpoxyFieldDelegate]: `var isLoading by EpoxyField(true)`.
 */
@Suppress("FunctionName")
fun <T> EpoxyField(initialValue: T) = EpoxyFieldDelegate(initialValue)
