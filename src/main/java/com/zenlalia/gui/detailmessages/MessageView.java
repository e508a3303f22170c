/*
 * Builds the block for one question: a question view, then a divider and an answer view per
 * answer, then a write view for replying when the listing belongs to the current user. Rendering
 * happens only inside setMessageData, so setRequestManager, setIsOwnDetailObject and
 * setUpdateMessageInterface must be called first to affect the children. For example, a question
 * with two answers on an own listing yields question, divider, answer, divider, answer, write
 * view.
 */
package com.zenlalia.gui.detailmessages;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.RequestManager;
import com.zenlalia.classes.utils.DividerHelper;
import com.zenlalia.entities.classifieds.ClassifiedMessage;

public class MessageView extends LinearLayout {

    private Activity mActivity;
    private RequestManager mRequestManager;

    private DetailMessageInterface mMessageInterface;
    private ClassifiedMessage mMessageData;
    private long mDetailObjectID;
    private ReloadCallback mReloadCallback;
    private UpdateMessageInterface mUpdateMessageInterface;
    /**
     * Also passed to the question view as its delete permission, so owners can delete questions on
     * their own listing.
     */
    private boolean mIsOwnDetailObject;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void setRequestManager(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    private void init() {
        setOrientation(VERTICAL);
    }

    public void setMessageData(Activity activity, DetailMessageInterface messageInterface, ReloadCallback reloadCallback, ClassifiedMessage messageData, long objectID) {
        this.mActivity = activity;
        this.mMessageInterface = messageInterface;
        this.mReloadCallback = reloadCallback;
        this.mMessageData = messageData;
        this.mDetailObjectID = objectID;
        // Nothing removes earlier children, so calling this twice appends a second copy of the
        // whole block.
        updateMessageData();
    }

    public void setIsOwnDetailObject(boolean isOwnObject) {
        this.mIsOwnDetailObject = isOwnObject;
    }

    private void updateMessageData() {
        renderQuestion();
        renderAnswers();
        renderAnswerWriteView();
    }

    private void renderQuestion() {
        MessageQuestionView questionView = new MessageQuestionView(getContext(), null);
        questionView.setRequestManager(mRequestManager);
        questionView.setMessage(mMessageInterface, mReloadCallback, mMessageData, mDetailObjectID, mIsOwnDetailObject);

        addView(questionView);
    }

    private void renderAnswers() {
        // A null answer list renders no answers and no dividers.
        if (mMessageData.getAnswers() != null) {
            for (ClassifiedMessage answer : mMessageData.getAnswers()) {
                // The divider comes before each answer, so one also separates the question from
                // its first answer.
                DividerHelper.addDivider(getContext(), this);

                MessageAnswerView answerView = new MessageAnswerView(getContext(), null);
                answerView.setRequestManager(mRequestManager);
                answerView.setMessage(answer);

                addView(answerView);
            }
        }
    }

    private void renderAnswerWriteView() {
        if (mIsOwnDetailObject) {
            WriteMessageView writeView = new WriteMessageView(getContext(), null);
            writeView.setMessage(mActivity, mMessageInterface, mMessageData, mDetailObjectID);
            writeView.setUpdateMessageInterface(mUpdateMessageInterface);
            addView(writeView);
        }
    }

    public void setUpdateMessageInterface(UpdateMessageInterface updateMessageInterface) {
        this.mUpdateMessageInterface = updateMessageInterface;
    }
}
