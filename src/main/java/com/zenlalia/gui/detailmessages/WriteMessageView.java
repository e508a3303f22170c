/*
 * Form for writing either a new question on a classified or an answer to an existing message;
 * setMessage picks the mode by whether a parent message is given. On submit it checks for a
 * logged-in user, swaps the button for progress, builds a local ClassifiedMessage and a matching
 * request, and sends the request through DetailMessageInterface with a subscriber. On success the
 * input is cleared and the local message is handed to UpdateMessageInterface: a question is
 * appended to the container's list, while an answer is added to its parent's answers before a
 * refresh. On failure progress is hidden and an error dialog is shown, leaving the text in place
 * for a retry.
 */
package com.zenlalia.gui.detailmessages;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import at.norvatix.utilities.TextChangedListener;

import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.MessageViewItem;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.classifieds.ClassifiedMessage;
import com.zenlalia.entities.request.ClassifiedAnswerQuestionRequest;
import com.zenlalia.entities.request.ClassifiedNewQuestionRequest;
import com.zenlalia.gui.detailmessages.vh.WriteAnswerViewViewHolder;

import java.util.ArrayList;
import java.util.Locale;

public class WriteMessageView extends LinearLayout {
	private WriteAnswerViewViewHolder mViewHolder;
	private Activity mActivity;
	private DetailMessageInterface mMessageInterface;
	private ClassifiedMessage mMessage;
	private ClassifiedMessage mNewMessage;
	private long mDetailObjectID;
	private boolean mIsAnswer;
	private UpdateMessageInterface mUpdateMessageInterface;

	private TextChangedListener mTextChangeListener = new TextChangedListener(){
		@Override
		public void onTextChanged(String text) {
			// Submit is enabled only while the field holds text.
			mViewHolder.tvSumbit.setEnabled(!TextUtils.isEmpty(text));
		}
	};

	/**
	 * Field initializers, including the two subscribers declared lower down, all run before the
	 * constructor body calls init, so every listener exists before any click.
	 */
	private View.OnClickListener mOnSubmitClickListener = v -> sendMessage();

