package com.zenlalia.account

import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.request.CreateAccountRequest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger

/** Accounts for tests that change or remove the user: each a new, not yet activated account. */
object Accounts {

    private val counter = AtomicInteger()

    /**
     * Registers a new account through the app's API client (registerUser, as RegisterActivity
     * sends it) and returns its e-mail address; the password is "neu12345".
     */
    fun registerFresh(firstName: String = "Eva", lastName: String = "Neu"): String {
        val email = "neu${System.nanoTime()}-${counter.incrementAndGet()}@zenlalia.example"
        val request = CreateAccountRequest().apply {
            setEmail(email); setPassword(PASSWORD); setFirstName(firstName); setLastName(lastName)
            setStreet("Hauptplatz 1"); setZip("4020"); setCity("Linz"); setCountryID("1"); setCountryName("Österreich")
            setRegionID(2); setRegionName("Oberösterreich"); setPhone("+436641112233")
        }
        var done = false
        ApiHelper.getZenlaliaApi().registerUser(request.params).subscribe(object : MySingleSubscriber<BaseResult>() {
            override fun success(result: BaseResult) { done = true }
            override fun error(e: Throwable) = throw AssertionError(e)
            override fun backendError(result: BaseResult) = throw AssertionError(result.errorMessage)
        })
        AppTestSupport.waitFor("the registration of $email") { done }
        return email
    }

    /** Activates the account through the link of its activation mail. */
    fun activate(email: String) {
        val code = backend.lastActivationCode(email)!!
        val link = URL(backend.baseUrl() + "aktivieren?email=" + URLEncoder.encode(email, "UTF-8") + "&code=" + code)
        link.openStream().use { it.readBytes() }
        check(backend.user(email)!!.activated)
    }

    const val PASSWORD = "neu12345"
}
