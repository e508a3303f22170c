/*
 * Shows a classified's messages as a vertical stack of MessageView children, followed by an input
 * area when the viewer does not own the classified. setMessageData stores the data, the login
 * state and the callbacks, then calls updateMessages, which hides the view or rebuilds every child
 * from scratch. The input area is a LoginView for logged-out users and a single reused
 * WriteMessageView otherwise. Each MessageView and the WriteMessageView receive the shared
 * mUpdateMessageInterface, so a new question or answer posted from either one re-runs
 * updateMessages on this container.
 */
package com.zenlalia.gui.detailmessages;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.RequestManager;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.entities.classifieds.ClassifiedMessage;
import com.zenlalia.gui.detailmessages.vh.MessagesContainerViewViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MessagesContainerView extends FrameLayout {

	private RequestManager mRequestManager;
	private MessagesContainerViewViewHolder mViewHolder;
	private List<ClassifiedMessage> mDetailMessages;
	private boolean mIsOwnDetailObject;
	private DetailMessageInterface mMessageInterface;
	private ReloadCallback mReloadCallback;
	private boolean mIsLoggedIn;
	private Activity mActivity;
	/**
	 * Read only when a LoginView is created, so it has to be set before the render that should use
	 * it; setting it later does not update a LoginView already shown.
	 */
	private View.OnClickListener mStartInqueryListener = null;
	private long mClassifiedID;
	private WriteMessageView mWriteMessageView;
	/**
	 * Callback shared with every child view; both methods end in a full re-render through
	 * updateMessages.
	 */
	private UpdateMessageInterface mUpdateMessageInterface = new UpdateMessageInterface() {
		@Override
		public void updateMessageView() {
			updateMessages();
		}

		@Override
		public void addQuestion(ClassifiedMessage clsMsg) {
			//noinspection Java8CollectionsApi
			if (mDetailMessages == null) mDetailMessages = new ArrayList<>();
			// Appends to the same list object that was passed to setMessageData, so the caller's
			// list grows too.
			mDetailMessages.add(clsMsg);
			updateMessages();
		}
	};

	public MessagesContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public void setRequestManager(RequestManager manager){
		this.mRequestManager = manager;

	}

	/**
	 * Re-renders at once; if called before setMessageData the list is still null and the view just
	 * stays hidden.
	 */
	public void setIsMyDetailObject(boolean mIsMyDetailObject){
		this.mIsOwnDetailObject = mIsMyDetailObject;
		updateMessages();
	}

	private void init(){
		inflate(getContext(), R.layout.custom_message_container,this);
		mViewHolder = new MessagesContainerViewViewHolder(this);
		mViewHolder.vgQuestionDetail.setVisibility(VISIBLE);
	}

	public void setMessageData(Activity activity, DetailMessageInterface messageHelper, ReloadCallback callback, List<ClassifiedMessage> messages, boolean isMyDetailObject, long classifiedID){
		this.mActivity = activity;
		// Login state is captured only here, so a later login is not reflected until
		// setMessageData runs again.
		this.mIsLoggedIn = ZenlaliaApplication.get().isLoggedIn();
		this.mMessageInterface = messageHelper;
		this.mReloadCallback = callback;
		this.mDetailMessages = messages;
		this.mIsOwnDetailObject = isMyDetailObject;
		this.mClassifiedID = classifiedID;
		updateMessages();
	}

	public void updateMessages(){
		// && binds tighter than ||, so the view hides when there is no list, or when the owner has
		// no messages; a non-owner with an empty list still sees it, so they can ask the first
		// question.
		if (mDetailMessages == null || mIsOwnDetailObject && mDetailMessages.isEmpty())
			setVisibility(GONE);
		else {
			setVisibility(VISIBLE);
			// Messages are rendered first because renderMessages clears the container; the input
			// view is then appended below them.
			renderMessages();
			renderMessageInputView();
		}
	}

	private void renderMessageInputView(){
		// Owners get no input area here.
		if (!mIsOwnDetailObject){
			if (!mIsLoggedIn) {
				renderLoginView();
			} else {
				// Created once and then reused, so text typed into it survives re-renders;
				// removeAllViews in renderMessages has already detached it before it is added
				// again.
				if (mWriteMessageView == null) {
					mWriteMessageView = new WriteMessageView(getContext(), null);
					mWriteMessageView.setMessage(mActivity, mMessageInterface, null, mClassifiedID);
					mWriteMessageView.setUpdateMessageInterface(mUpdateMessageInterface);
				}
				mViewHolder.vgQuestionsMain.addView(mWriteMessageView);
			}
		}
	}

	private void renderLoginView(){
		LoginView loginView = new LoginView(getContext(), null);
		loginView.setInqueryListener(mStartInqueryListener);
		mViewHolder.vgQuestionsMain.addView(loginView);
	}

	private void renderMessages(){
		// Every call starts from an empty container, so repeated updates never duplicate children.
		mViewHolder.vgQuestionsMain.removeAllViews();
		if (mDetailMessages != null) {
			for (ClassifiedMessage message : mDetailMessages) {
				MessageView view = new MessageView(getContext(), null);
				view.setRequestManager(mRequestManager);
				view.setIsOwnDetailObject(mIsOwnDetailObject);
				view.setUpdateMessageInterface(mUpdateMessageInterface);
				// Each child gets the same activity, callbacks and classified ID as this
				// container.
				view.setMessageData(mActivity, mMessageInterface, mReloadCallback, message, mClassifiedID);
				mViewHolder.vgQuestionsMain.addView(view);
			}
		}
	}

	public void setStartInqueryListener(View.OnClickListener listener){
		this.mStartInqueryListener = listener;
	}
}
