/*
 * Records one answer on a word card: each method changes the word's status fields, posts the word
 * in a ChangeWordEvent on the default EventBus, then reports completion to the view.
 */
package com.alrelio.english.activity.recite_words.presenter;

import com.alrelio.english.activity.recite_words.contract.IdentifyWordFContract;
import com.alrelio.english.activity.recite_words.message.ChangeWordEvent;
import com.alrelio.english.coupon.base.BasePresenter;
import com.alrelio.english.model.recite_words.EnglishWordStatus;

import org.greenrobot.eventbus.EventBus;

public class IdentifyWordFPresenter extends BasePresenter<IdentifyWordFContract.View> implements IdentifyWordFContract.Presenter {

	public IdentifyWordFPresenter() {
	}

	@Override
	public void setTooSimpleWord(EnglishWordStatus word) {
		// Status 5 is the value the prepare presenter reads as the mastered group.
		word.setStatus(5);
		EventBus.getDefault().post(new ChangeWordEvent(word));
		mView.setTooSimpleWordComplete();
	}

	@Override
	public void setRecognizedWord1(EnglishWordStatus word) {
		//认识一次
		word.setTempStatus(1);
		word.setTempShowStatus(1);
		EventBus.getDefault().post(new ChangeWordEvent(word));
		mView.setRecognizedComplete();
	}

	@Override
	public void setUnRecognizedWord1(EnglishWordStatus word) {
		// A miss on a word already at temp status 2 raises it to 3; otherwise it becomes 2.
		if(word.getTempStatus()==2){
			word.setTempStatus(3);
			word.setTempShowStatus(3);
		}else {
			word.setTempStatus(2);
			word.setTempShowStatus(2);
		}
		EventBus.getDefault().post(new ChangeWordEvent(word));
		mView.setRecognizedComplete();
	}


}
