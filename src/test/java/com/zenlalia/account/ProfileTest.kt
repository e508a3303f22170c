/*
 * Tests the profile inside the main navigation screen. openProfile builds the main screen and
 * opens the profile through the drawer's account header, waiting for its logout button. Tests
 * first log in through AppTestSupport or through the drawer's own login form. They check the names
 * shown, the screens each entry starts, that a user without a dealer has no offers entry, that
 * logout brings back the guest header, and resending an activation mail. They also check account
 * deletion, both when it succeeds and when the backend no longer has the account.
 */
package com.zenlalia.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.MySingleSubscriber
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.request.DeleteProfileRequest
import com.zenlalia.gmm.Screens
import com.zenlalia.gmm.Screens.texts
import com.zenlalia.gmm.Screens.waitForText
import com.zenlalia.gui.account.activities.AccountSettingsActivity
import com.zenlalia.gui.mylandwirt.myoffers.MyOffersActivity
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity
import com.zenlalia.gui.watchlist.myfirmlist.FirmWatchListActivity
import com.zenlalia.gui.watchlist.watchlist.MyWatchListActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** "Mein Zenlalia" (ProfileFragment in the main screen): entries, activation, delete, logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /** The main screen with the profile, as the drawer's account header opens it for a logged-in user. */
    private fun openProfile(): MainNavigationDrawerActivity {
        // A new main screen for each call, built from the screen's own newIntent.
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java,
            MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        main.findViewById<View>(R.id.llAccountHeader).performClick()
        // The logout button marks the profile. The condition stays false while that view is
        // missing (null) or hidden.
        AppTestSupport.waitFor("the profile") { main.findViewById<View>(R.id.btLogout)?.isShown == true }
        return main
    }

    /** The name the drawer's account header shows. */
    private fun MainNavigationDrawerActivity.headerName(): String =
        findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).findViewById<TextView>(R.id.tvScreenName).text.toString()

    /**
     * Clicks an entry and returns the class name of the activity it started, or null for an intent
     * without a component. The started screen is never built.
     */
    private fun MainNavigationDrawerActivity.startedBy(entry: Int): String? {
        findViewById<View>(entry).performClick()
        return AppTestSupport.nextStartedActivity(this).component?.className
    }

    @Test
    fun profileShowsTheUserAndItsEntriesOpenTheirScreens() {
        // logIn with no arguments uses its default account.
        AppTestSupport.logIn()
        val main = openProfile()
        // Searches the texts of the whole screen, so the name may come from the profile or from
        // the drawer header.
        assertTrue(texts(main).contains("Max M."))

        // The entries are tried in turn on one screen. Since no started screen is built, the
        // profile stays in front for the next click.
        assertEquals(MyWatchListActivity::class.java.name, main.startedBy(R.id.vgMyFavorites))
        assertEquals(FirmWatchListActivity::class.java.name, main.startedBy(R.id.vgMyMerchants))
        assertEquals(AccountSettingsActivity::class.java.name, main.startedBy(R.id.vgMySettings))
        // test@ owns a dealer, so "my offers" is offered
        assertEquals(MyOffersActivity::class.java.name, main.startedBy(R.id.vgMyOffers))
    }

    @Test
    fun aUserWithoutDealerHasNoMyOffersEntry() {
        AppTestSupport.logIn("anna@zenlalia.example", "anna123")
        val main = openProfile()
        assertTrue(texts(main).contains("Anna B."))
        // GONE, not merely invisible, so the entry takes no room in the profile.
        assertEquals(View.GONE, main.findViewById<View>(R.id.vgMyOffers).visibility)
    }

    @Test
    fun loginInTheDrawerOpensTheProfileAndLogoutShowsTheGuestAgain() {
        // With no user, the header shows the login title and its click opens the login form inside
        // the main screen.
        ZenlaliaApplication.get().loggedInUser = null
        val main = Robolectric.buildActivity(MainNavigationDrawerActivity::class.java,
            MainNavigationDrawerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        assertEquals(main.getString(R.string.login_menu_title), main.headerName())
        main.findViewById<View>(R.id.llAccountHeader).performClick()
        AppTestSupport.waitFor("the login in the drawer") { main.findViewById<View>(R.id.btLogin)?.isShown == true }

        // The form's fields are found on the main screen itself, not on a newly started activity.
        main.findViewById<EditText>(R.id.etEmail).setText("huber@zenlalia.example")
        main.findViewById<EditText>(R.id.etPassword).setText("huber123")
        main.findViewById<View>(R.id.btLogin).performClick()
        // After login the same screen switches to the profile, which its logout button marks.
        AppTestSupport.waitFor("the profile after the login") { main.findViewById<View>(R.id.btLogout)?.isShown == true }
        assertTrue(texts(main).contains("Josef H."))
        // The drawer header changes as well, not only the profile.
        assertEquals("Josef H.", main.headerName())

        main.findViewById<View>(R.id.btLogout).performClick()
        // Logout is awaited through the header going back to the login title.
        AppTestSupport.waitFor("the guest header") { main.headerName() == main.getString(R.string.login_menu_title) }
        assertNull(ZenlaliaApplication.get().loggedInUser)
    }

    @Test
    fun aNotActivatedAccountCanHaveTheActivationMailSentAgain() {
        // A fresh account left unactivated, so the profile shows the not-activated notice and the
        // resend button.
        val email = Accounts.registerFresh()
        AppTestSupport.logIn(email, Accounts.PASSWORD)
        val main = openProfile()
        assertTrue(main.findViewById<View>(R.id.vgAccountNotActivated).isShown)

        main.findViewById<View>(R.id.btResendActivation).performClick()
        Screens.waitForDialogText(main.getString(R.string.dialog_request_activation_email_title))
        // Two mails: the one sent at registration and the one this button requested.
        assertEquals(2, backend.mails().count { it["to"] == email && it["subject"] == "Dein Aktivierungscode" })
    }

    @Test
    fun deletingTheAccountAfterConfirmationRemovesItAndLogsOut() {
        // A fresh account, because this test removes it from the backend.
        val email = Accounts.registerFresh()
        AppTestSupport.logIn(email, Accounts.PASSWORD)
        val main = openProfile()

        main.findViewById<View>(R.id.btDeleteAccount).performClick()
        // The delete button first asks for confirmation, and only its positive action goes on.
        Screens.tapDialogButton(main.getString(R.string.delete_account_dialog_positive_action))

        // The backend no longer knowing the address shows the removal; the header then falls back
        // to the guest title.
        AppTestSupport.waitFor("the account removed") { backend.user(email) == null }
        AppTestSupport.waitFor("the guest header") { main.headerName() == main.getString(R.string.login_menu_title) }
        assertNull(ZenlaliaApplication.get().loggedInUser)
    }

    @Test
    fun aDeleteTheBackendRefusesShowsItsMessageAndKeepsTheUser() {
        val email = Accounts.registerFresh()
        AppTestSupport.logIn(email, Accounts.PASSWORD)
        val main = openProfile()
        // meanwhile the account was removed elsewhere (another device)
        var gone = false
        // Deletes the account directly through the app's API client, outside the profile, and
        // fails the test if the backend refuses.
        ApiHelper.getZenlaliaApi().deleteUserProfile(DeleteProfileRequest().apply { userEmail = email; userPass = Accounts.PASSWORD }.params)
            .subscribe(object : MySingleSubscriber<BaseResult>() {
                override fun success(result: BaseResult) { gone = true }
                override fun error(e: Throwable) = throw AssertionError(e)
                override fun backendError(result: BaseResult) = throw AssertionError(result.errorMessage)
            })
        AppTestSupport.waitFor("the removal elsewhere") { gone }

        main.findViewById<View>(R.id.btDeleteAccount).performClick()
        Screens.tapDialogButton(main.getString(R.string.delete_account_dialog_positive_action))
        // The backend's refusal for the already removed account is shown as a dialog.
        Screens.waitForDialogText("E-Mail-Adresse oder Passwort ist falsch.")
        // After a refused delete, the application keeps its logged-in user.
        assertNotNull(ZenlaliaApplication.get().loggedInUser)
    }
}
