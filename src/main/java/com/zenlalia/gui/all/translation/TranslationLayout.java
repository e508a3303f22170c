/*
 * Custom view that lets the user switch an item's title and description between the original text
 * and a translation. The host calls setDescriptionTextView and setTitleTextView, then setup with
 * the texts, the item ID and a loader. The view stays hidden unless the item's language differs
 * according to LanguageUtils. A click on the translate label shows a cached translation or asks
 * the presenter to load one, and the loader reports back through the View callbacks here. The
 * presenter keeps the original and the last shown translation, so switching back and forth needs
 * no new request.
 */
package com.zenlalia.gui.all.translation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.zenlalia.R;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.entities.translation.Translation;
import com.zenlalia.gui.all.translation.vh.TranslationLayoutViewHolder;

public class TranslationLayout extends LinearLayout implements TranslationContract.View {

    private TranslationContract.Presenter mTranslationPresenter;
    private TranslationLayoutViewHolder mViewHolder;
    private TextView mDescriptionTextView;
    private TextView mTitleTextView;

    private View.OnClickListener mOnClickListener = view -> handleTranslationClick();

    /**
     * Restores the original text that setup stored in the presenter.
     */
    private View.OnClickListener mOnOriginalClickListener = view -> showOriginal(mTranslationPresenter.getOriginalTranslation());

    public TranslationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /**
     * The view starts hidden; setup makes it visible only when a translation applies.
     */
    private void setup() {
        inflate(getContext(), R.layout.custom_translation_layout, this);
        setVisibility(View.GONE);
        mViewHolder = new TranslationLayoutViewHolder(TranslationLayout.this);
        mViewHolder.tvTranslate.setOnClickListener(mOnClickListener);
        mViewHolder.tvShowOriginal.setOnClickListener(mOnOriginalClickListener);
    }

    /**
     * A cached translation counts only when its description is non-empty. Otherwise the label
     * switches to the loading text and the request goes out, and loadTranslationFinished later
     * restores the label.
     */
    private void handleTranslationClick() {
        if (mTranslationPresenter != null) {
            if (mTranslationPresenter.getTranslationData() != null && !TextUtils.isEmpty(mTranslationPresenter.getTranslationData().getDescription())) {
                showTranslation(mTranslationPresenter.getTranslationData());
            } else {
                mViewHolder.tvTranslate.setText(R.string.translation_loading);
                mTranslationPresenter.loadTranslation();
            }
        }
    }

    /**
     * The text views must be set before this call, because showOriginal and showTranslation skip a
     * view that is still null. The loader must extend BaseTranslation, since it is cast so this
     * layout can be attached as its callback view; any other ITranslation implementation throws
     * ClassCastException.
     */
    public void setup(final String itemLang, final String description, final String title, final String translatedDescription, final String translatedTitle, final long itemID, final ITranslation translationImplementation) {
        Translation translation = null;
        Translation translated = null;

        // An original is built only when the description is non-empty. A blank description leaves
        // it null, and showOriginal then only resets the labels.
        if (!TextUtils.isEmpty(description)) {
            translation = new Translation();
            translation.setTitle(title);
            translation.setDescription(description);
        }

        if (LanguageUtils.isDifferentLanguage(itemLang)) {
            if (!TextUtils.isEmpty(translatedDescription)) {
                translated = new Translation();
                translated.setDescription(translatedDescription);
                translated.setTitle(translatedTitle);
            }

            setVisibility(View.VISIBLE);
            mTranslationPresenter = new TranslationPresenter(translationImplementation);
            ((BaseTranslation) translationImplementation).setCallbackView(TranslationLayout.this);
            mTranslationPresenter.setItemID(itemID);
            mTranslationPresenter.setOriginalTranslation(translation);
            mTranslationPresenter.setTranslationData(translated);

            showOriginal(translation);
            // A translation supplied by the caller is shown at once, replacing the original that
            // was just drawn.
            if (!TextUtils.isEmpty(translatedDescription)) {
                showTranslation(translated);
            }
        } else {
            showOriginal(translation);
            setVisibility(View.GONE);
        }
    }

    public void setDescriptionTextView(TextView descriptionTextView) {
        mDescriptionTextView = descriptionTextView;
    }

    public void setTitleTextView(TextView titleTextView) {
        mTitleTextView = titleTextView;
    }

    @Override
    public void loadTranslationStarted() {
        mViewHolder.tvTranslate.setEnabled(false);
    }

    @Override
    public void loadTranslationFinished() {
        mViewHolder.tvTranslate.setText(R.string.translation_title);
        mViewHolder.tvTranslate.setEnabled(true);
    }

    @Override
    public void showTranslationFailed(String errorMessage) {
        String showMessage = "";
        // A null or empty message falls back to the generic error title string.
        if (TextUtils.isEmpty(errorMessage)) {
            showMessage = getContext().getString(R.string.dialog_error_title);
        } else {
            showMessage = errorMessage;
        }
        Snackbar.make(TranslationLayout.this, showMessage, BaseTransientBottomBar.LENGTH_SHORT)
                .show();
    }

    @Override
    public void showTranslation(final Translation translation) {
        if (translation != null) {
            if (mDescriptionTextView != null) {
                mDescriptionTextView.setText(HtmlCompat.fromHtml(translation.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            if (mTitleTextView != null && !TextUtils.isEmpty(translation.getTitle())) {
                mTitleTextView.setText(translation.getTitle());
            }
        }

        // Even a null translation is stored in the presenter, which makes the next click load
        // again.
        mTranslationPresenter.setTranslationData(translation);
        mViewHolder.tvTranslate.setVisibility(View.GONE);
        mViewHolder.tvShowOriginal.setVisibility(View.VISIBLE);
    }

    public void showOriginal(final Translation originalTranslation) {
        if (originalTranslation != null) {
            if (mDescriptionTextView != null) {
                mDescriptionTextView.setText(HtmlCompat.fromHtml(originalTranslation.getDescription(), HtmlCompat.FROM_HTML_MODE_LEGACY));
            }
            if (mTitleTextView != null && !TextUtils.isEmpty(originalTranslation.getTitle())) {
                mTitleTextView.setText(originalTranslation.getTitle());
            }
        }

        // Swaps the labels so that only the translate action is offered while the original is
        // shown.
        mViewHolder.tvTranslate.setVisibility(View.VISIBLE);
        mViewHolder.tvShowOriginal.setVisibility(View.GONE);
    }
}
