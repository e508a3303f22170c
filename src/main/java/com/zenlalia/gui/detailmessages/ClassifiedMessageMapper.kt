/*
 * Groups a flat message list into questions, each carrying the answers that follow it until the
 * next question. Questions keep their input order, and each non-question is attached to the most
 * recent question seen before it.
 */
package com.zenlalia.gui.detailmessages

import com.zenlalia.entities.classifieds.ClassifiedMessage
import timber.log.Timber

class ClassifiedMessageMapper {
    companion object {
        fun mapMessages(messages: List<ClassifiedMessage>): List<ClassifiedMessage> {
            Timber.i("start mapping")
            val mappedItems = ArrayList<ClassifiedMessage>()
            var lastQuestion: ClassifiedMessage? = null
            for (message in messages) {
                if (message.isQuestion()) {
                    lastQuestion = ClassifiedMessage(message)
                    mappedItems.add(lastQuestion)
                } else {
                    // answers without a preceding question are dropped
                    if (lastQuestion == null)
                        continue
                    // The list is created only while still null, so a question with no following
                    // answers keeps whatever answers value its constructor gave it.
                    if (lastQuestion.answers == null) lastQuestion.answers = ArrayList()
                    lastQuestion.answers!!.add(message)
                }
            }
            Timber.i("end mapping")
            return mappedItems

        }

    }
}
