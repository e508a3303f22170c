/*
 * Collects a name, email, phone and message from someone without an account and submits them as an
 * inquiry about one item. The launching intent carries an UnregisteredQuestionData under the
 * "data" key. setup fills the contact fields from values kept by UnregisteredUserDataStorage, and
 * fills the message from the item's name, gender and title. Pressing send checks the fields in
 * order and stops at the first empty or malformed one. It then posts the request on an IO thread
 * and handles the result on the main thread, where only a non-error result stores the contact
 * details and closes the screen.
 */
package com.zenlalia.gui.unregisteredquestion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zenlalia.R
import com.zenlalia.backend.ApiHelper
import com.zenlalia.classes.utils.DialogUtils
import com.zenlalia.classes.utils.LinkUtils
import com.zenlalia.databinding.ActivityUnregisteredQuestionBinding
import com.zenlalia.entities.BaseResult
import com.zenlalia.entities.request.GmmInquiryRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class UnregisteredQuestionActivity : AppCompatActivity() {
    companion object {
        /**
         * The "data" key must match the one setup reads; without it the screen closes at once.
         */
        fun newIntent(context: Context, data: UnregisteredQuestionData): Intent {
            return Intent(context, UnregisteredQuestionActivity::class.java)
                    .putExtra("data", data)
        }
    }

    private lateinit var binding: ActivityUnregisteredQuestionBinding

    /**
     * Loaded lazily on first use in setup, after the activity can serve as a context.
     */
    private val unregisteredUserData: UnregisteredUserData by lazy {
        UnregisteredUserDataStorage(this).getUnregisteredUserData()
    }

    /**
     * Assigned in setup only when the extra is present; sendData reads itemID from it, and reading
     * it before assignment throws.
     */
    lateinit var data: UnregisteredQuestionData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityUnregisteredQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs after the binding and toolbar exist, because it writes into the bound views.
        setup()
    }

    private fun setup() {
        binding.etName.setText(unregisteredUserData.name)
        binding.etPhone.setText(unregisteredUserData.phone)
        binding.etEmail.setText(unregisteredUserData.email)

        // Lets links in the HTML-formatted terms text respond to taps.
        binding.tvTermsText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTermsText.text = Html.fromHtml(LinkUtils.replaceUnregisteredQuestionText(this))

        // The message prefill needs the item data, so the screen closes early without it; the
        // return is needed because finish does not end this method.
        if (intent.getParcelableExtra<UnregisteredQuestionData>("data") == null) {
            Timber.i("missing question data -> finish")
            finish()
            return
        }

        // Non-null here, as checked above.
        data = intent.getParcelableExtra("data")!!

        val contactText = getContactText(data.gender, data.name)
        // For example, gender "1" picks the female form of address filled with the name, and that
        // text plus the item title fill the message template.
        binding.etText.setText(getString(R.string.unregistered_question_message_prefill, contactText, data.title))

        binding.btSend.setOnClickListener {
            checkAndSendForm()
        }
    }

    /**
     * Gender code "0" gives the male form, "1" the female form, and any other value, including
     * empty, the firm form; the name is inserted into the chosen string.
     */
    private fun getContactText(gender: String, name: String): String {
        val nameStringId = when (gender) {
            "0" -> R.string.unregistered_question_contact_title_male
            "1" -> R.string.unregistered_question_contact_title_female
            else -> R.string.unregistered_question_contact_title_firm
        }

        return getString(nameStringId, name)
    }

    private fun checkAndSendForm() {
        if (isFormValid()) {
            sendData()
        }
    }

    /**
     * Fields are checked in the order name, email, phone, message; the first failing one shows its
     * own error dialog and takes focus, so one tap shows at most one dialog.
     */
    private fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(binding.etName.text.toString())) {
            DialogUtils.showErrorDialog(this,
                    R.string.unregistered_question_error_name_title,
                    R.string.unregistered_question_error_name_text)
            binding.etName.requestFocus()
            return false
        }

        val email = binding.etEmail.text.toString()
        // The email must be non-empty and match the Android email pattern; "a@b" fails because the
        // domain has no dot.
        if (TextUtils.isEmpty(email)
                || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            DialogUtils.showErrorDialog(this,
                    R.string.unregistered_question_error_email_title,
                    R.string.unregistered_question_error_email_text)
            binding.etEmail.requestFocus()
            return false
        }

        // The phone only needs to be non-empty; its format is not checked.
        if (TextUtils.isEmpty(binding.etPhone.text.toString())) {
            DialogUtils.showErrorDialog(this,
                    R.string.unregistered_question_error_phone_title,
                    R.string.unregistered_question_error_phone_text)
            binding.etPhone.requestFocus()
            return false
        }

        if (TextUtils.isEmpty(binding.etText.text.toString())) {
            DialogUtils.showErrorDialog(this,
                    R.string.unregistered_question_error_text_title,
                    R.string.unregistered_question_error_text_text)
            binding.etText.requestFocus()
            return false
        }

        return true
    }

    /**
     * Values are read straight from the views that validation just passed; the item id is sent as
     * a decimal string.
     */
    private fun sendData() {
        val request = GmmInquiryRequest()
        request.setName(binding.etName.text.toString())
        request.setEmail(binding.etEmail.text.toString())
        request.setPhone(binding.etPhone.text.toString())
        request.setText(binding.etText.text.toString())
        request.setID(data.itemID.toString())

        // Work runs on the IO scheduler and results come back on the main thread, because the
        // callbacks show dialogs and finish the activity.
        val api = ApiHelper.getZenlaliaApi()
                .submitGmmInquiry(request.params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // A server-side failure arrives as a result with isError set, separate from a transport
        // failure in the second consumer.
        api.subscribe(
                Consumer<BaseResult> {
                    if (!it.isError) {
                        // The values stored are the ones read back from the request, so the next
                        // opening of this screen prefills what was just sent.
                        val storage = UnregisteredUserDataStorage(this)
                        storage.saveUnregisterUserData(UnregisteredUserData(request.name, request.email, request.phone))
                        finish()
                    } else {
                        DialogUtils.showErrorDialog(this, it)
                    }
                },
                Consumer<Throwable> {
                    // Any thrown error shows the connection dialog and leaves the form filled, so
                    // the user can send again.
                    DialogUtils.showConnectionErrorDialog(this)
                }
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in onCreate just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
}