	public WriteMessageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		inflate(getContext(), R.layout.custom_submit_message,this);
		mViewHolder = new WriteAnswerViewViewHolder(this);
		mViewHolder.etMessage.addTextChangedListener(mTextChangeListener);
	}

	public void setMessage(Activity activity, DetailMessageInterface interfaceCallback, ClassifiedMessage message, long detailObjectID){
		this.mActivity = activity;
		this.mMessageInterface = interfaceCallback;
		this.mMessage = message;
		this.mDetailObjectID = detailObjectID;
		// A null message means a new question; anything else means an answer to that message.
		this.mIsAnswer = message != null;
		updateMessage();
	}

	private void updateMessage(){
		mViewHolder.tvTextLength.setVisibility(View.VISIBLE);
		if (mIsAnswer){
			mViewHolder.etMessage.setHint(getContext().getString(R.string.classifieds_message_answer));
			mViewHolder.tvMessageCaption.setVisibility(View.GONE);
			// Answers hide the caption and the public toggle because they take their visibility
			// from the parent question in proceedAnswer.
			mViewHolder.toggleReleaseMessage.setVisibility(View.GONE);
		}else{
			mViewHolder.etMessage.setHint(getContext().getString(R.string.classifieds_message_ask));
			mViewHolder.tvMessageCaption.setVisibility(View.VISIBLE);
			mViewHolder.toggleReleaseMessage.setVisibility(View.VISIBLE);
		}

		MessageViewItem viewItem = new MessageViewItem();
		viewItem.setMessage(mMessage);
		viewItem.setLayout(this);

		// Starts the counter at "0"; the watcher takes over after the first edit.
		mViewHolder.tvTextLength.setText(String.format(Locale.getDefault(),getContext().getString(R.string.classifieds_text_length_count), "0"));
		mViewHolder.etMessage.addTextChangedListener(new TextCountTextWatcher(getContext(),mViewHolder.etMessage, mViewHolder.tvTextLength));
		mViewHolder.tvSumbit.setTag(viewItem);
		mViewHolder.tvSumbit.setOnClickListener(mOnSubmitClickListener);
	}

	private void sendMessage(){
		// Login is checked again at submit time; with no user it opens login and returns before
		// showing progress or sending anything.
		UserObject user = ZenlaliaApplication.get().getLoggedInUser();
		//If still not logged in - start login activity.
		if (user == null) {
			IntentUtils.openLoginActivityWithResult(mActivity, null);
			return;
		}
		// Hides the submit button until a subscriber calls hideProgress, so the same request
		// cannot be sent twice.
		showProgress();

		final String msg = mViewHolder.etMessage.getText().toString();
		if (mIsAnswer)
			proceedAnswer(user, msg);
		else
			proceedQuestion(user, msg);
	}

	private void proceedQuestion(UserObject user, String msg) {
		// Read once and applied both to the local copy (as 1 or 0) and to the request (as a
		// boolean).
		final boolean isPublic = mViewHolder.toggleReleaseMessage.isChecked();
		//Create new message (kept so it can be added to the list once the request succeeds).
		mNewMessage = new ClassifiedMessage();
		//Clear answers
		mNewMessage.setAnswers(null);
		mNewMessage.setText(msg);
		mNewMessage.setType("question");
		mNewMessage.setPublic(isPublic ? 1 : 0);
		mNewMessage.setUserObject(ZenlaliaApplication.get().getLoggedInUser());


		//Send question
		ClassifiedNewQuestionRequest request = new ClassifiedNewQuestionRequest();
		request.setEmail(user.getEmail());
		request.setPass(user.getPassword());
		request.setClassifiedID(mDetailObjectID);
		request.setIsPublic(isPublic);
		request.setText(msg);
		// mQuestionSubscriber handles the outcome; on success it passes mNewMessage to
		// addQuestion.
		mMessageInterface.submitQuestion(mQuestionSubscriber ,request.getParams());
	}

	private void proceedAnswer(UserObject user, String msg){
		//Create new message (kept so it can be added to the answers once the request succeeds).
		mNewMessage = new ClassifiedMessage();
		// mMessage is non-null here because mIsAnswer was set from it.
		mNewMessage.setParentID(mMessage.getID());
		mNewMessage.setText(msg);
		mNewMessage.setType("answer");
		// An answer copies the parent's public flag instead of reading the hidden toggle.
		mNewMessage.setPublic(mMessage.isPublic() ? 1 : 0);
		mNewMessage.setUserObject(ZenlaliaApplication.get().getLoggedInUser());

		//Send answer
		ClassifiedAnswerQuestionRequest request = new ClassifiedAnswerQuestionRequest();
		request.setEmail(user.getEmail());
		request.setPass(user.getPassword());
		request.setQuestionID(mMessage.getID());
		request.setText(msg);
		mMessageInterface.submitAnswer(mAnswerSubscriber,request.getParams());
	}

	private void handleQuestionResult() {
		hideProgress();
		mViewHolder.etMessage.setText("");
		// Without an update interface the input is still cleared, but the list is not refreshed.
		if (this.mUpdateMessageInterface != null)
			this.mUpdateMessageInterface.addQuestion(mNewMessage);

	}

	private void handleAnswerResult() {
		hideProgress();
		// The answers list is created on first use so the add below never hits null.
		if (mMessage.getAnswers() == null)
			mMessage.setAnswers(new ArrayList<>());
		mMessage.getAnswers().add(mNewMessage);

		//Clear editText view
		mViewHolder.etMessage.setText("");
		// Calls updateMessageView instead of addQuestion because the answer sits inside its parent
		// message, not in the top-level list.
		if (this.mUpdateMessageInterface != null)
			this.mUpdateMessageInterface.updateMessageView();
	}

	private void showProgress(){
		if (mViewHolder.submitProgress != null)
			mViewHolder.submitProgress.setVisibility(View.VISIBLE);
		// Only the progress view is null-checked; the submit button is assumed to exist in the
		// layout.
		mViewHolder.tvSumbit.setVisibility(GONE);
	}

	private void hideProgress(){
		if (mViewHolder.submitProgress != null)
			mViewHolder.submitProgress.setVisibility(View.GONE);
		mViewHolder.tvSumbit.setVisibility(View.VISIBLE);
	}

	private MySingleSubscriber<BaseResult> mQuestionSubscriber = new MySingleSubscriber<BaseResult>() {
		@Override
		public void success(BaseResult result) {
			handleQuestionResult();
		}

		@Override
		public void error(Throwable ignored) {
			// Errors restore the button but keep the typed text, so the user can resend.
			hideProgress();
			DialogUtils.showConnectionErrorDialog(getContext());
		}

		@Override
		public void backendError(BaseResult result) {
			hideProgress();
			DialogUtils.showErrorDialog(getContext(), result);
		}
	};

	private MySingleSubscriber<BaseResult> mAnswerSubscriber = new MySingleSubscriber<BaseResult>() {
		@Override
		public void success(BaseResult result) {
			handleAnswerResult();
		}

		@Override
		public void error(Throwable ignored) {
			hideProgress();
			DialogUtils.showConnectionErrorDialog(getContext());
		}

		@Override
		public void backendError(BaseResult result) {
			hideProgress();
			DialogUtils.showErrorDialog(getContext(), result);
		}
	};

	public void setUpdateMessageInterface(UpdateMessageInterface updateMessageInterface){
		this.mUpdateMessageInterface = updateMessageInterface;
	}
}
