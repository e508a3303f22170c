/*
 * Shows one question with its author, privacy marker and avatar, plus a button that leads to
 * deleting or reporting it. setMessage supplies the backend interface, reload callback, message,
 * listing ID and delete permission. The button's click handler and both subscribers read these
 * fields, so setMessage must run before the button is used. The listing owner gets a dialog to
 * delete, or to delete and report, and anyone else gets a report dialog. A successful delete asks
 * for a page reload through ReloadCallback, and a successful report shows a confirmation dialog.
 */
package com.zenlalia.gui.detailmessages;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.classifieds.ClassifiedMessage;
import com.zenlalia.entities.request.DeleteQuestionRequest;
import com.zenlalia.entities.request.ReportClassifiedQuestionRequest;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.detailmessages.vh.MessageQuestionViewViewHolder;
import com.zenlalia.gui.profile.PublicUserProfileActivity;

import java.util.Locale;

public class MessageQuestionView extends LinearLayout {

    /**
     * Sent as the delete-and-report flag of DeleteQuestionRequest: 0 deletes only, and 1 deletes
     * and also reports the author.
     */
    private static final int DELETE_ONLY = 0;
    private static final int DELETE_AND_REPORT = 1;

    private RequestManager mRequestManager;

    /**
     * True for the listing owner; it decides which dialog the report button opens.
     */
    private boolean mIsAllowedToDelete;
    private long mClassifiedID;
    private MessageQuestionViewViewHolder mViewHolder;
    private ClassifiedMessage mMessage;
    private ReloadCallback mReloadCallback;
    private DetailMessageInterface mMessageInterface;

    /**
     * The clicked button index is ignored, and each listener maps its button to one fixed action.
     */
    private DialogInterface.OnClickListener mOnDeleteOnlyClicked = (dialogInterface, i) -> {
        deleteAndReportClicked(DELETE_ONLY);
    };

    private DialogInterface.OnClickListener mOnDeleteAndReportClicked = (dialogInterface, i) -> {
        deleteAndReportClicked(DELETE_AND_REPORT);
    };

    private DialogInterface.OnClickListener mOnReportUserClicked = (dialogInterface, i) -> {
        handleReportUser();
    };

