/*
 * Lets the user ask the backend for a new password for an email address. The field is prefilled
 * from the intent extra. The Next button or the keyboard Go action runs doRequest, which validates
 * the address, shows a progress dialog and sends a LostPasswordRequest's params. The subscriber
 * hides the progress dialog on every outcome and then shows either a non-cancelable success
 * dialog, whose yes button finishes the activity, or an error dialog. The request's Disposable is
 * kept so onDestroy can stop a reply from reaching a destroyed activity.
 */
package com.zenlalia.gui.account.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.ValidationUtil;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.request.LostPasswordRequest;
import com.zenlalia.gui.account.activities.vh.LostPasswordActivityViewHolder;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class LostPasswordActivity extends ZenlaliaBaseActivityNew {

    public static final String EXTRA_EMAIL = "extra_email";

    private LostPasswordActivityViewHolder mViewHolder;

    /**
     * Set through doOnSubscribe when a request starts and null until then, which onDestroy checks
     * before disposing.
     */
    private Disposable mRequestDisposable;
    
    private TextView.OnEditorActionListener mOnEditorActionListener = (view, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            doRequest();
        }

        // Returning false also leaves the action to the keyboard's default handling.
        return false;
    };

    private MySingleSubscriber<BaseResult> mRequestPasswordSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult baseResult) {
            dismissProgressDialog();
            showSuccessDialog();
        }

        @Override
        public void error(Throwable e) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(LostPasswordActivity.this);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(LostPasswordActivity.this, baseResult);
        }
    };

    /**
     * Closing the screen is the only step left after a successful request.
     */
    private DialogInterface.OnClickListener mOnDialogClickListener = (dialogInterface, i) -> finish();

    private View.OnClickListener mOnNextClickListener = view -> doRequest();

    public static Intent newIntent(Context context, String email) {
        Intent result = new Intent(context, LostPasswordActivity.class);
        // The extra is put even when email is null; setup then shows an empty field.
        result.putExtra(EXTRA_EMAIL, email);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_password);
        mViewHolder = new LostPasswordActivityViewHolder(this);
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reported on each resume, not only on creation, so returning to the screen logs it again.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, AppConstants.Firebase.Screens.PASSWORD_RESET, null);
    }

    @Override
    protected void onDestroy() {
        if (mRequestDisposable != null) {
            // Disposing stops the subscriber from being called after the activity is gone, when
            // its dialogs would have no live activity.
            mRequestDisposable.dispose();
        }
        super.onDestroy();
    }

    private void setup() {
        enableHomeAsUp(mViewHolder.toolbar);

        mViewHolder.btNext.setOnClickListener(mOnNextClickListener);
        mViewHolder.etEmail.setOnEditorActionListener(mOnEditorActionListener);

        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        // setText treats a null extra as empty text. The cursor then goes after the prefilled
        // address, for example at 13 for a 13-character address.
        mViewHolder.etEmail.setText(email);
        mViewHolder.etEmail.setSelection(mViewHolder.etEmail.getText().length());
    }

    private boolean validateEmail() {
        mViewHolder.etEmail.setError(null);

        String email = mViewHolder.etEmail.getText().toString();

        if (!ValidationUtil.isValidEmail(email)) {
            mViewHolder.etEmail.setError(getString(R.string.login_error_email));
            mViewHolder.etEmail.requestFocus();
            // Selecting from 0 to the text length highlights the whole entry, so the next
            // keystroke replaces it.
            mViewHolder.etEmail.setSelection(0, mViewHolder.etEmail.getText().length());
            return false;
        }

        return true;
    }

    private void showSuccessDialog() {
        SimpleTextDialogFragment dialog = SimpleTextDialogFragment.getFragmentInstance(R.string.title_lost_password,
                R.string.dialog_lost_password_success_text);

        // Not cancelable, so it is closed through its yes button, which finishes the activity,
        // rather than by back or an outside tap.
        dialog.setCancelable(false);
        dialog.setOnYesClickListener(mOnDialogClickListener);
        dialog.show(getSupportFragmentManager(), "dialog_success");
    }

    private void doRequest() {
        if (!validateEmail()) {
            return;
        }

        showProgressDialog();

        LostPasswordRequest request = new LostPasswordRequest();
        // The email is read from the field again; it is the same text validateEmail just checked,
        // since nothing runs between the two reads.
        request.setEmail(mViewHolder.etEmail.getText().toString());

        getApiMethods().requestNewUserPassword(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> mRequestDisposable = d)
                .subscribe(mRequestPasswordSubscriber);
    }
}
