/*
 * Collects a chat message about an offer, plus contact details from users who are not logged in,
 * and posts it to the chat backend. onCreate reads the SendbirdChatData extra written by
 * newIntent, wires the send button and prepares the form. checkAndSendChat builds a ChatData, and
 * postChatMessage first checks that a guest's e-mail is not already registered, then posts the
 * message. Each outcome is pushed to requestResult and shown as a dialog or toast. When the
 * backend asks for activation, a code dialog calls sendActivation, whose success logs the user in
 * through handleLogin; success dialogs may start login with result codes that onActivityResult
 * handles.
 */
package com.zenlalia.gui.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import at.norvatix.a3utilities.A3Device
import at.norvatix.a3utilities.A3SoftInput
import at.norvatix.networking.apiclient.ChatApiClient
import at.norvatix.networking.entities.request.ActivationData
import at.norvatix.networking.entities.request.ChatData
import at.norvatix.networking.entities.result.ChatResponse
import at.norvatix.networking.services.ChatApiService

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.zenlalia.ZenlaliaApplication
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.backend.ApiMethods
import com.zenlalia.classes.gcm.HandlePushTokenGeneration
import com.zenlalia.classes.utils.IntentUtils
import com.zenlalia.classes.utils.LanguageUtils
import com.zenlalia.classes.utils.Resource
import com.zenlalia.databinding.CustomSendbirdChatBinding
import com.zenlalia.di.app.BaseActivity
import com.zenlalia.entities.UserObject
import com.zenlalia.extensionfunctions.toUserObject
import com.zenlalia.extensionfunctions.visible
import com.zenlalia.gui.all.activities.ZenlaliaWebActivity
import com.zenlalia.widget.StackWidgetProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kotlinx.parcelize.Parcelize

import timber.log.Timber

class SendbirdChatActivity : BaseActivity() {

    /**
     * Parcelable payload carried under the "data" extra; offerType decides isClassified, and
     * phoneNumberIsChecked only sets the starting state of the share-phone checkbox.
     */
    @Parcelize
    data class SendbirdChatData(
        val offerID: String,
        val firmID: String,
        val offerType: String,
        val phoneNumberIsChecked: Boolean = false
    ) : Parcelable {

        /**
         * True only for the exact lowercase string "classified"; postChatMessage uses it to pick
         * the analytics event name.
         */
        val isClassified = offerType == "classified"
    }

    /**
     * Thrown inside the e-mail check stream so that the registered-address case reaches the error
     * callback and can be told apart from network or parsing failures.
     */
    class AccountAlreadyRegistered : Exception()

    private lateinit var binding: CustomSendbirdChatBinding
    lateinit var chatData: SendbirdChatData
    /**
     * Set once in openChatLayout from the application state and not refreshed after activation,
     * whereas showSuccess reads the live state from the application.
     */
    var isLoggedIn = false
    private lateinit var mPushToken: HandlePushTokenGeneration
    private val chatApiService: ChatApiService = ChatApiClient.getClient("https://www.agrarmarkt.example/")
    private val apiService: ApiMethods = ApiHelper.getZenlaliaApi()
    /**
     * Receives one Success or Error per finished send; being a BehaviorSubject, it replays the
     * latest result to each new subscriber.
     */
    var requestResult = BehaviorSubject.create<Resource<ChatResponse>>()

    companion object {
        // Uses the same "data" key that onCreate reads back with a non-null assertion, so the
        // activity must be started through an intent carrying this extra.
        fun newIntent(context: Context, chatData: SendbirdChatData): Intent {
            val intent = Intent(context, SendbirdChatActivity::class.java)
            intent.putExtra("data", chatData)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CustomSendbirdChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before any send so that handleLogin can pass it to the chat connection and send
        // the push token after activation.
        mPushToken = HandlePushTokenGeneration(this, apiService)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        chatData = intent.getParcelableExtra<SendbirdChatData>("data")!!

        binding.btChatSend.setOnClickListener { checkAndSendChat() }
        setupDataProtectionText()
        openChatLayout()
    }

    /**
     * Builds the consent sentence with two tappable ranges, each opening an in-app web page.
     * Ranges are found with indexOf on the full resource text, so each highlight string must
     * appear verbatim inside it; a highlight found at index 20 with length 10 becomes a link over
     * characters 20 to 30.
     */
    private fun setupDataProtectionText() {
        val spannableText = SpannableString(getString(R.string.chat_check_data_protection))

        // Business conditions
        val dsValues: String = getString(R.string.chat_dataprotection_highlight_useconditions)
        val dsSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = ZenlaliaWebActivity.Builder(this@SendbirdChatActivity)
                    .with("https://www.agrarmarkt.example/agb.html")
                    .withLogo(R.drawable.navbar_logo)
                    .enableHomeAsUp()
                    .withNavigation()
                    .build()
                startActivity(intent)
            }
        }