    /**
     * On success, the callback given to setMessage is asked to reload the page. A thrown error
     * shows the connection-error dialog, and a backend error result shows that result's error
     * dialog.
     */
    private MySingleSubscriber<BaseResult> mDeleteSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            mReloadCallback.reloadPage();
        }

        @Override
        public void error(Throwable throwable) {
            DialogUtils.showConnectionErrorDialog(getContext());
        }

        @Override
        public void backendError(BaseResult result) {
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };

    /**
     * Handles errors the same way as the delete subscriber, but on success it only shows the
     * confirmation from handleReportResult.
     */
    private MySingleSubscriber<BaseResult> mReportSubscriber = new MySingleSubscriber<BaseResult>() {
        @Override
        public void success(BaseResult result) {
            handleReportResult();
        }

        @Override
        public void error(Throwable throwable) {
            DialogUtils.showConnectionErrorDialog(getContext());
        }

        @Override
        public void backendError(BaseResult result) {
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };

    private OnClickListener mOnReportMessageClickListener = (view) -> {
        handleReportMessage();
    };

    public MessageQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setRequestManager(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    private void init() {
        inflate(getContext(), R.layout.custom_message_question, this);

        mViewHolder = new MessageQuestionViewViewHolder(this);

        // Wired once here. The listener reads mIsAllowedToDelete at click time, so a later
        // setMessage changes which dialog opens.
        mViewHolder.btReportQuestion.setOnClickListener(mOnReportMessageClickListener);
    }

    /**
     * All five values are stored before rendering, and calling this again re-renders the same view
     * with the new message.
     */
    public void setMessage(DetailMessageInterface messageInterface, ReloadCallback reloadCallback, ClassifiedMessage messageData, long classifiedID, boolean allowedToDelete) {
        this.mMessageInterface = messageInterface;
        this.mReloadCallback = reloadCallback;
        this.mMessage = messageData;
        this.mClassifiedID = classifiedID;
        this.mIsAllowedToDelete = allowedToDelete;

        updateMessage();
    }

    private void updateMessage() {
        // Questions and answers use the same format string, filled with the author's screen name
        // and the text.
        String answer = getContext().getString(R.string.classifieds_message_user_text);

        mViewHolder.tvText.setText(String.format(Locale.getDefault(), answer, mMessage.getUserObject().getScreenName(), mMessage.getText()));

        mViewHolder.ivPrivateMessage.setVisibility(mMessage.isPublic() ? GONE : VISIBLE);

        mViewHolder.ivUserImage.setOnClickListener(view -> getContext().startActivity(PublicUserProfileActivity.Companion.newIntent(getContext(), mMessage.getUserObject().getUserID())));

        if (TextUtils.isEmpty(mMessage.getUserObject().getAvatar())) {
            mViewHolder.ivUserImage.setImageResource(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()));
        } else {
            if (mRequestManager != null) {
                mRequestManager.load(mMessage.getUserObject().getAvatar())
                        .placeholder(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()))
                        .into(mViewHolder.ivUserImage);
            } else {
                // Unlike the answer view, the fallback Glide load uses the application context, so
                // it is not tied to the hosting screen's lifecycle.
                Glide.with(getContext().getApplicationContext())
                        .load(mMessage.getUserObject().getAvatar())
                        .placeholder(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()))
                        .into(mViewHolder.ivUserImage);
            }
        }
    }

    private void showReportMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_classifieds_detail_report_question_title);
        builder.setMessage(R.string.dialog_classifieds_detail_report_question_text);
        builder.setPositiveButton(android.R.string.ok, mOnReportUserClicked);
        // Cancel has a null listener, so it only closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    private void showDeleteMessageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_classifieds_detail_delete_question_title);
        builder.setMessage(R.string.dialog_classifieds_detail_delete_question_text);
        builder.setPositiveButton(R.string.action_delete, mOnDeleteOnlyClicked);
        // Both buttons trigger a delete, and the negative slot carries the delete-and-report
        // action, so this dialog has no plain cancel button.
        builder.setNegativeButton(R.string.action_delete_and_report, mOnDeleteAndReportClicked);
        builder.show();
    }

    /**
     * The question author's ID is set as reportedUserID for DELETE_ONLY too, so only the flag
     * distinguishes the two actions.
     */
    private void deleteAndReportClicked(int deleteAndReport) {
        DeleteQuestionRequest deleteRequest = new DeleteQuestionRequest();
        deleteRequest.setItemID(mClassifiedID);
        deleteRequest.setQuestion(mMessage.getText());
        deleteRequest.setQuestionID(mMessage.getID());
        deleteRequest.setReportedUserID(mMessage.getUserObject().getUserID());
        deleteRequest.setDeleteAndReport(deleteAndReport);

        UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        // When nobody is logged in, the request goes out without the email and password fields.
        if (loggedInUser != null) {
            deleteRequest.setUserEmail(loggedInUser.getEmail());
            deleteRequest.setUserPass(loggedInUser.getPassword());
        }

        mMessageInterface.deleteQuestion(mDeleteSubscriber, deleteRequest.getParams());
    }

    private void handleReportUser() {
        ReportClassifiedQuestionRequest reportRequest = new ReportClassifiedQuestionRequest();
        reportRequest.setID(mClassifiedID);
        reportRequest.setQuestion(mMessage.getText());
        reportRequest.setReportedUserID(mMessage.getUserObject().getUserID());

        // The reporting user ID is added only when someone is logged in; otherwise the report is
        // sent without it.
        if (ZenlaliaApplication.get().getLoggedInUser() != null) {
            reportRequest.setReportingUserID(ZenlaliaApplication.get().getLoggedInUser().getUserID());
        }

        mMessageInterface.reportQuestion(mReportSubscriber, reportRequest.getParams());
    }

    private void handleReportMessage() {
        // Owners get the delete dialog, and everyone else gets the report dialog.
        if (mIsAllowedToDelete) {
            showDeleteMessageDialog();
        } else {
            showReportMessageDialog();
        }
    }

    private void handleReportResult() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_classifieds_detail_report_success_title);
        builder.setMessage(R.string.dialog_classifieds_detail_report_success_text);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

}
