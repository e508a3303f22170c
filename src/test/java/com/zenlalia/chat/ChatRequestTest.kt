/*
 * Drives the chat-request screen in Robolectric against the backend and checks both the screen and
 * the backend's state afterwards. Each test starts as a guest, because set-up clears the logged-in
 * user and sets a device id, and each ends by disconnecting the chat SDK. The helpers run in
 * order: open builds the screen for an offer, guestSends fills the guest form and taps send,
 * dialog polls until an AlertDialog with a given title is showing, and enterCode types into that
 * dialog and confirms it. Assertions then read the user, the channel and its last message from the
 * backend.
 */
package com.zenlalia.chat

import android.provider.Settings
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.sendbird.android.SendbirdChat
import com.zenlalia.R
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.gui.account.activities.LoginActivity
import com.zenlalia.gui.chat.LwChannelListActivity
import com.zenlalia.gui.chat.SendbirdChatActivity
import com.zenlalia.gui.chat.SendbirdChatActivity.SendbirdChatData
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity
import com.zenlalia.testing.AppTest
import com.zenlalia.testing.AppTestSupport
import com.zenlalia.testing.AppTestSupport.backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast

/**
 * Chat request to a seller (SendbirdChatActivity): the guest's form with the e-mail check, the
 * activation code and the login that follows, the logged-in user's direct path, and the dialogs
 * for the backend's refusals.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRequestTest : AppTest() {

    /**
     * This is a getter, so each use fetches the application of the running Robolectric test rather
     * than a value captured when the class is constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Anna's classified "Steyr 8070 Oldtimer", as its detail screen passes it on. */
    private val annasClassified = SendbirdChatData("1", "2", "classified")

    /**
     * Clearing loggedInUser puts every test in the guest state. Tests that need a user call
     * AppTestSupport.logIn inside the test body, after this reset has run.
     */
    @Before
    fun guest() {
        ZenlaliaApplication.get().loggedInUser = null
        // Every device has one (the activation sends it); Robolectric leaves it unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "3f2a9c0d1e4b5a6c")
    }

    /**
     * The first test waits for getCurrentUser to match the new user, so a connection left over
     * from an earlier test could satisfy that wait too early.
     */
    @After
    fun disconnect() {
        SendbirdChat.disconnect(null)
    }

    /**
     * Builds the screen from its own newIntent and runs setup, so the screen is resumed before the
     * caller types. The data defaults to the seeded classified.
     */
    private fun open(data: SendbirdChatData = annasClassified) =
        Robolectric.buildActivity(SendbirdChatActivity::class.java, SendbirdChatActivity.newIntent(app, data)).setup().get()

    /**
     * Sets the text directly, without focusing the field or sending key events.
     */
    private fun SendbirdChatActivity.type(field: Int, text: String) = findViewById<EditText>(field).setText(text)

    /**
     * Fills every guest field and then taps send. The phone has a default value, so only the
     * empty-phone test passes one.
     */
    private fun SendbirdChatActivity.guestSends(mail: String, phone: String = "+43 660 1112223") {
        type(R.id.etChatName, "Lena Gruber")
        type(R.id.etChatEmail, mail)
        type(R.id.etChatPhoneNumber, phone)
        type(R.id.etChatZip, "4020")
        type(R.id.etChatCity, "Linz")
        type(R.id.etChatText, "Ist der Oldtimer noch zu haben?")
        findViewById<View>(R.id.btChatSend).performClick()
    }

    /** Waits for the dialog with this title. */
    private fun dialog(title: Int): AlertDialog {
        // shown is assigned inside the polled condition, so it holds the dialog that matched on
        // the last check.
        var shown: AlertDialog? = null
        AppTestSupport.waitFor(app.getString(title)) {
            // Matching on the title text, not just taking the latest dialog, tells the activation
            // dialog apart from the success or error dialog that follows it.
            shown = ChatTestData.shownDialog()?.takeIf { app.getString(title) in ChatTestData.dialogTexts(it) }
            shown != null
        }
        return shown!!
    }

    private fun enterCode(activation: AlertDialog, code: String) {
        // single() fails the test if the dialog has no EditText or more than one.
        ChatTestData.find(activation.window!!.decorView, EditText::class.java).single().setText(code)
        activation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun guestFromTheClassifiedDetailActivatesTheAccountAndGetsToTheChannelList() {
        // Starts on the detail screen and builds the chat screen from the exact intent the detail
        // started. This tests the data handed from one screen to the next as well as the chat
        // screen itself.
        val detail = Robolectric.buildActivity(ClassifiedDetailActivity::class.java,
            ClassifiedDetailActivity.newIntent(app, 1)).setup().get()
        AppTestSupport.waitFor("the classified") { "Steyr 8070 Oldtimer" in AppTestSupport.shownTexts(detail.window.decorView) }
        detail.findViewById<View>(R.id.btnInquiry).performClick()
        val chat = Robolectric.buildActivity(SendbirdChatActivity::class.java,
            AppTestSupport.nextStartedActivity(detail, "the chat request")).setup().get()
        val mail = "lena@zenlalia.example"
        chat.guestSends(mail)

        // The code is read from the backend for this address. The success dialog must appear
        // before the login and channel checks below are meaningful.
        enterCode(dialog(R.string.chat_dialog_activation_title), backend.lastActivationCode(mail))
        val success = dialog(R.string.chat_dialog_success_title)
        // Once the code is accepted, the app logs the guest in, the backend marks the account
        // activated and opens a channel keyed by user id, offer type and offer id 1, and the
        // guest's text is its last message.
        assertEquals(mail, ZenlaliaApplication.get().loggedInUser?.email)
        val user = backend.user(mail)
        assertTrue(user.activated)
        val channel = backend.chatChannel(user.id, "classified", 1)
        assertEquals("Ist der Oldtimer noch zu haben?", ChatTestData.lastMessage(channel)?.get("message"))
        // The chat SDK connects asynchronously, so the test polls until its current user id equals
        // the backend id as a string.
        AppTestSupport.waitFor("the chat connection") { SendbirdChat.getCurrentUser()?.userId == user.id.toString() }

        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val next = AppTestSupport.nextStartedActivity(chat, "the channel list")
        assertEquals(LwChannelListActivity::class.java.name, next.component?.className)
    }

    @Test
    fun loggedInUserSendsStraightAway() {
        // Logging in before the screen is built makes it open for this user, so the personal-data
        // group is GONE and only the message is typed.
        AppTestSupport.logIn("huber@zenlalia.example", "huber123")
        val chat = open()
        assertEquals(View.GONE, chat.findViewById<View>(R.id.vgChatInputUserData).visibility)
        chat.type(R.id.etChatText, "Wie viele Betriebsstunden hat er?")
        chat.findViewById<View>(R.id.btChatSend).performClick()

        val success = dialog(R.string.chat_dialog_success_title)
        assertEquals(app.getString(R.string.chat_dialog_success_action), success.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // The channel is looked up for user 3, so this test relies on the logged-in account having
        // id 3 in the seeded data.
        val channel = backend.chatChannel(3, "classified", 1)
        assertEquals("Wie viele Betriebsstunden hat er?", ChatTestData.lastMessage(channel)?.get("message"))
    }

    @Test
    fun loggedInUserWithoutPhoneNumberUnticksSharingItAndSends() {
        AppTestSupport.logIn("huber@zenlalia.example", "huber123") // has no phone number
        // the John Deere of a premium dealer: sharing the number comes preset
        val chat = open(SendbirdChatData("3", "2", "gmm", phoneNumberIsChecked = true))
        val sharePhone = chat.findViewById<android.widget.CheckBox>(R.id.cbChatSendPhone)
        assertTrue(sharePhone.isShown && sharePhone.isChecked)
        sharePhone.performClick()
        chat.type(R.id.etChatText, "Ist der Traktor noch zu haben?")
        chat.findViewById<View>(R.id.btChatSend).performClick()

        dialog(R.string.chat_dialog_success_title)
        assertEquals("Ist der Traktor noch zu haben?", ChatTestData.lastMessage(backend.chatChannel(3, "gmm", 3))?.get("message"))
    }

    @Test
    fun wrongActivationCodeIsRefusedAndAskedForAgain() {
        val chat = open()
        val mail = "toni@zenlalia.example"
        chat.guestSends(mail)
        val activation = dialog(R.string.chat_dialog_activation_title)
        // Chooses a code that is certain to differ from the one sent. If the real code is 111111
        // the test uses 222222, and otherwise it uses 111111.
        val wrong = if (backend.lastActivationCode(mail) == "111111") "222222" else "111111"
        enterCode(activation, wrong)

        // A wrong code produces a toast and then a new activation dialog, checked by identity
        // against the first. No one is logged in afterwards.
        AppTestSupport.waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.chat_error_wrong_code) }
        assertTrue(dialog(R.string.chat_dialog_activation_title) !== activation)
        assertNull(ZenlaliaApplication.get().loggedInUser)
        // The account already exists after sending, since backend.user(mail) is read here, but no
        // channel is opened without the right code.
        assertNull(backend.chatChannel(backend.user(mail).id, "classified", 1))
    }

    @Test
    fun guestWithARegisteredEmailIsSentToTheLogin() {
        val chat = open()
        chat.guestSends("test@zenlalia.example")

        // The address belongs to an existing account, so the account-exists dialog appears instead
        // of the activation dialog, and no channel is made for user 1.
        val registered = dialog(R.string.chat_account_already_exists_dialog_title)
        assertNull(backend.chatChannel(1, "classified", 1))
        registered.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var login: ShadowActivity.IntentForResult? = null
        // The login is started for a result after the click, so the test polls for it. The request
        // code is checked exactly as the screen sets it.
        AppTestSupport.waitFor("the login") { login = shadowOf(chat).nextStartedActivityForResult; login != null }
        assertEquals(LoginActivity::class.java.name, login!!.intent.component?.className)
        assertEquals(134, login!!.requestCode)
    }

    @Test
    fun sharingNoPhoneNumberShowsTheBackendsError() {
        val chat = open()
        // Ticking share-phone while the phone field is empty makes the backend refuse. The error
        // dialog carries the phone-number message, and the send button is still visible
        // afterwards.
        chat.findViewById<android.widget.CheckBox>(R.id.cbChatSendPhone).isChecked = true
        chat.guestSends("sepp@zenlalia.example", phone = "")

        val error = dialog(R.string.dialog_error_title)
        assertTrue(app.getString(R.string.chat_error_phonenumber) in ChatTestData.dialogTexts(error))
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.btChatSend).visibility)
    }
}
