/*
 * Backend actions on a detail page's questions, implemented once per listing type. The views call
 * them with request parameters and a subscriber that receives the BaseResult, without knowing
 * which endpoint is used.
 */
package com.zenlalia.gui.detailmessages;

import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.entities.BaseResult;

import java.util.Map;

public interface DetailMessageInterface {

    void reportQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params);

    void submitQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params);

    void submitAnswer(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params);

    void deleteQuestion(MySingleSubscriber<BaseResult> subscriber, Map<String, String> params);

}
