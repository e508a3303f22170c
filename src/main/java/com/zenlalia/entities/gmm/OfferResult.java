/*
 * Wraps the XML response for a single offer: the OfferDetail, an optional chat with its messages,
 * and a list of award image URLs, on top of the fields BaseResult handles. Every element is
 * optional. Only the BaseResult part, the offer and the awards go into a Parcel, so chat and
 * messages are null on an instance rebuilt from a Parcel.
 */
package com.zenlalia.entities.gmm;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.classifieds.Chat;
import com.zenlalia.entities.classifieds.ClassifiedMessage;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class OfferResult extends BaseResult {

	@Element(name = "chat", required = false)
	private Chat mChat;

	@Element(name = "offer", required = false)
	private OfferDetail mOffer;

	@ElementList(name = "messages", required = false)
	private List<ClassifiedMessage> mMessages;

	/**
	 * Starts as an empty list, so a response without <awards> yields an empty list instead of
	 * null. Each URL is an <awardImageURL> entry.
	 */
	@ElementList(entry = "awardImageURL", name = "awards", required = false)
	private List<String> mAwards = new ArrayList<>();

	public OfferResult() {
	}

	public List<ClassifiedMessage> getMessages() {
		return mMessages;
	}

	public void setMessages(List<ClassifiedMessage> messages) {
		this.mMessages = messages;
	}

	public OfferDetail getOffer() {
		return mOffer;
	}

	public void setOffer(OfferDetail offer) {
		mOffer = offer;
	}

	public Chat getChat() {
		return mChat;
	}

	public void setChat(Chat chat) {
		mChat = chat;
	}

	public void setAwards(List<String> mAwards) {
		this.mAwards = mAwards;
	}

	public List<String> getAwards() {
		return mAwards;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		// The offer is written with its class and read back through OfferDetail's class loader, so
		// a null offer survives as null.
		parcel.writeParcelable(mOffer, 0);
		parcel.writeStringList(this.mAwards);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Reads in the order written: the BaseResult part, then the offer, then the awards.
	 */
	protected OfferResult(Parcel in) {
		super(in);
		mOffer = in.readParcelable(OfferDetail.class.getClassLoader());
		// A null awards list set through setAwards comes back as null, not empty.
		this.mAwards = in.createStringArrayList();
	}

	public static final Parcelable.Creator<OfferResult> CREATOR = new Parcelable.Creator<OfferResult>() {
		@Override
		public OfferResult createFromParcel(Parcel source) {
			return new OfferResult(source);
		}

		@Override
		public OfferResult[] newArray(int size) {
			return new OfferResult[size];
		}
	};

}
