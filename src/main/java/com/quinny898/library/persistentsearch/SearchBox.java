package com.quinny898.library.persistentsearch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search bar that lies over the toolbar: closed it shows a menu button and a logo text; opened
 * it shows a text field, a back arrow, a clear or microphone button and a list of results below.
 * The results are the stored searches that match the text (see {@link #addSearchable}), then the
 * live suggestions (see {@link #addToSuggestionList}). Picking a result or pressing the keyboard's
 * search key reports {@link SearchListener#onSearch(String, Object)} and closes the search.
 */
public class SearchBox extends LinearLayout {

	/**
	 * Request code of the speech recognizer started by the microphone button; its result comes
	 * back to the fragment given to {@link #enableVoiceRecognition(Fragment)}.
	 */
	public static final int VOICE_RECOGNITION_CODE = 1234;

	public interface SearchListener {
		void onSearchOpened();

		void onSearchClosed();

		void onSearchCleared();

		void onSearchTermChanged();

		/**
		 * @param searchTerm the text searched for
		 * @param extra      the picked result's extra, or null when the text itself was searched
		 */
		void onSearch(String searchTerm, Object extra);
	}

	public interface MenuListener {
		void onMenuClick();
	}

	private final DrawerArrowDrawable mMenuDrawable;
	private final TextView mLogo;
	private final BackKeyEditText mSearch;
	private final ImageView mMic;
	private final ImageView mClear;
	private final ListView mResultList;
	private final ResultAdapter mAdapter = new ResultAdapter();

	private final List<SearchResult> mSearchables = new ArrayList<>();
	private final List<SearchResult> mSuggestions = new ArrayList<>();
	private final List<SearchResult> mShownResults = new ArrayList<>();

	private SearchListener mSearchListener;
	private MenuListener mMenuListener;
	private Fragment mVoiceFragment;
	private String mLogoText = "";
	private String mDefaultText;
	private SearchResult mDefaultResult;
	private boolean mSearchOpen;
	private boolean mNotifyTextChanges = true;

	public SearchBox(Context context) {
		this(context, null);
	}

	public SearchBox(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);

		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);
		bar.setBackgroundColor(Color.WHITE);
		bar.setElevation(dp(4));
		bar.setMinimumHeight(dp(56));
		bar.setPadding(dp(4), 0, dp(4), 0);
		addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		mMenuDrawable = new DrawerArrowDrawable(context);
		mMenuDrawable.setColor(Color.DKGRAY);
		ImageView menu = button(mMenuDrawable, "Menü");
		menu.setOnClickListener(v -> {
			if (mSearchOpen) {
				closeSearch(true);
			} else if (mMenuListener != null) {
				mMenuListener.onMenuClick();
			}
		});
		bar.addView(menu);

		LayoutParams fill = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		mLogo = new TextView(context);
		mLogo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mLogo.setTextColor(Color.GRAY);
		mLogo.setSingleLine(true);
		mLogo.setEllipsize(TextUtils.TruncateAt.END);
		mLogo.setPadding(dp(12), dp(12), dp(12), dp(12));
		mLogo.setOnClickListener(v -> openSearch());
		bar.addView(mLogo, fill);

		mSearch = new BackKeyEditText(context);
		mSearch.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mSearch.setTextColor(Color.BLACK);
		mSearch.setSingleLine(true);
		mSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		mSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		mSearch.setBackground(null);
		mSearch.setPadding(dp(12), dp(12), dp(12), dp(12));
		mSearch.setVisibility(GONE);
		mSearch.setOnEditTextBackPressedListener(() -> closeSearch(true));
		mSearch.setOnEditorActionListener((v, actionId, event) -> {
			boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
					&& event.getAction() == KeyEvent.ACTION_DOWN;
			if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
				search(getSearchText(), null);
				return true;
			}
			return false;
		});
		mSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateButtons();
				updateResults();
				if (mNotifyTextChanges && mSearchListener != null) {
					mSearchListener.onSearchTermChanged();
				}
			}
		});
		bar.addView(mSearch, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

		mClear = button(context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel), "Löschen");
		mClear.setVisibility(GONE);
		mClear.setOnClickListener(v -> {
			mSearch.setText("");
			if (mSearchListener != null) {
				mSearchListener.onSearchCleared();
			}
		});
		bar.addView(mClear);

		mMic = button(context.getDrawable(android.R.drawable.ic_btn_speak_now), "Spracheingabe");
		mMic.setVisibility(GONE);
		mMic.setOnClickListener(v -> startVoiceRecognition());
		bar.addView(mMic);

		mResultList = new ListView(context);
		mResultList.setBackgroundColor(Color.WHITE);
		mResultList.setElevation(dp(4));
		mResultList.setAdapter(mAdapter);
		mResultList.setVisibility(GONE);
		mResultList.setOnItemClickListener((parent, view, position, id) -> {
			SearchResult result = mShownResults.get(position);
			if (result == mDefaultResult) {
				// the default row searches the typed text
				search(getSearchText(), null);
			} else {
				search(result.title == null ? "" : result.title, result.extra);
			}
		});
		addView(mResultList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	public void setSearchListener(SearchListener listener) {
		mSearchListener = listener;
	}

	public void setMenuListener(MenuListener menuListener) {
		mMenuListener = menuListener;
	}

	/**
	 * The text shown while the search is closed, and the hint of the empty text field.
	 */
	public void setLogoText(String text) {
		mLogoText = text == null ? "" : text;
		mSearch.setHint(mLogoText);
		updateLogo();
	}

	/**
	 * Title of the first result row once something is typed; picking it searches the typed text.
	 */
	public void setDefaultText(String text) {
		mDefaultText = text;
		updateResults();
	}

	/**
	 * Sets the text without reporting {@link SearchListener#onSearchTermChanged()}.
	 */
	public void setSearchString(String text) {
		mNotifyTextChanges = false;
		mSearch.setText(text == null ? "" : text);
		mSearch.setSelection(mSearch.length());
		mNotifyTextChanges = true;
		updateLogo();
	}

	public String getSearchText() {
		return mSearch.getText().toString();
	}

	/**
	 * Adds a stored search; it is shown while it matches the typed text.
	 */
	public void addSearchable(SearchResult result) {
		for (SearchResult searchable : mSearchables) {
			if (TextUtils.equals(searchable.title, result.title)) {
				return;
			}
		}
		mSearchables.add(result);
		updateResults();
	}

	public void clearSearchable() {
		mSearchables.clear();
		updateResults();
	}

	/**
	 * Adds a live suggestion for the current text; suggestions are shown below the stored searches.
	 */
	public void addToSuggestionList(SearchResult result) {
		mSuggestions.add(result);
		updateResults();
	}

	public void clearSuggestions() {
		mSuggestions.clear();
		updateResults();
	}

	/**
	 * Rebuilds the result list from the current text: the default row, the matching stored
	 * searches, then the suggestions. The list is visible only while the search is open.
	 */
	public void updateResults() {
		String text = getSearchText().trim();
		String lowerText = text.toLowerCase(Locale.getDefault());
		mShownResults.clear();
		mDefaultResult = null;
		if (!text.isEmpty() && !TextUtils.isEmpty(mDefaultText)) {
			mDefaultResult = new SearchResult(mDefaultText, text, null, null);
			mShownResults.add(mDefaultResult);
		}
		for (SearchResult searchable : mSearchables) {
			String title = searchable.title == null ? "" : searchable.title;
			if (text.isEmpty() || title.toLowerCase(Locale.getDefault()).contains(lowerText)) {
				mShownResults.add(searchable);
			}
		}
		mShownResults.addAll(mSuggestions);
		mAdapter.notifyDataSetChanged();
		mResultList.setVisibility(mSearchOpen && !mShownResults.isEmpty() ? VISIBLE : GONE);
	}

	public void hideResults() {
		mResultList.setVisibility(GONE);
		hideKeyboard();
	}

	/**
	 * Shows the box with a circle growing from the menu item with id menuItemId, and opens the
	 * search.
	 */
	public void revealFromMenuItem(int menuItemId, Activity activity) {
		setVisibility(VISIBLE);
		openSearch();
		post(() -> {
			if (!isAttachedToWindow() || getWidth() == 0) {
				return;
			}
			int[] center = circleCenter(menuItemId, activity);
			Animator reveal = ViewAnimationUtils.createCircularReveal(this, center[0], center[1], 0,
					(float) Math.hypot(getWidth(), getHeight()));
			reveal.start();
		});
	}

	/**
	 * Closes the search and hides the box with a shrinking circle towards the search menu item.
	 */
	public void hideCircularly(Activity activity) {
		if (mSearchOpen) {
			closeSearch(false);
		}
		if (getVisibility() != VISIBLE) {
			return;
		}
		if (!isAttachedToWindow() || getWidth() == 0) {
			setVisibility(GONE);
			return;
		}
		int[] center = circleCenter(0, activity);
		Animator hide = ViewAnimationUtils.createCircularReveal(this, center[0], center[1],
				(float) Math.hypot(getWidth(), getHeight()), 0);
		hide.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				setVisibility(GONE);
			}
		});
		hide.start();
	}

	/**
	 * Shows the microphone button when a speech recognizer is installed; its result must be passed
	 * to {@link #populateBestResultToEditText} by the fragment's onActivityResult.
	 */
	public void enableVoiceRecognition(Fragment fragment) {
		mVoiceFragment = fragment;
		updateButtons();
	}

	/**
	 * Puts the best (first) recognized text into the open search field.
	 */
	public void populateBestResultToEditText(ArrayList<String> recognizedItems) {
		if (recognizedItems == null || recognizedItems.isEmpty()) {
			return;
		}
		openSearch();
		mSearch.setText(recognizedItems.get(0));
		mSearch.setSelection(mSearch.length());
	}

	private void openSearch() {
		if (mSearchOpen) {
			return;
		}
		mSearchOpen = true;
		mMenuDrawable.setProgress(1f);
		mLogo.setVisibility(GONE);
		mSearch.setVisibility(VISIBLE);
		mSearch.requestFocus();
		InputMethodManager imm = inputMethodManager();
		if (imm != null) {
			imm.showSoftInput(mSearch, InputMethodManager.SHOW_IMPLICIT);
		}
		updateButtons();
		updateResults();
		if (mSearchListener != null) {
			mSearchListener.onSearchOpened();
		}
	}

	private void closeSearch(boolean notify) {
		if (!mSearchOpen) {
			return;
		}
		mSearchOpen = false;
		hideKeyboard();
		mMenuDrawable.setProgress(0f);
		mSearch.setVisibility(GONE);
		mResultList.setVisibility(GONE);
		updateLogo();
		updateButtons();
		if (notify && mSearchListener != null) {
			mSearchListener.onSearchClosed();
		}
	}

	private void search(String searchTerm, Object extra) {
		setSearchString(searchTerm);
		if (mSearchListener != null) {
			mSearchListener.onSearch(searchTerm, extra);
		}
		closeSearch(true);
	}

	private void startVoiceRecognition() {
		if (mVoiceFragment == null || !mVoiceFragment.isAdded()) {
			return;
		}
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
				.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		try {
			mVoiceFragment.startActivityForResult(intent, VOICE_RECOGNITION_CODE);
		} catch (ActivityNotFoundException e) {
			mMic.setVisibility(GONE);
		}
	}

	private boolean isVoiceRecognitionAvailable() {
		if (mVoiceFragment == null) {
			return false;
		}
		PackageManager packageManager = getContext().getPackageManager();
		return !packageManager.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
	}

	private void updateButtons() {
		boolean hasText = mSearch.length() > 0;
		mClear.setVisibility(mSearchOpen && hasText ? VISIBLE : GONE);
		mMic.setVisibility(!hasText && isVoiceRecognitionAvailable() ? VISIBLE : GONE);
	}

	private void updateLogo() {
		String text = getSearchText();
		mLogo.setText(text.isEmpty() ? mLogoText : text);
		mLogo.setTextColor(text.isEmpty() ? Color.GRAY : Color.BLACK);
	}

	private void hideKeyboard() {
		InputMethodManager imm = inputMethodManager();
		if (imm != null) {
			imm.hideSoftInputFromWindow(mSearch.getWindowToken(), 0);
		}
		mSearch.clearFocus();
	}

	private InputMethodManager inputMethodManager() {
		return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/**
	 * Center of the reveal circle in this view's coordinates: the menu item's center when it is
	 * on screen, otherwise the right end of the bar.
	 */
	private int[] circleCenter(int menuItemId, Activity activity) {
		int[] center = {getWidth() - dp(28), dp(28)};
		View item = menuItemId != 0 && activity != null ? activity.findViewById(menuItemId) : null;
		if (item != null && item.isShown()) {
			int[] itemLocation = new int[2];
			int[] ownLocation = new int[2];
			item.getLocationOnScreen(itemLocation);
			getLocationOnScreen(ownLocation);
			center[0] = itemLocation[0] - ownLocation[0] + item.getWidth() / 2;
			center[1] = itemLocation[1] - ownLocation[1] + item.getHeight() / 2;
		}
		return center;
	}

	private ImageView button(android.graphics.drawable.Drawable drawable, String description) {
		ImageView button = new ImageView(getContext());
		button.setImageDrawable(drawable);
		button.setContentDescription(description);
		button.setScaleType(ImageView.ScaleType.CENTER);
		button.setLayoutParams(new LayoutParams(dp(48), dp(48)));
		return button;
	}

	private int dp(int value) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
				getResources().getDisplayMetrics()));
	}

	private final class ResultAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return mShownResults.size();
		}

		@Override
		public SearchResult getItem(int position) {
			return mShownResults.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Row row = convertView instanceof Row ? (Row) convertView : new Row(parent.getContext());
			row.bind(getItem(position));
			return row;
		}
	}

	private final class Row extends LinearLayout {
		private final ImageView mIcon;
		private final TextView mTitle;
		private final TextView mSubtitle;

		Row(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setGravity(Gravity.CENTER_VERTICAL);
			setMinimumHeight(dp(48));
			setPadding(dp(16), dp(8), dp(16), dp(8));

			mIcon = new ImageView(context);
			LayoutParams iconParams = new LayoutParams(dp(24), dp(24));
			iconParams.setMarginEnd(dp(16));
			addView(mIcon, iconParams);

			LinearLayout texts = new LinearLayout(context);
			texts.setOrientation(VERTICAL);
			mTitle = new TextView(context);
			mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			mTitle.setTextColor(Color.BLACK);
			mTitle.setSingleLine(true);
			mTitle.setEllipsize(TextUtils.TruncateAt.END);
			mSubtitle = new TextView(context);
			mSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
			mSubtitle.setTextColor(Color.GRAY);
			mSubtitle.setSingleLine(true);
			mSubtitle.setEllipsize(TextUtils.TruncateAt.END);
			texts.addView(mTitle);
			texts.addView(mSubtitle);
			addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
		}

		void bind(SearchResult result) {
			mIcon.setImageDrawable(result.icon);
			mIcon.setVisibility(result.icon != null ? VISIBLE : INVISIBLE);
			mTitle.setText(result.title);
			mSubtitle.setText(result.subtitle);
			mSubtitle.setVisibility(TextUtils.isEmpty(result.subtitle) ? GONE : VISIBLE);
		}
	}
}
