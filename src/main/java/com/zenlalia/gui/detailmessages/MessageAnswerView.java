/*
 * Shows one answer under a question: the author's name and text, a marker when the answer is not
 * public, and the author's avatar, which opens their public profile when tapped. The layout is
 * inflated once in the constructor and filled each time setMessage is called.
 */
package com.zenlalia.gui.detailmessages;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenlalia.R;
import com.zenlalia.entities.classifieds.ClassifiedMessage;
import com.zenlalia.extensionfunctions.UserObject_extKt;
import com.zenlalia.gui.detailmessages.vh.MessageAnswerViewViewHolder;
import com.zenlalia.gui.profile.PublicUserProfileActivity;

import java.util.Locale;

public class MessageAnswerView extends LinearLayout {

    private RequestManager mRequestManager;

    private MessageAnswerViewViewHolder mViewHolder;
    private ClassifiedMessage mMessage;

    public MessageAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Must be set before setMessage to take effect, since the avatar request is made during
     * setMessage.
     */
    public void setRequestManager(RequestManager requestManager) {
        this.mRequestManager = requestManager;
    }

    private void init() {
        inflate(getContext(), R.layout.custom_message_answer, this);

        mViewHolder = new MessageAnswerViewViewHolder(this);
    }

    public void setMessage(ClassifiedMessage messageData) {
        this.mMessage = messageData;
        updateMessage();
    }

    private void updateMessage() {
        // The message must have a user object. Its screen name and the message text fill the two
        // placeholders of the shared user-text format.
        mViewHolder.tvText.setText(String.format(Locale.getDefault(), getContext().getString(R.string.classifieds_message_user_text), mMessage.getUserObject().getScreenName(), mMessage.getText()));

        mViewHolder.ivPrivateMessage.setVisibility(mMessage.isPublic() ? GONE : VISIBLE);

        mViewHolder.ivUserImage.setOnClickListener(view -> getContext().startActivity(PublicUserProfileActivity.Companion.newIntent(getContext(), mMessage.getUserObject().getUserID())));

        // An empty or null avatar URL skips image loading and sets that user's default icon
        // directly.
        if (TextUtils.isEmpty(mMessage.getUserObject().getAvatar())) {
            mViewHolder.ivUserImage.setImageResource(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()));
        } else {
            if (mRequestManager != null) {
                mRequestManager.load(mMessage.getUserObject().getAvatar())
                        .placeholder(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()))
                        .into(mViewHolder.ivUserImage);
            } else {
                // Without an injected RequestManager, Glide is bound to this view's context, so
                // the load follows that context's lifecycle.
                Glide.with(getContext())
                        .load(mMessage.getUserObject().getAvatar())
                        .placeholder(UserObject_extKt.getDefaultUserIcon(mMessage.getUserObject()))
                        .into(mViewHolder.ivUserImage);
            }
        }
    }

}
