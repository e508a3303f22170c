/*
 * Checks which MySingleSubscriber callback each kind of answer reaches, with one subscriber
 * instance subscribed three times in a row. Every callback appends a name-and-value pair to a
 * shared list, and next waits for the oldest pair and removes it. The calls are therefore checked
 * in the order they were made, and each must finish before the next starts. Answers are observed
 * on the main thread, where the callbacks run.
 */
package com.zenlalia.backend

import at.norvatix.networking.apiclient.ApiClient
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.request.UserProfileRequest
import com.zenlalia.entities.user.UserResult
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/**
 * MySingleSubscriber's routing, with one instance reused for three calls to the stand-in: an
 * answer whose BaseResult reports an error goes to backendError, a good answer to success, a
 * failed call to error.
 */
@RunWith(RobolectricTestRunner::class)
class MySingleSubscriberTest : AppTest() {

    private val heard = mutableListOf<Any>()

    /**
     * The same instance is subscribed again after each call has finished, so it must take a new
     * subscription after an earlier one has ended.
     */
    private val subscriber = object : MySingleSubscriber<Any>() {
        override fun success(result: Any) { heard += "success" to result }
        override fun error(e: Throwable) { heard += "error" to e }
        override fun backendError(result: BaseResult) { heard += "backendError" to result }
    }

    /**
     * The request parameters for logging in as the test user with the given password.
     */
    private fun login(password: String) = UserProfileRequest().apply {
        email = "anna@zenlalia.example"; this.password = password
    }.params

    @Suppress("UNCHECKED_CAST")
    private fun next(): Pair<String, Any> {
        AppTestSupport.waitFor("an answer") { heard.isNotEmpty() }
        // Takes the oldest entry off the list so that a later answer stays queued for the next
        // call; the cast is unchecked because the list holds Any.
        return heard.removeAt(0) as Pair<String, Any>
    }

    @Test
    fun backendErrorSuccessAndFailedCallReachTheirOwnCallback() {
        val api = ApiHelper.getZenlaliaApi()

        // A wrong password still gets an answer from the backend, but its BaseResult reports the
        // error, so it goes to backendError and not to success.
        api.authenticateUser(login("falsch")).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        val (wrong, refused) = next()
        assertEquals("backendError", wrong)
        assertEquals("E-Mail-Adresse oder Passwort ist falsch.", (refused as BaseResult).errorMessage)

        api.authenticateUser(login("anna123")).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        val (right, user) = next()
        assertEquals("success", right)
        assertEquals(2L, (user as UserResult).userObject.userID)

        // A config file that does not exist makes the call fail with HTTP 404, which goes to error
        // as a HttpException because no result body is read.
        ApiClient.getClient("https://gmmapp.farm-market.example/")
            .fetchConfig(AppTestSupport.backend.baseUrl() + "gibt-es-nicht.json")
            .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber)
        val (failed, cause) = next()
        assertEquals("error", failed)
        assertTrue(cause is HttpException && cause.code() == 404)
    }
}
