package com.zenlalia.shared

import com.zenlalia.classes.utils.Resource
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The Resource states the screens switch on (progress, error view, content): each resource is in
 * exactly one state, "with data" only when it holds data, and the call forms agree with the
 * property forms.
 */
class ResourceStatesTest {

    private fun flags(r: Resource<String>) = listOf(r.isLoading, r.isSuccess, r.isError, r.isSuccessWithData, r.isErrorWithData)

    @Test
    fun eachResourceIsInOneStateAndWithDataOnlyWhenItHoldsData() {
        val failure = IllegalStateException("offline")
        val expected = mapOf(
            Resource.Loading<String>() to listOf(true, false, false, false, false),
            Resource.Success("Traktor") to listOf(false, true, false, true, false),
            Resource.Success<String>(null) to listOf(false, true, false, false, false),
            Resource.Error<String>(exception = failure) to listOf(false, false, true, false, false),
            Resource.Error("alt", failure) to listOf(false, false, true, false, true),
            Resource.Empty<String>() to listOf(false, false, false, false, false)
        )
        for ((resource, states) in expected) {
            assertEquals(resource.toString(), states, flags(resource))
            assertEquals(listOf(resource.isLoading, resource.isError, resource.isSuccessWithData),
                listOf(resource.isLoading(), resource.isError(), resource.isSuccessWithData()))
        }
    }
}
