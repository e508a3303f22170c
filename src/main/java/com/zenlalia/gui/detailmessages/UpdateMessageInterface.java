/*
 * Callbacks a child view uses to refresh the message list or append a question.
 */
package com.zenlalia.gui.detailmessages;

import com.zenlalia.entities.classifieds.ClassifiedMessage;

public interface UpdateMessageInterface {
	void updateMessageView();
	void addQuestion(ClassifiedMessage classifiedMessage);
}