        // indexOf returns the first match, so if a highlight occurs more than once, only its first
        // occurrence becomes a link.
        var start = getString(R.string.chat_check_data_protection).indexOf(dsValues)
        spannableText.setSpan(
            dsSpannable,
            start,
            start + dsValues.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Data protection
        val dpValues: String = getString(R.string.chat_dataprotection_highlight_businessconditions)
        val dpSpannable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = ZenlaliaWebActivity.Builder(this@SendbirdChatActivity)
                    .with("https://www.agrarmarkt.example/news/datenschutz/")
                    .withLogo(R.drawable.navbar_logo)
                    .enableHomeAsUp()
                    .withNavigation()
                    .build()
                startActivity(intent)
            }
        }

        start = getString(R.string.chat_check_data_protection).indexOf(dpValues)
        spannableText.setSpan(
            dpSpannable,
            start,
            start + dpValues.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        binding.tvChatDataProtection.movementMethod = LinkMovementMethod.getInstance()
        binding.tvChatDataProtection.setText(spannableText)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the user-data fields and the newsletter checkbox only to guests, then focuses the
     * first field that user still has to fill and raises the keyboard.
     */
    fun openChatLayout() {
        isLoggedIn = ZenlaliaApplication.get().isLoggedIn()
        binding.vgChatInput.visible()

        binding.cbChatSendPhone.isChecked = chatData.phoneNumberIsChecked
        binding.vgChatInputUserData.visibility = if (!isLoggedIn) View.VISIBLE else View.GONE
        binding.cbNewsletter.visibility = if (isLoggedIn) View.GONE else View.VISIBLE

        if (isLoggedIn) {
            binding.etChatText.requestFocus()
            A3SoftInput.show(binding.etChatText)
        } else {
            binding.etChatName.requestFocus()
            A3SoftInput.show(binding.etChatName)
        }
    }

    /**
     * Optional text fields become null only when their raw text is empty; the emptiness test runs
     * before trimming, so a field holding only spaces is sent as an empty string rather than null.
     */
    private fun checkAndSendChat() {
        val loggedInUser = ZenlaliaApplication.get().loggedInUser

        val userId = loggedInUser?.userID?.toString()

        val chatName =
            if (binding.etChatName.text.isNotEmpty()) binding.etChatName.text.trim().toString() else null

        // A logged-in user's stored e-mail takes precedence over anything typed into the e-mail
        // field.
        val chatEmail =
            loggedInUser?.email ?: binding.etChatEmail.text.trim().toString()

        val chatPhone =
            if (binding.etChatPhoneNumber.text.isNotEmpty()) binding.etChatPhoneNumber.text.trim().toString() else null

        val chatZip =
            if (binding.etChatZip.text.isNotEmpty()) binding.etChatZip.text.trim().toString() else null

        val chatCity =
            if (binding.etChatCity.text.isNotEmpty()) binding.etChatCity.text.trim().toString() else null

        val chatMessage = binding.etChatText.text.toString()

        val isNumberShared = if (binding.cbChatSendPhone.isChecked) 1 else 0

        // Logged-in users send null so the request carries no newsletter choice; guests send the
        // checkbox state.
        val newsletter = if (isLoggedIn) null else binding.cbNewsletter.isChecked

        // Inside its own initializer the new local is not yet in scope, so chatData.offerType and
        // the other reads still refer to the activity property. Arguments are positional and must
        // follow ChatData's constructor order; the guest flag is 1 exactly when no user is logged
        // in.
        val chatData = ChatData(
            chatData.offerType,
            userId,
            chatEmail,
            chatData.firmID,
            chatData.offerID,
            chatMessage,
            isNumberShared,
            if (loggedInUser == null) 1 else 0,
            "app-android",
            chatName,
            chatPhone,
            chatZip,
            chatCity,
            newsletter
        )

        // Hides the button while the request runs (INVISIBLE keeps its layout space); the success,
        // exception and already-registered paths show it again.
        binding.progress.visibility = View.VISIBLE
        binding.btChatSend.visibility = View.INVISIBLE

        this.postChatMessage(chatData)
    }

    /**
     * For guests, the e-mail check runs first and throws AccountAlreadyRegistered when the address
     * is known, so the post is never made; logged-in users start from Single.just(Unit) and post
     * directly. Network work runs on the io scheduler and the callbacks run on the main thread,
     * where they can touch views.
     */
    private fun postChatMessage(chatMessage: ChatData) {
        val checkEmail: Single<Unit> = if (!isLoggedIn) {
            apiService.checkUserEmail(LanguageUtils.getLanguageCode(), chatMessage.mail)
                .map { if (it.isRegistered && !isLoggedIn) throw AccountAlreadyRegistered() }
        } else {
            Single.just(Unit)
        }

        val request = checkEmail
            .flatMap { chatApiService.postChatMessage(chatMessage) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        request.subscribe({
            binding.progress.visibility = View.GONE
            binding.btChatSend.visibility = View.VISIBLE

            // Check if request has been successful
            if (it.success == 1) {
                requestResult.onNext(Resource.Success(it))

                // A logged-in send is logged with the offer id under a classified or other event
                // name, while a guest send is logged as a sign-up event.
                if (isLoggedIn) {
                    val event =
                        if (chatData.isClassified) "classified_chat_request_send" else "gmm_chat_request_send"
                    FirebaseAnalytics.getInstance(this).logEvent(event) {
                        param("itemId", chatData.offerID)
                    }
                } else {
                    FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SIGN_UP) {
                        param("type", "app_chat")
                    }
                }

                // Check if activation is needed
                if (it.activation_required) {
                    this.showActivationDialog(it.user_id!!, chatMessage.mail!!)
                } else {
                    this.showSuccess(chatMessage.mail!!)
                }
            } else {
                val throwable = ChatBackendError()
                requestResult.onNext(Resource.Error(it, throwable))
                showFailure(it.error_code)
            }
        }, {
            Timber.e(it)
            requestResult.onNext(Resource.Error(null, it))

            // Only the e-mail check raises this exception; any other error leads to the generic
            // error dialog.
            if (it is AccountAlreadyRegistered) {
                showAlreadyRegisteredDialog(chatMessage.mail ?: "")
            } else {
                showException()
            }
        })
    }

    /**
     * The positive button is registered with a null listener and replaced after show(), so tapping
     * it does not dismiss the dialog. The dialog cannot be cancelled, and an empty code is only
     * logged while the dialog stays open.
     */
    private fun showActivationDialog(userId: Long, mail: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.chat_dialog_activation_title)
        builder.setCancelable(false)
        builder.setMessage(R.string.chat_dialog_activation_description)

        val frameLayout = FrameLayout(this)
        val activationCodeInput = EditText(this)
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // 16dp side margins are converted to pixels; wrapping the EditText in a FrameLayout lets
        // these margins apply inside the dialog.
        val marginPx = A3Device.getPixelForDp(this, 16)
        params.setMargins(marginPx, 0, marginPx, 0)

        activationCodeInput.inputType = InputType.TYPE_CLASS_NUMBER
        activationCodeInput.layoutParams = params
        frameLayout.addView(activationCodeInput)

        builder.setView(frameLayout)
        builder.setPositiveButton(R.string.chat_dialog_activation_action, null)

        val dialog = builder.show()
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener {
            val activationCode = activationCodeInput.text.toString()
            if (activationCode.isEmpty()) {
                Timber.e("Activation code is empty!")
            } else {
                this.sendActivation(activationCode, userId, mail)
            }
        }
    }

    /**
     * Builds the device description sent with the code. For example, release "13" on SDK 33 gives
     * "Android 13 (33)", and the manufacturer and model are joined with a single space.
     */
    private fun sendActivation(activationCode: String, userId: Long, mail: String) {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val deviceName = "$manufacturer $model"
        val androidVersion = "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        // Arguments are positional and must follow ActivationData's constructor order; the code
        // text is parsed with toLong.
        val activationData = ActivationData(
            activationCode.toLong(),
            userId,
            1,
            "V4.5.38",
            androidId!!,
            2142,
            deviceName,
            androidVersion
        )

        val activate = chatApiService.postActivationCode(activationData)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // On success the returned data becomes the logged-in user before the success dialog opens.
        // On rejection the error is shown, and a new activation dialog with the same user and mail
        // lets the user try again.
        activate.subscribe({
            if (it.success == 1) {
                this.handleLogin(it.toUserObject())
                this.showSuccess(mail)
            } else {
                this.showFailure(it.error_code)
                this.showActivationDialog(userId, mail)
            }
        }, {
            this.showException()
        })
    }

    /**
     * Refreshes the widgets, stores the user in the application, connects the chat with the push
     * token handler, sends the token, broadcasts the login change and stores the user's firms.
     */
    private fun handleLogin(it: UserObject) {
        StackWidgetProvider.updateAllStackViewWidgets(this)
        ZenlaliaApplication.get().loggedInUser = it

        // Handle send bird login
        ChatHelper.connectSendbird(mPushToken)

        mPushToken.send()
        IntentUtils.sendLoginStatusChangedBroadcast(this, true)
        ZenlaliaApplication.get().setUserFirms(it.firmList)
    }

    /**
     * Restores the send button because this path ends the request. The positive action opens login
     * with the e-mail passed along, and its result comes back through onActivityResult.
     */
    private fun showAlreadyRegisteredDialog(email: String) {
        binding.progress.visibility = View.GONE
        binding.btChatSend.visibility = View.VISIBLE

        AlertDialog.Builder(this).apply {
            setTitle(R.string.chat_account_already_exists_dialog_title)
            setMessage(R.string.chat_account_already_exists_dialog_text)
            setPositiveButton(R.string.chat_account_already_exists_dialog_action) { _, _ ->
                IntentUtils.openLoginActivityWithResult(this@SendbirdChatActivity, email)
            }
        }.show()
    }

    /**
     * Code 135 is the one showSuccess passes when opening login, and an OK result for it closes
     * this screen and opens the channel list. An OK result for 134 is passed on to the caller as
     * RESULT_OK. Any other code, or a cancelled result, leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val openAfterLogin = requestCode == 134 && resultCode == Activity.RESULT_OK
        val openChatListAfterLogin = requestCode == 135 && resultCode == Activity.RESULT_OK
        if (openAfterLogin) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (openChatListAfterLogin) {
            // Open chat list
            finish()
            LwChannelListActivity.openChannelList(this@SendbirdChatActivity)
        }
    }

    private fun showException() {
        binding.progress.visibility = View.GONE
        binding.btChatSend.visibility = View.VISIBLE

        AlertDialog.Builder(this)
            .setTitle(R.string.dialog_error_title)
            .setMessage(R.string.dialog_error_text)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Maps error codes 1 to 5 to specific messages and any other code to the generic text. Code 5
     * is shown as a short toast, after which sendActivation opens a new activation dialog; every
     * other code opens an error dialog.
     */
    private fun showFailure(errorCode: Int) {
        val message = when (errorCode) {
            1 -> R.string.chat_error_account_not_found
            2 -> R.string.chat_error_account_creation
            3 -> R.string.chat_error_chat_creation
            4 -> R.string.chat_error_phonenumber
            5 -> R.string.chat_error_wrong_code
            else -> R.string.dialog_error_text
        }

        if (errorCode == 5) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        } else {
            AlertDialog.Builder(this)
                .setTitle(R.string.dialog_error_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Returns early while the activity is finishing or destroyed, since a dialog cannot be shown
     * on a window that is going away. Login state is read live from the application, so a user
     * just activated by sendActivation gets the channel-list action, while guests get a login
     * action using code 135. The OK button only closes the screen.
     */
    private fun showSuccess(mail: String = "") {
        if (isFinishing || isDestroyed) {
            return
        }

        this.resetLayout()

        val commonSuccess = AlertDialog.Builder(this)
            .setTitle(R.string.chat_dialog_success_title)
            .setMessage(R.string.chat_dialog_success_text)

        if (ZenlaliaApplication.get().isLoggedIn()) {
            commonSuccess.setPositiveButton(R.string.chat_dialog_success_action) { _, _ ->
                finish()
                LwChannelListActivity.openChannelList(this@SendbirdChatActivity)
            }
        } else {
            commonSuccess.setPositiveButton(R.string.chat_dialog_success_not_logged_in_action) { _, _ ->
                IntentUtils.openLoginActivityWithCustomResult(
                    this@SendbirdChatActivity,
                    mail,
                    135
                )
            }
        }

        commonSuccess
            .setNegativeButton(android.R.string.ok) { _, _ -> finish() }
            .show()
    }

    /**
     * Clears all text fields and unchecks the share-phone box; the newsletter checkbox keeps its
     * state.
     */
    private fun resetLayout() {
        binding.apply {
            etChatCity.setText("")
            etChatEmail.setText("")
            etChatName.setText("")
            etChatZip.setText("")
            etChatPhoneNumber.setText("")
            etChatText.setText("")
            cbChatSendPhone.isChecked = false
        }
    }
}
