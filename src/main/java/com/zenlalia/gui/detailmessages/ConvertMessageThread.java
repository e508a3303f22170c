/*
 * Runs on a background thread and turns a flat, ordered message list into questions that carry
 * their answers. run creates a fresh result list, fills it through convertMessages when an input
 * list was given, and then passes it to the callback on this same worker thread. The callback
 * therefore gets an empty list for null or empty input, must be set before start, and must move
 * any UI work to the main thread itself.
 */
package com.zenlalia.gui.detailmessages;

import com.zenlalia.entities.classifieds.ClassifiedMessage;

import java.util.ArrayList;
import java.util.List;

public class ConvertMessageThread extends Thread {

    private List<ClassifiedMessage> mMessagesToConvert;

    private List<ClassifiedMessage> mConvertedMessages;

    private MessageConvertCallback mMessageConvertCallback;

    public ConvertMessageThread(List<ClassifiedMessage> messagesToConvert) {
        this.mMessagesToConvert = messagesToConvert;
    }

    @Override
    public void run() {
        this.mConvertedMessages = new ArrayList<>();
        if (this.mMessagesToConvert != null) {
            // messages are not null....
            convertMessages();
        }

        if (this.mMessageConvertCallback != null) {
            mMessageConvertCallback.onMessagesConverted(this.mConvertedMessages);
        }
    }

    /**
     * Expects run to have created mConvertedMessages. Each question is copied and added, and each
     * later answer joins the latest copy. For example, [A0, Q1, A1, A2, Q2] gives [Q1 with A1 and
     * A2, Q2].
     */
    public void convertMessages() {
        if (this.mMessagesToConvert == null || this.mMessagesToConvert.isEmpty()) {
            return;
        }
        ClassifiedMessage lastFoundQuestion = null;
        for (ClassifiedMessage message : this.mMessagesToConvert) {
            if (message.isQuestion()) {
                lastFoundQuestion = new ClassifiedMessage(message);
                mConvertedMessages.add(lastFoundQuestion);
            } else {
                if (lastFoundQuestion == null) {
                    // answer without a preceding question is dropped
                    continue;
                }

                List<ClassifiedMessage> answers = lastFoundQuestion.getAnswers();
                if (answers == null) {
                    answers = new ArrayList<>();
                    lastFoundQuestion.setAnswers(answers);
                }

                answers.add(message);
            }
        }
    }

    public void setMessageConvertCallback(MessageConvertCallback messageConvertCallback) {
        this.mMessageConvertCallback = messageConvertCallback;
    }

    @FunctionalInterface
    public interface MessageConvertCallback {
        void onMessagesConverted(List<ClassifiedMessage> convertedMessage);
    }

}
