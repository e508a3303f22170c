/*
 * Hosts the form for creating or editing a classified listing: type, title, description, price
 * with currency, category and subcategory, address and phone switches, and up to nine images. On
 * start it either fetches the passed listing's full detail or goes straight to loading categories
 * and currencies, and each reactive backend call answers through a field subscriber that fills the
 * matching dialog fragment and label. Saving goes through a login check, input validation and a
 * multipart submit. A backend error code of 2005 hands control to the billing manager, whose
 * states lead to a purchase, a backend report and a consume, and a successful consume resends the
 * submit. A successful submit ends in finishThisPage, which moves on to the detail or profile
 * screen.
 */
package com.zenlalia.gui.classifieds.newedit;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.text.HtmlCompat;

import at.norvatix.a3utilities.A3SoftInput;
import at.norvatix.inappreview.InAppReviewManager;

import com.android.billingclient.api.ProductDetails;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.billing.BillingPurchase;
import com.zenlalia.billing.BillingSkuDetail;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.listener.TwoDigitsAfterCommaTextWatcher;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.FileUtils;
import com.zenlalia.classes.utils.IntentUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.FilterItem;
import com.zenlalia.entities.ScamInfo;
import com.zenlalia.entities.ScamInfoResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.classifieds.CategorySuggestion;
import com.zenlalia.entities.classifieds.CategorySuggestionsResult;
import com.zenlalia.entities.classifieds.Classified;
import com.zenlalia.entities.classifieds.ClassifiedsDetailResult;
import com.zenlalia.entities.classifieds.CurrencyFilterItemResultList;
import com.zenlalia.entities.request.ClassifiedCategorySuggestionRequest;
import com.zenlalia.entities.request.ClassifiedsCategoryRequest;
import com.zenlalia.entities.request.ClassifiedsEditRequest;
import com.zenlalia.entities.request.PurchaseRequest;
import com.zenlalia.entities.request.SubmitClassifiedItemRequest;
import com.zenlalia.entities.video.CategoryFilterItemResultList;
import com.zenlalia.features.billing.BillingManager;
import com.zenlalia.gui.account.activities.FormNotValidException;
import com.zenlalia.gui.all.activities.ZenlaliaBaseActivityNew;
import com.zenlalia.gui.all.custom.ImageChooserLayout;
import com.zenlalia.gui.all.dialogs.CategorySuggestionsDialogFragment;
import com.zenlalia.gui.all.dialogs.FilterItemDialogFragment;
import com.zenlalia.gui.all.dialogs.SimpleTextDialogFragment;
import com.zenlalia.gui.classifieds.detail.ClassifiedDetailActivity;
import com.zenlalia.gui.classifieds.myclassifieds.MyClassifiedsListActivity;
import com.zenlalia.gui.classifieds.newedit.dialogs.CommercialCreditDialogFragment;
import com.zenlalia.gui.classifieds.newedit.presenter.FacebookStoryContract;
import com.zenlalia.gui.classifieds.newedit.presenter.FacebookStoryPresenter;
import com.zenlalia.gui.classifieds.newedit.vh.NewEditClassifiedItemActivityViewHolder;
import com.zenlalia.preferences.FacebookPreferences;
import com.zenlalia.widget.StackWidgetProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import timber.log.Timber;

/**
 * Also acts as the story contract's view so the presenter can call back into validation and
 * finishing. The listeners and subscribers below are final fields built with the instance, but
 * most of them reach mViewHolder or the dialog fragments, which exist only after onCreate and
 * setup have run.
 */
@SuppressWarnings("ResultOfMethodCallIgnored")
public class NewEditClassifiedItemActivity extends ZenlaliaBaseActivityNew
        implements ActivityCompat.OnRequestPermissionsResultCallback, FacebookStoryContract.View {

    private static final String TAG = NewEditClassifiedItemActivity.class.getSimpleName();

    /**
     * Passed when the image chooser asks for the camera permission; onRequestPermissionsResult
     * does not compare request codes and applies every result to the permission banner.
     */
    public static final int PERMISSION_REQUEST_CODE = 4;

    /**
     * Wait before presetting images into the chooser, used for shared images in setup and for the
     * edited listing's images in presetClassifiedValues.
     */
    public static final int DELAY_MILLIS = 500;

    /**
     * Image slot indices for the nine multipart parts in sendClassifiedItemToBackend; POSITION_0
     * also picks the first grant result and the first subcategory.
     */
    public static final int POSITION_0 = 0;
    public static final int POSITION_1 = 1;
    public static final int POSITION_2 = 2;
    public static final int POSITION_3 = 3;
    public static final int POSITION_4 = 4;
    public static final int POSITION_5 = 5;
    public static final int POSITION_6 = 6;
    public static final int POSITION_7 = 7;
    public static final int POSITION_8 = 8;

    /**
     * Caps both the chooser layout and the list of shared images, and matches the nine slots
     * POSITION_0 through POSITION_8.
     */
    public static final int MAX_IMAGE_COUNT = 9;
    private final InAppReviewManager inAppReviewManager = new InAppReviewManager();
    /**
     * Listing passed in the intent, or null for a blank form; in edit mode it is replaced by the
     * backend's detail once that arrives.
     */
    private Classified mClassifiedItem;
    /**
     * Read with a default of true. When false the submit carries the listing ID; when true the
     * submit has no ID, even if a listing was passed to pre-fill the form.
     */
    private boolean mCreateNew;
    private boolean mFromMyClassifieds;
    private NewEditClassifiedItemActivityViewHolder mViewHolder;
    private FilterItem mSelectedCategory;
    private FilterItem mSelectedSubcategory;
    private FilterItem mSelectedCurrency;
    /**
     * True whenever a listing was passed, independent of mCreateNew; both flags together pick the
     * screen title and whether images count as changed.
     */
    private boolean mIsEditMode;
    private ClassifiedsCategoryRequest mCategoryRequest;
    private ClassifiedsCategoryRequest mSubCategoryRequest;
    private CallbackManager mCallbackManager;
    private FacebookStoryPresenter mFacebookStoryPresenter;
    private boolean mOpenEmailCheck;
    private ApiMethods mApiMethods;
    private List<FilterItem> mCurrencyItems;
    private List<FilterItem> mCategoryItems;
    private List<FilterItem> mSubcategoryItems;
    /**
     * Subcategory from a tapped suggestion, applied once by setupSubCategories after the new list
     * arrives and then cleared there.
     */
    private FilterItem mPreselectSubCategoryItem;
    /**
     * Suggestions fetched for the current title. The title watcher clears it on every edit; while
     * it is set, a tap on the category row opens the full category dialog rather than fetching
     * suggestions again.
     */
    private List<CategorySuggestion> mLastLoadedSuggestions;
    /**
     * Stays true until the user taps the category or subcategory row; while it is true in edit
     * mode, setupCategories and setupSubCategories select the listing's own category and
     * subcategory.
     */
    private boolean mIsInitialCategoryLoading = true;
    /**
     * Keeps setupCategories from opening the category dialog on the first load of a blank form;
     * any later load without a selection opens it.
     */
    private boolean mIsFirstLoading = true;
    private BillingManager mBillingManager;
    /**
     * Product shown in the purchase dialog, kept so handleBuyClicked can start the purchase flow
     * for exactly that product.
     */
    private BillingSkuDetail classifiedIapProduct;
    private MenuItem menuSave;
    /**
     * Images shared into the activity through the intent; created at the top of onCreate because
     * the send handlers append to it before setup runs.
     */
    private List<Uri> mUrisList;
    /**
     * Shows the warning panel only when the backend's show flag equals 1; on any error the panel
     * simply stays in its layout state.
     */
    private final MySingleSubscriber<ScamInfoResult> mScamInfoSubscriber = new MySingleSubscriber<ScamInfoResult>() {
        @Override
        public void success(ScamInfoResult scamInfoResult) {
            ScamInfo scamInfo = scamInfoResult.getScamInfo();

            if (scamInfo.getShowInfo() == 1) {
                String header = scamInfo.getHeader();
                String text = scamInfo.getText();

                mViewHolder.tvSpamTitle.setText(HtmlCompat.fromHtml(header, HtmlCompat.FROM_HTML_MODE_LEGACY));
                mViewHolder.tvSpamDescription.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY));
                mViewHolder.vgSpam.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void error(Throwable e) {
        }

        @Override
        public void backendError(BaseResult baseResult) {
        }
    };
    private FilterItemDialogFragment mCurrencyDialogFragment;
    private FilterItemDialogFragment mCategoryDialogFragment;
    private FilterItemDialogFragment mSubCategoryDialogFragment;
    /**
     * The save button and the save menu item both end in saveClassified.
     */
    private final View.OnClickListener mOnSaveClickListener = v -> saveClassified();
    /**
     * A successful login stores the token and restarts the whole save; cancel and error only
     * explain the permission in a dialog.
     */
    private final FacebookCallback<LoginResult> mFbLoginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            AccessToken.setCurrentAccessToken(loginResult.getAccessToken());
            saveClassified();
        }

        @Override
        public void onCancel() {
            showFacebookPermissionDialog();
        }

        @Override
        public void onError(FacebookException e) {
            showFacebookPermissionDialog();
        }
    };

    /**
     * Every error path here re-enables the save controls except the 2005 branch, which leaves them
     * disabled while billing runs; the purchase dialog's cancel re-enables them.
     */
    private final MySingleSubscriber<ClassifiedsDetailResult> mSubmitCallback = new MySingleSubscriber<ClassifiedsDetailResult>() {
        @Override
        public void success(ClassifiedsDetailResult clasifiedsDetailResult) {
            handleSubmitResult(clasifiedsDetailResult);
        }

        @Override
        public void error(Throwable t) {
            dismissProgressDialog();
            DialogUtils.showConnectionErrorDialog(NewEditClassifiedItemActivity.this);
            setSaveMenuStates(true);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            // A product ID in the response wins; only when it is missing or empty is the fallback
            // chosen from the user's commercial flag.
            if (baseResult.getErrorCode() == 2005) {
                // Open IAP if user has not enough credit
                String skuId;
                if (baseResult.getPurchaseProduct() != null && !TextUtils.isEmpty(baseResult.getPurchaseProduct().getID())) {
                    skuId = baseResult.getPurchaseProduct().getID();
                } else {
                    if (ZenlaliaApplication.get().getLoggedInUser().isCommercialUser()) {
                        skuId = "com.zenlalia.iap.commercial.classified";
                    } else {
                        skuId = "com.zenlalia.iap.classified";
                    }
                }
                // If a purchase of the same product is still unconsumed, it is reported to the
                // backend right away; otherwise the product details are queried and the
                // SkuDetailsLoaded state in initBilling opens the purchase dialog.
                BillingPurchase purchase = mBillingManager.getUnconsumedItemPurchase();
                if (purchase != null && purchase.getSkuID().equals(skuId)) {
                    // There is an unconsumed purchase, consume the item directly
                    consumeItemOnBackend();
                } else {
                    List<String> skuList = new ArrayList<>();
                    skuList.add(skuId);
                    mBillingManager.querySkuDetails(skuList);
                    Timber.e("Billing - no sku detail available");
                }
            } else {
                DialogUtils.showErrorDialog(NewEditClassifiedItemActivity.this, baseResult);
                setSaveMenuStates(true);
            }
        }
    };
    /**
     * Buy starts the store's purchase flow for classifiedIapProduct; cancel only re-enables
     * saving, so the listing stays unsent.
     */
    private final DialogInterface.OnClickListener mOnBuyClickListener = (dialog, which) -> handleBuyClicked();
    private final DialogInterface.OnClickListener mOnCancelClickListener = (dialog, which) -> setSaveMenuStates(true);
    /**
     * On success the form is filled from the fetched detail, and presetClassifiedValues then
     * starts category and currency loading with this listing's values.
     */
    private final MySingleSubscriber<ClassifiedsDetailResult> mClassifiedsDetailSubscriber = new MySingleSubscriber<ClassifiedsDetailResult>() {
        @Override
        public void success(ClassifiedsDetailResult classifiedsDetailResult) {
            dismissProgressDialog();
            mClassifiedItem = classifiedsDetailResult.getClassified();
            presetClassifiedValues();
        }

        @Override
        public void error(Throwable e) {
            DialogUtils.showConnectionErrorDialog(NewEditClassifiedItemActivity.this);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            DialogUtils.showErrorDialog(NewEditClassifiedItemActivity.this, baseResult);
        }
    };
    /**
     * Both failure paths hide the price spinner and show the filter error text in the currency
     * label.
     */
    private final MySingleSubscriber<CurrencyFilterItemResultList> mCurrencySubscriber = new MySingleSubscriber<CurrencyFilterItemResultList>() {
        @Override
        public void success(CurrencyFilterItemResultList currencyFilterItemResultList) {
            mViewHolder.progressPrice.setVisibility(View.GONE);
            setupCurrencies(currencyFilterItemResultList.getCurrencies());
        }

        @Override
        public void error(Throwable e) {
            showCurrencyLoadingError();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            showCurrencyLoadingError();
        }
    };
    /**
     * A backend error falls back to the full category dialog instead of suggestions.
     */
    private final MySingleSubscriber<CategorySuggestionsResult> mSuggestionsResultSubscriber = new MySingleSubscriber<CategorySuggestionsResult>() {
        @Override
        public void success(CategorySuggestionsResult categorySuggestionsResult) {
            handleSuggestionsResult(categorySuggestionsResult);
        }

        @Override
        public void error(Throwable t) {
            DialogUtils.showConnectionErrorDialog(NewEditClassifiedItemActivity.this);
        }

        @Override
        public void backendError(BaseResult baseResult) {
            dismissProgressDialog();
            showCategoryDialog();
        }
    };
    /**
     * Choosing a suggestion selects its category in the dialog, remembers its subcategory for
     * preselection and empties the subcategory list, so startSubCategoryLoading fetches the list
     * for the new parent. A suggestion without a category does nothing.
     */
    private final CategorySuggestionsDialogFragment.SuggestionCallback mSuggestionDialogCallback = new CategorySuggestionsDialogFragment.SuggestionCallback() {
        @Override
        public void onSuggestionClicked(CategorySuggestion suggestion) {
            FilterItem category = suggestion.getCategory();
            if (category != null) {
                if (suggestion.getSubCategory() != null) {
                    mPreselectSubCategoryItem = suggestion.getSubCategory();
                }
                mCategoryDialogFragment.setSelectedItem(category);
                mViewHolder.tvSelectedCategory.setText(mCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
                mSubCategoryDialogFragment.setFilterItems(null);
                startSubCategoryLoading();
            }
        }

        @Override
        public void onChooseOtherClicked() {
            showCategoryDialog();
        }
    };
    /**
     * Any title edit drops the cached suggestions so the next category tap asks again for the new
     * title.
     */
    private final TextWatcher mTitleTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            mLastLoadedSuggestions = null;
        }
    };
    /**
     * onImagesPrepared closes the progress dialog opened before presetting shared images. A
     * missing permission marks the banner and requests the camera permission.
     */
    private final ImageChooserLayout.ImageChooserLayoutListener mImageChooserLayoutListener = new ImageChooserLayout.ImageChooserLayoutListener() {
        @Override
        public void onImagesPrepared() {
            dismissProgressDialog();
        }

        @Override
        public void onMissingPermission() {
            mViewHolder.vgMissingPermission.updatePermissionStatus(false);
            String[] permissions = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(NewEditClassifiedItemActivity.this,
                    permissions, PERMISSION_REQUEST_CODE);
        }
    };
    /**
     * Tapping the search label checks the switch and the sell label unchecks it; checked means a
     * search listing, which also changes the title hint and lifts the image requirement in
     * checkInput.
     */
    private final View.OnClickListener mOnTypeClickListener = v -> mViewHolder.switchType.setChecked(v.getId() == R.id.tvSearch);
    private final CompoundButton.OnCheckedChangeListener mOnTypeChangeListener = (buttonView, isChecked) -> {
        int hintResId = isChecked ? R.string.classifieds_new_hint_search : R.string.classifieds_new_hint_sell;
        mViewHolder.etTitle.setHint(getString(hintResId));
    };
    private final MySingleSubscriber<CategoryFilterItemResultList> mSubCategoriesSubscriber = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList categoryFilterItemResultList) {
            setupSubCategories(categoryFilterItemResultList.getCategories());
        }

        @Override
        public void error(Throwable e) {
            showSubCategoriesLoadingError();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            showSubCategoriesLoadingError();
        }
    };
    private final MySingleSubscriber<CategoryFilterItemResultList> mCategoriesSubscriber = new MySingleSubscriber<CategoryFilterItemResultList>() {
        @Override
        public void success(CategoryFilterItemResultList categoryFilterItemResultList) {
            mViewHolder.progressCategories.setVisibility(View.GONE);
            mViewHolder.tvSelectedCategory.setVisibility(View.VISIBLE);
            setupCategories(categoryFilterItemResultList.getCategories());
        }

        @Override
        public void error(Throwable e) {
            showCategoriesLoadingError();
        }

        @Override
        public void backendError(BaseResult baseResult) {
            showCategoriesLoadingError();
        }
    };
    /**
     * The currency label and the price hint both show the selected item's ID, not its name.
     */
    private final DialogInterface.OnClickListener mOnCurrencySelectedClickListener = (dialog, which) -> {
        mSelectedCurrency = mCurrencyDialogFragment.getSelectedFilterItemOrDefault();
        if (mSelectedCurrency == null) return;
        mViewHolder.tvPriceLabel.setText(mSelectedCurrency.getID());
        setupPrice(mCurrencyDialogFragment.getSelectedFilterItemOrNull().getID());
    };
    private final DialogInterface.OnClickListener mOnCategorySelectedClickListener = (dialog, which) -> handleCategorySelected();
    private final View.OnClickListener mOnPriceLabelClickListener = v -> showCurrencyDialog();
    private final View.OnClickListener mOnCategoryClickListener = this::handleCategoryClicked;
    /**
     * Subcategory choice only updates the stored selection and the label; nothing is reloaded.
     */
    private final DialogInterface.OnClickListener mOnSubCategorySelectedClickListener = (dialog, which) -> {
        mSelectedSubcategory = mSubCategoryDialogFragment.getSelectedFilterItemOrDefault();
        if (mSelectedSubcategory == null) return;
        mViewHolder.tvSelectedSubCategory.setText(mSelectedSubcategory.getName());
    };

    /**
     * Keys must match those read in setup; a launch without extras, such as a share intent, gets
     * no listing, createNew true and the list flag false.
     */
    public static Intent newIntent(Context context, Classified newItem, boolean createNew, boolean fromToMyClassifiedList) {
        Intent intent = new Intent(context, NewEditClassifiedItemActivity.class);
        intent.putExtra("item", newItem);
        intent.putExtra("createNew", createNew);
        intent.putExtra("fromToMyClassifiedList", fromToMyClassifiedList);
        return intent;
    }

    /**
     * The API and the URI list are set up before the share handlers read the intent, and restored
     * selections and cached lists are read before setup so initDialogFragments can seed the
     * dialogs and loading can skip the network.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mUrisList = new ArrayList<>();
        mApiMethods = ApiHelper.getZenlaliaApi();
        handleSendImage(getIntent());
        handleSendMultipleImages(getIntent());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_classified);
        mViewHolder = new NewEditClassifiedItemActivityViewHolder(this);
        if (savedInstanceState != null) {
            mSelectedCategory = savedInstanceState.getParcelable("selectedCategory");
            mSelectedSubcategory = savedInstanceState.getParcelable("selectedSubcategory");
            mSelectedCurrency = savedInstanceState.getParcelable("selectedCurrency");
            mCategoryItems = savedInstanceState.getParcelableArrayList("categoryItems");
            mSubcategoryItems = savedInstanceState.getParcelableArrayList("subcategoryItems");
            mCurrencyItems = savedInstanceState.getParcelableArrayList("currencyItems");
        }
        setup();
    }

    /**
     * Order matters: the billing manager must exist before initBilling subscribes, intent extras
     * set the edit flags before loading starts, and startLoading runs last, after dialogs and
     * requests exist. Shared images are preset after DELAY_MILLIS and marked as changed.
     */
    private void setup() {

        mBillingManager = new BillingManager(this);

        enableHomeAsUp(mViewHolder.toolbar);
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, mFbLoginCallback);
        mFacebookStoryPresenter = new FacebookStoryPresenter(this, new FacebookPreferences(this));


        initBilling();

        mClassifiedItem = getIntent().getParcelableExtra("item");
        mCreateNew = getIntent().getBooleanExtra("createNew", true);
        mFromMyClassifieds = getIntent().getBooleanExtra("fromToMyClassifiedList", false);
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this,
                mCreateNew ? AppConstants.Firebase.Screens.CLASSIFIEDS_DETAIL_ADD : AppConstants.Firebase.Screens.CLASSIFIEDS_DETAIL_EDIT, null);

        mIsEditMode = mClassifiedItem != null;

        mViewHolder.etPrice.addTextChangedListener(new TwoDigitsAfterCommaTextWatcher(mViewHolder.etPrice));
        mViewHolder.etTitle.addTextChangedListener(mTitleTextWatcher);
        mViewHolder.btSave.setOnClickListener(mOnSaveClickListener);
        mViewHolder.imageChooserLayout.setImageChooserLayoutListener(mImageChooserLayoutListener);

        initImageChooser();
        initDialogFragments();
        initRequests();
        setupHints();
        initSpamTextInfo();
        setupTypeSwitch();
        setupPermissions();
        startLoading();

        if (mUrisList != null && !mUrisList.isEmpty()) {
            ZenlaliaApplication.get().getAnalyticsManager().trackEvent("PLATFORM_SHARING", "Kleinanzeigen", mUrisList.size() + " Fotos geshared");

            mViewHolder.imageChooserLayout.postDelayed(() -> {
                showProgressDialog();
                // shared photos are new to the classified, so they are sent on save
                mViewHolder.imageChooserLayout.setImagesChanged(true);
                mViewHolder.imageChooserLayout.presetImagesFromUriList(mUrisList);
            }, DELAY_MILLIS);
        }
    }

    /**
     * Fetched once per creation in the device language; the result only fills and shows the
     * warning panel.
     */
    private void initSpamTextInfo() {
        mApiMethods.getScamInfo(LanguageUtils.getLanguageCode())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(mScamInfoSubscriber);
    }

    /**
     * Subscribes before setupBilling so the first Connected state is seen. Connected queries
     * existing purchases, SkuDetailsLoaded opens the purchase dialog, ReadyToConsume reports the
     * purchase to the backend and ConsumeSuccess resends the listing; other states are ignored.
     */
    private void initBilling() {
        mBillingManager.getBillingState().subscribe(billingState -> {
            switch (billingState) {
                case Connected:
                    mBillingManager.queryPurchases();
                    break;
                case SkuDetailsLoaded:
                    List<BillingSkuDetail> skuDetails = mBillingManager.getProductDetailsList();
                    showPrefetchSkuDetailsCompleted(skuDetails);
                    break;
                case ReadyToConsume:
                    consumeItemOnBackend();
                    break;
                case ConsumeSuccess:
                    showConsumeSuccess();
                    break;
            }
        });

        mBillingManager.setupBilling();
    }

    /**
     * Adds one shared image; it is dropped once the list already holds MAX_IMAGE_COUNT entries.
     */
    void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
            if (mUrisList.size() == MAX_IMAGE_COUNT) {
                return;
            }
            mUrisList.add(imageUri);
        }
    }


    /**
     * Appends shared images in order and stops at the cap; for example, twelve shared images keep
     * only the first nine.
     */
    void handleSendMultipleImages(Intent intent) {
        ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (imageUris != null) {
            for (Uri imageUri : imageUris) {
                if (mUrisList.size() == MAX_IMAGE_COUNT) {
                    return;
                }
                mUrisList.add(imageUri);
            }
        }
    }

    /**
     * Edit mode clears mIsFirstLoading because category loading only starts after the detail
     * arrives, and a later load without a selection should then open the dialog.
     */
    private void startLoading() {
        if (mIsEditMode) {
            mIsFirstLoading = false;
            loadClassifiedsDetailForEditing();
        } else {
            mIsFirstLoading = true;
            startCategoryLoading();
            startCurrencyLoading();
        }
    }

    private void initImageChooser() {
        mViewHolder.imageChooserLayout.setActivity(this);
        mViewHolder.imageChooserLayout.setMaxImagesCount(MAX_IMAGE_COUNT);
    }

    /**
     * Dialogs are seeded with any restored lists so hasItems is already true after recreation.
     * Category and subcategory rows share one click listener that tells them apart by view ID.
     */
    private void initDialogFragments() {
        mCurrencyDialogFragment = FilterItemDialogFragment.newInstance();
        mCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mSubCategoryDialogFragment = FilterItemDialogFragment.newInstance();
        mCurrencyDialogFragment.setOnClickListener(mOnCurrencySelectedClickListener);
        mCategoryDialogFragment.setOnClickListener(mOnCategorySelectedClickListener);
        mSubCategoryDialogFragment.setOnClickListener(mOnSubCategorySelectedClickListener);

        // Start without a preselected category or subcategory
        mCategoryDialogFragment.resetSelectedItem();
        mSubCategoryDialogFragment.resetSelectedItem();
        mViewHolder.tvPriceLabel.setOnClickListener(mOnPriceLabelClickListener);
        mViewHolder.llCategory.setOnClickListener(mOnCategoryClickListener);
        mViewHolder.llSubCategory.setOnClickListener(mOnCategoryClickListener);

        mCurrencyDialogFragment.setFilterItems(mCurrencyItems);
        mCategoryDialogFragment.setFilterItems(mCategoryItems);
        mSubCategoryDialogFragment.setFilterItems(mSubcategoryItems);
    }

    /**
     * Separate requests because the subcategory request later gets a parent ID in
     * startSubCategoryLoading while the category request keeps none.
     */
    private void initRequests() {
        mCategoryRequest = new ClassifiedsCategoryRequest();
        mSubCategoryRequest = new ClassifiedsCategoryRequest();
        mCategoryRequest.setActivityOnly(false);
        mSubCategoryRequest.setActivityOnly(false);
    }

    private void setupHints() {
        mViewHolder.etDescription.setHint(getString(R.string.classifieds_new_description_hint));
        mViewHolder.etTitle.setHint(getString(R.string.classifieds_new_hint_sell));
    }

    private void setupTypeSwitch() {
        mViewHolder.switchType.setOnCheckedChangeListener(mOnTypeChangeListener);
        mViewHolder.tvSearch.setOnClickListener(mOnTypeClickListener);
        mViewHolder.tvSell.setOnClickListener(mOnTypeClickListener);
    }

    /**
     * Uses the passed listing's ID; the progress dialog is closed by the detail subscriber.
     */
    private void loadClassifiedsDetailForEditing() {
        showProgressDialog();
        ClassifiedsEditRequest request = new ClassifiedsEditRequest();
        request.setClassifiedsID(mClassifiedItem.getID());
        getApiMethods().getClassifiedsDetailForEditing(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mClassifiedsDetailSubscriber);
    }

    /**
     * A cached list is reused without a network call; both paths end in setupCategories, which
     * hides the spinner again.
     */
    private void startCategoryLoading() {
        mViewHolder.tvSelectedCategory.setVisibility(View.GONE);
        mViewHolder.progressCategories.setVisibility(View.VISIBLE);
        if (mCategoryDialogFragment.hasItems()) {
            setupCategories(mCategoryDialogFragment.getFilterItems());
        } else {
            getApiMethods().getCategoryClassified(mCategoryRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mCategoriesSubscriber);
        }
    }

    /**
     * Same caching as categories; both paths end in setupCurrencies.
     */
    private void startCurrencyLoading() {
        mViewHolder.progressPrice.setVisibility(View.VISIBLE);
        if (mCurrencyDialogFragment.hasItems()) {
            setupCurrencies(mCurrencyDialogFragment.getFilterItems());
        } else {
            getApiMethods().getCurrenciesClassified(LanguageUtils.getLanguageCode())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mCurrencySubscriber);
        }
    }

    /**
     * The banner starts in the granted state; only the chooser's missing-permission callback or a
     * permission result changes it.
     */
    private void setupPermissions() {
        mViewHolder.vgMissingPermission.setPermissionText(R.string.permission_storage_new_classifieds_text);
        mViewHolder.vgMissingPermission.updatePermissionStatus(true);
    }

    /**
     * Shows the phone row only to commercial users; when nobody is logged in the row keeps its
     * layout visibility.
     */
    private void setupPhoneNumberCheckbox() {
        if (ZenlaliaApplication.get().isLoggedIn()) {
            boolean isCommercialUser = ZenlaliaApplication.get().getLoggedInUser().isCommercialUser();
            mViewHolder.vgPhoneNumber.setVisibility(isCommercialUser ? View.VISIBLE : View.GONE);
        }
    }

    private void setupPrice(String currencyText) {
        final String hint = getString(R.string.classifieds_new_price_title, currencyText);
        mViewHolder.etPrice.setHint(hint);
    }

    /**
     * The menu item is kept so setSaveMenuStates can toggle it; before the menu exists it is null
     * and only the button changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_new_classified, menu);
        menuSave = menu.findItem(R.id.menuSave);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            saveClassified();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without a logged-in user the email check opens and the flag makes onResume retry the save on
     * return. Otherwise both save controls are disabled to block a second submit until a result
     * re-enables them.
     */
    private void saveClassified() {
        if (ZenlaliaApplication.get().getLoggedInUser() == null) {
            IntentUtils.openEmailCheckActivity(this);
            mOpenEmailCheck = true;
            return;
        }
        setSaveMenuStates(false);
        mFacebookStoryPresenter.setAutoShareValue(false);
        doInputChecks();
    }

    private void setSaveMenuStates(boolean isEnabled) {
        mViewHolder.btSave.setEnabled(isEnabled);
        if (menuSave != null) menuSave.setEnabled(isEnabled);
    }

    /**
     * The keyboard is hidden first; a validation failure, already shown as a dialog by checkInput,
     * only re-enables saving.
     */
    private void doInputChecks() {
        A3SoftInput.hide(this);
        try {
            checkInput();
            sendClassifiedItemToBackend();
        } catch (FormNotValidException e) {
            Timber.e(e);
            setSaveMenuStates(true);
        }
    }

    /**
     * The chooser layout and billing connection are released before the base class runs.
     */
    @Override
    protected void onDestroy() {
        mViewHolder.imageChooserLayout.onDestroy();
        mBillingManager.tearDownBilling();
        super.onDestroy();
    }

    private void showFacebookPermissionDialog() {
        SimpleTextDialogFragment
                .getFragmentInstance(R.string.dialog_new_classifieds_facebook_permission_title,
                        R.string.dialog_new_classifieds_facebook_permission_text)
                .show(getSupportFragmentManager(), "dialog_facebook");
    }

    /**
     * Checks run in order and the first failure shows its dialog and throws. Images are required
     * only for sell listings: a search listing with no images and the title "Bike" passes the
     * first check.
     */
    private void checkInput() throws FormNotValidException {
        if (!mViewHolder.switchType.isChecked() && mViewHolder.imageChooserLayout.getImagesItemViews().isEmpty()) {
            DialogUtils.showErrorDialog(this, R.string.classifieds_new_error_images_count_title, R.string.classifieds_new_error_images_count_text);
            throw new FormNotValidException();
        }

        if (TextUtils.isEmpty(mViewHolder.etTitle.getText())) {
            DialogUtils.showErrorDialog(this, R.string.classifieds_new_error_title_title, R.string.classifieds_new_error_title_text);
            mViewHolder.etTitle.requestFocus();
            A3SoftInput.show(mViewHolder.etTitle);
            throw new FormNotValidException();
        }

        if (TextUtils.isEmpty(mViewHolder.etDescription.getText())) {
            DialogUtils.showErrorDialog(this, R.string.classifieds_new_error_description_title, R.string.classifieds_new_error_description_text);
            mViewHolder.etDescription.requestFocus();
            A3SoftInput.show(mViewHolder.etDescription);
            throw new FormNotValidException();
        }

        if (mCategoryDialogFragment.getSelectedFilterItemOrNull() == null) {
            DialogUtils.showErrorDialog(this, R.string.classifieds_new_error_category_title, R.string.classifieds_new_error_category_text);
            throw new FormNotValidException();
        }

        if (mSubCategoryDialogFragment.getSelectedFilterItemOrNull() == null) {
            DialogUtils.showErrorDialog(this, R.string.classifieds_new_error_subcategory_title, R.string.classifieds_new_error_subcategory_text);
            throw new FormNotValidException();
        }
    }

    /**
     * Needs a logged-in user and a selected subcategory and currency, which the save path
     * guarantees through saveClassified and checkInput. The price is sent as the raw field text.
     */
    private void sendClassifiedItemToBackend() {
        showProgressDialog();
        UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        SubmitClassifiedItemRequest request = new SubmitClassifiedItemRequest();
        request.setEmail(loggedInUser.getEmail());
        request.setPassword(loggedInUser.getPassword());
        request.setTitle(mViewHolder.etTitle.getText().toString());
        request.setDescription(mViewHolder.etDescription.getText().toString());
        request.setShowAddress(mViewHolder.switchAddress.isChecked());
        // Commercial users always send the phone as shown, whatever the switch says.
        if (loggedInUser.isCommercialUser()) {
            request.setShowPhone(true);
        } else {
            request.setShowPhone(mViewHolder.switchPhone.isChecked());
        }
        request.setPrice(mViewHolder.etPrice.getText().toString());
        request.setType(mViewHolder.switchType.isChecked());
        request.setSubcategoryID(mSubCategoryDialogFragment.getSelectedFilterItemOrNull().getID());
        // Only an existing listing being edited sends its ID, so a form pre-filled with createNew
        // true is stored as a new listing.
        if (!mCreateNew) {
            request.setClassifiedItemID(mClassifiedItem.getID());
        }

        // When images are unchanged no image parts are added at all, and the flag tells the
        // backend to keep the stored ones.
        boolean hasImagesChanged = mViewHolder.imageChooserLayout.hasImagesChanged();
        request.setImagesChanged(hasImagesChanged);
        request.setCurrency(mCurrencyDialogFragment.getSelectedFilterItemOrDefault().getID());

        MultipartBody.Builder partMapParams = request.getPartMapParams();

        // One attempt per slot; an empty slot adds nothing, so two images produce parts image0 and
        // image1 only.
        addFormData(partMapParams, hasImagesChanged, POSITION_0, "image0", "image0.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_1, "image1", "image1.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_2, "image2", "image2.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_3, "image3", "image3.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_4, "image4", "image4.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_5, "image5", "image5.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_6, "image6", "image6.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_7, "image7", "image7.jpg");
        addFormData(partMapParams, hasImagesChanged, POSITION_8, "image8", "image8.jpg");

        getApiMethods().submitClassifiedItem(partMapParams.build())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSubmitCallback);
    }

    /**
     * A part is added only when images changed and the chooser has a file at that slot.
     */
    private void addFormData(MultipartBody.Builder builder, boolean hasImagesChanged,
                             int position, String key, String fileName) {
        RequestBody imageBody = mViewHolder.imageChooserLayout.tryToGetTypedFileAtPosition(position);
        if (hasImagesChanged && imageBody != null) {
            builder.addFormDataPart(key, fileName, imageBody);
        }
    }

    public void showUserCancelled() {
        setSaveMenuStates(true);
    }

    /**
     * The static flag asks the list screen to reload; the returned listing is then handed to
     * finishThisPage.
     */
    private void handleSubmitResult(ClassifiedsDetailResult result) {
        Classified item = result.getClassified();
        // set bool for list reload when coming back
        MyClassifiedsListActivity.FORCE_RELOAD = true;
        finishThisPage(item);
    }

    /**
     * The product is stored for handleBuyClicked, and the dialog's buttons go to the buy and
     * cancel listeners defined above.
     */
    private void showCommercialPurchaseDialog(BillingSkuDetail newProductDetails) {
        classifiedIapProduct = newProductDetails;
        CommercialCreditDialogFragment dialog = CommercialCreditDialogFragment.newInstance();
        UserObject loggedInUser = ZenlaliaApplication.get().getLoggedInUser();
        dialog.setIsCommercialUser(loggedInUser.isCommercialUser());
        dialog.setSkuDetails(newProductDetails);
        dialog.setOnBuyClickListener(mOnBuyClickListener);
        dialog.setOnCancelClickListener(mOnCancelClickListener);
        dialog.show(getSupportFragmentManager(), "dialog_buy");
    }

    /**
     * The user ID is passed as text, or null when nobody is logged in.
     */
    private void handleBuyClicked() {
        String userId = ZenlaliaApplication.get().getLoggedInUser() != null ? Long.toString(ZenlaliaApplication.get().getLoggedInUser().getUserID()) : null;
        mBillingManager.startPurchaseFlow(classifiedIapProduct, userId);
    }

    private void showCurrencyLoadingError() {
        mViewHolder.progressPrice.setVisibility(View.GONE);
        mViewHolder.tvPriceLabel.setText(R.string.filter_error);
    }

    /**
     * Selection priority: the listing's currency, matched through an item that holds only the ID;
     * then a restored selection; then the locale's currency, compared ignoring case; otherwise the
     * first entry. For example, a locale currency "EUR" with the list [CHF, EUR] selects index 1.
     */
    private void setupCurrencies(List<FilterItem> currencies) {
        mCurrencyDialogFragment.setFilterItems(currencies);
        if (mClassifiedItem != null && !TextUtils.isEmpty(mClassifiedItem.getCurrency())) {
            FilterItem dummyItem = new FilterItem();
            dummyItem.setID(mClassifiedItem.getCurrency());
            mCurrencyDialogFragment.setSelectedItem(dummyItem);
        } else if (mSelectedCurrency == null) {
            String defaultCurrency = LanguageUtils.getCurrencyString();
            int firstSelectedPosition = 0;

            for (int i = 0; i < currencies.size(); i++) {
                if (currencies.get(i) != null
                        && currencies.get(i).getID() != null
                        && currencies.get(i).getID().equalsIgnoreCase(defaultCurrency)) {
                    firstSelectedPosition = i;
                    break;
                }
            }
            mCurrencyDialogFragment.setSelectedItem(currencies.get(firstSelectedPosition));
        } else {
            mCurrencyDialogFragment.setSelectedItem(mSelectedCurrency);
        }

        // Whichever branch ran, the selected ID fills both the price hint and the currency label.
        String currencyText = mCurrencyDialogFragment.getSelectedFilterItemOrNull().getID();
        mViewHolder.progressPrice.setVisibility(View.GONE);
        setupPrice(currencyText);
        mViewHolder.tvPriceLabel.setText(currencyText);
    }

    /**
     * Non-empty suggestions are cached and shown; an empty result opens the full category dialog.
     */
    private void handleSuggestionsResult(CategorySuggestionsResult result) {
        dismissProgressDialog();
        if (!result.getSuggestions().isEmpty()) {
            mLastLoadedSuggestions = result.getSuggestions();
            showCategorySuggestionDialog(mLastLoadedSuggestions);
        } else {
            showCategoryDialog();
        }
    }

    /**
     * Keys match those read in onCreate. Selections are saved only when set and lists only when
     * loaded, so a recreation before loading fetches them again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        mViewHolder.imageChooserLayout.onSaveInstanceState(outState);
        if (mSelectedCategory != null)
            outState.putParcelable("selectedCategory", mSelectedCategory);
        if (mSelectedSubcategory != null)
            outState.putParcelable("selectedSubcategory", mSelectedSubcategory);
        if (mSelectedCurrency != null)
            outState.putParcelable("selectedCurrency", mSelectedCurrency);
        if (mCategoryDialogFragment != null && mCategoryDialogFragment.hasItems())
            outState.putParcelableArrayList("categoryItems",
                    (ArrayList<? extends Parcelable>) mCategoryDialogFragment.getFilterItems());
        if (mSubCategoryDialogFragment != null && mSubCategoryDialogFragment.hasItems())
            outState.putParcelableArrayList("subcategoryItems",
                    (ArrayList<? extends Parcelable>) mSubCategoryDialogFragment.getFilterItems());
        if (mCurrencyDialogFragment != null && mCurrencyDialogFragment.hasItems())
            outState.putParcelableArrayList("currencyItems",
                    (ArrayList<? extends Parcelable>) mCurrencyDialogFragment.getFilterItems());
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks for the publish permission; the outcome returns through onActivityResult to the login
     * callback, which restarts the save.
     */
    @Override
    public void showFacebookPermissionsDenied() {
        LoginManager.getInstance().logInWithPublishPermissions(this, Collections.singletonList("publish_actions"));
    }

    /**
     * Goes straight to validation and submit, without the login check or the disabling done in
     * saveClassified.
     */
    @Override
    public void showFacebookPermissionsGranted() {
        doInputChecks();
    }

    /**
     * Success, cancel and error of the story share all finish the same way with the presenter's
     * listing.
     */
    @Override
    public void onStorySharedSuccess() {
        finishThisPage(mFacebookStoryPresenter.getNewClassified());
    }

    @Override
    public void onStorySharedCancelled() {
        finishThisPage(mFacebookStoryPresenter.getNewClassified());
    }

    @Override
    public void onStorySharedError() {
        finishThisPage(mFacebookStoryPresenter.getNewClassified());
    }

    /**
     * Runs after the store consume; it resubmits the current form contents, which the backend
     * answered with 2005 before.
     */
    public void showConsumeSuccess() {
        showProgressDialog();
        sendClassifiedItemToBackend();
    }

    /**
     * Only the first product is offered; an empty list is logged and no dialog appears.
     */
    private void showPrefetchSkuDetailsCompleted(List<BillingSkuDetail> skuDetails) {
        dismissProgressDialog();
        if (skuDetails.size() == 0) {
            Timber.e("billing no sku details");
        } else {
            BillingSkuDetail skuDetail = skuDetails.get(0);
            showCommercialPurchaseDialog(skuDetail);
        }
    }

    private void showLoading() {
        showProgressDialog();
    }

    private void hideLoading() {
        dismissProgressDialog();
    }

    public void showBackendError(final BaseResult result) {
        DialogUtils.showErrorDialog(this, result);
    }

    public void showConnectionError() {
        DialogUtils.showConnectionErrorDialog(this);
    }

    /**
     * The edit title appears only for an existing listing being edited. After returning from the
     * email check, the save is retried if a user is now logged in, and the flag is cleared either
     * way so the retry happens once.
     */
    @Override
    public void onResume() {
        super.onResume();
        setTitle(getString(mIsEditMode && !mCreateNew ? R.string.classifieds_title_edit : R.string.title_new_classified));

        if (mOpenEmailCheck) {
            if (ZenlaliaApplication.get().getLoggedInUser() != null) {
                saveClassified();
            }
            setupPhoneNumberCheckbox();
            mOpenEmailCheck = false;
        } else {
            setupPhoneNumberCheckbox();
        }
    }

    /**
     * Fills the form from the fetched listing; the type switch is checked for search listings. A
     * pre-filled new listing marks its images as changed so they are uploaded with it. Category
     * and currency loading start last so they can preselect this listing's values.
     */
    private void presetClassifiedValues() {
        mViewHolder.etTitle.setText(mClassifiedItem.getTitle());
        mViewHolder.etDescription.setText(mClassifiedItem.getDescription());
        mViewHolder.etPrice.setText(mClassifiedItem.getPrice());
        mViewHolder.switchType.setChecked(mClassifiedItem.getType() == AppConstants.CLASSIFIEDS_TYPE_SEARCH);
        mViewHolder.switchAddress.setChecked(mClassifiedItem.isShowAddress());
        mViewHolder.switchPhone.setChecked(mClassifiedItem.isShowPhone());
        mViewHolder.imageChooserLayout.postDelayed(
                () -> mViewHolder.imageChooserLayout.presetImages(mClassifiedItem.getImages()), DELAY_MILLIS);
        if (mIsEditMode && mCreateNew) {
            mViewHolder.imageChooserLayout.setImagesChanged(true);
        }
        startCategoryLoading();
        startCurrencyLoading();
    }

    private void showSubCategoriesLoadingError() {
        mViewHolder.tvSelectedSubCategory.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedSubCategory.setText(R.string.filter_error);
        mViewHolder.progressSubCategories.setVisibility(View.GONE);
    }

    private void showCategoriesLoadingError() {
        mViewHolder.progressCategories.setVisibility(View.GONE);
        mViewHolder.tvSelectedCategory.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedCategory.setText(R.string.filter_error);
    }

    /**
     * A category whose isZero is true hides the subcategory row. Any other choice clears the old
     * subcategory state and list, so startSubCategoryLoading fetches the new parent's
     * subcategories.
     */
    private void handleCategorySelected() {
        mSelectedCategory = mCategoryDialogFragment.getSelectedFilterItemOrNull();
        if (mSelectedCategory == null) return;
        mViewHolder.tvSelectedCategory.setText(mSelectedCategory.getName());
        if (mSelectedCategory.isZero()) {
            mViewHolder.llSubCategory.setVisibility(View.GONE);
        } else {
            mPreselectSubCategoryItem = null;
            mSelectedSubcategory = null;
            mSubCategoryDialogFragment.setFilterItems(null);
            mSubCategoryDialogFragment.resetSelectedItem();
            mViewHolder.tvSelectedSubCategory.setText(R.string.filter_choose_subcategory);
            mViewHolder.llSubCategory.setVisibility(View.VISIBLE);
            startSubCategoryLoading();
        }
    }

    /**
     * Any tap ends the initial phase, so later loads no longer force the listing's own category.
     * The category row tries suggestions first; the subcategory row opens its list.
     */
    private void handleCategoryClicked(View v) {
        mIsInitialCategoryLoading = false;
        int id = v.getId();
        if (id == R.id.llCategory) {
            loadCategorySuggestions();
        } else if (id == R.id.llSubCategory) {
            showSubCategoryDialog();
        }
    }

    /**
     * Returns without a selected category. A cached list is reused, so callers empty it before
     * switching parents; otherwise the network is asked with the new parent ID.
     */
    private void startSubCategoryLoading() {
        FilterItem category = mCategoryDialogFragment.getSelectedFilterItemOrNull();
        if (category == null) return;
        mSubCategoryRequest.setParentCategoryID(category.getID());

        mViewHolder.tvSelectedSubCategory.setVisibility(View.GONE);
        mViewHolder.llSubCategory.setVisibility(View.GONE);
        mViewHolder.progressSubCategories.setVisibility(View.VISIBLE);

        if (mSubCategoryDialogFragment.hasItems()) {
            setupSubCategories(mSubCategoryDialogFragment.getFilterItems());
        } else {
            getApiMethods().getCategoryClassified(mSubCategoryRequest.getParams())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(mSubCategoriesSubscriber);
        }
    }

    /**
     * In edit mode on the first load the selection is built from the listing's category ID and
     * name; a restored selection is used as it is. Either way subcategory loading follows.
     */
    private void setupCategories(List<FilterItem> categories) {
        mViewHolder.progressCategories.setVisibility(View.GONE);
        mCategoryDialogFragment.setFilterItems(categories);
        // Preselect the category when editing or restoring a selection, otherwise show the category dialog
        if ((mIsEditMode && mIsInitialCategoryLoading) || mSelectedCategory != null) {
            FilterItem category = new FilterItem();
            if (mSelectedCategory == null) {
                category.setID(Long.toString(mClassifiedItem.getCategoryID()));
                category.setName(mClassifiedItem.getCategoryName());
            } else {
                category = mSelectedCategory;
            }
            mCategoryDialogFragment.setSelectedItem(category);
            mViewHolder.tvSelectedCategory.setText(mCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
            mViewHolder.tvSelectedCategory.setVisibility(View.VISIBLE);
            startSubCategoryLoading();
        } else {
            if (!mIsFirstLoading) {
                showCategoryDialog();
            }
            mIsFirstLoading = false;
        }
    }

    /**
     * The subCategory value is used only in the suggestion branch, where it is the suggested
     * subcategory; the edit and restore branch wins even when a suggestion is pending. With no
     * preselection, selection or initial edit load, nothing is selected and the label keeps its
     * text.
     */
    private void setupSubCategories(List<FilterItem> subCategories) {
        mViewHolder.llSubCategory.setVisibility(View.VISIBLE);
        mViewHolder.tvSelectedSubCategory.setVisibility(View.VISIBLE);
        mViewHolder.progressSubCategories.setVisibility(View.GONE);
        mSubCategoryDialogFragment.setFilterItems(subCategories);
        FilterItem subCategory = mPreselectSubCategoryItem != null ? mPreselectSubCategoryItem :
                mSelectedSubcategory != null ? mSelectedSubcategory : subCategories.get(POSITION_0);
        if ((mIsEditMode && mIsInitialCategoryLoading) || mSelectedSubcategory != null) {
            FilterItem category = new FilterItem();
            if (mSelectedSubcategory == null) {
                category.setID(Long.toString(mClassifiedItem.getSubcategoryID()));
                category.setName(mClassifiedItem.getSubcategoryName());
            } else {
                category = mSelectedSubcategory;
            }
            mSubCategoryDialogFragment.setSelectedItem(category);
            mViewHolder.tvSelectedSubCategory.setText(mSubCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
        } else if (mPreselectSubCategoryItem != null) {
            mSubCategoryDialogFragment.setSelectedItem(subCategory);
            mViewHolder.tvSelectedSubCategory.setText(mSubCategoryDialogFragment.getSelectedFilterItemOrDefault().getName());
        }
        // Clearing here makes a suggestion's subcategory apply to one load only.
        mPreselectSubCategoryItem = null;
    }

    /**
     * Without loaded currencies the tap starts loading instead, which selects a currency but does
     * not open the dialog.
     */
    private void showCurrencyDialog() {
        if (mCurrencyDialogFragment.hasItems()) {
            mCurrencyDialogFragment.show(getSupportFragmentManager(), "dialog_currency");
        } else {
            startCurrencyLoading();
        }
    }

    /**
     * Without loaded categories the tap starts loading; after the first load, setupCategories then
     * opens the dialog unless a category is already selected.
     */
    private void showCategoryDialog() {
        if (mCategoryDialogFragment.hasItems()) {
            mCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_category");
        } else {
            startCategoryLoading();
        }
    }

    /**
     * An empty title or already cached suggestions skip the request; for example, after editing
     * the title the cache is cleared and a new request is sent.
     */
    private void loadCategorySuggestions() {
        if (TextUtils.isEmpty(mViewHolder.etTitle.getText().toString()) || mLastLoadedSuggestions != null) {
            showCategoryDialog();
            return;
        }

        showProgressDialog();
        ClassifiedCategorySuggestionRequest request = new ClassifiedCategorySuggestionRequest();
        request.setTitle(mViewHolder.etTitle.getText().toString());
        getApiMethods().getClassifiedsCategorySuggestions(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSuggestionsResultSubscriber);
    }

    private void showCategorySuggestionDialog(List<CategorySuggestion> suggestions) {
        CategorySuggestionsDialogFragment dialogFragment = CategorySuggestionsDialogFragment.newInstance();
        dialogFragment.setSuggestions(suggestions);
        dialogFragment.setSuggestionCallback(mSuggestionDialogCallback);
        dialogFragment.show(getSupportFragmentManager(), "dialog_suggestions");
    }

    /**
     * Without loaded subcategories it restarts category loading, which reloads subcategories only
     * when a category is selected or the edit form is in its initial phase.
     */
    private void showSubCategoryDialog() {
        if (mSubCategoryDialogFragment.hasItems()) {
            mSubCategoryDialogFragment.show(getSupportFragmentManager(), "dialog_sub_category");
        } else {
            startCategoryLoading();
        }
    }

    /**
     * finish() only schedules closing, so the remaining steps still run: review prompt, widget
     * refresh, an edit event with the listing ID or a create event, the next screen, and finally a
     * recursive delete of the app's external files directory. The detail screen opens only for a
     * returned listing and an activated account; otherwise the profile opens.
     */
    private void finishThisPage(Classified item) {
        setResult(RESULT_OK);
        finish();
        dismissProgressDialog();

        inAppReviewManager.launchInAppReview(this);

        // Update all widgets
        StackWidgetProvider.updateAllStackViewWidgets(this);

        if (mIsEditMode) {
            if (item != null) {
                Bundle bundle = new Bundle();
                bundle.putString("itemId", Long.toString(item.getID()));
                FirebaseAnalytics.getInstance(this).logEvent("edit_classified", bundle);
            }
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("create_classified", null);
        }

        if (item != null && ZenlaliaApplication.get().getLoggedInUser().isAccountActivated()) {
            Intent intent = ClassifiedDetailActivity.Companion.newIntent(this, item.getID(), true, mCreateNew, mFromMyClassifieds, false);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            IntentUtils.openStartActivityWithProfileFragment(this);
        }
        FileUtils.deleteRecursive(this.getExternalFilesDir(null));
    }

    /**
     * Results go to the login callback manager and the billing manager first; the chooser gets
     * only successful results.
     */
    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        mCallbackManager.onActivityResult(requestCode, responseCode, intent);
        mBillingManager.handleActivityResult(requestCode, responseCode, intent);
        // Results of the image chooser's picture requests
        if (requestCode == 1 || requestCode == 2) {
            if (responseCode == RESULT_OK) {
                mViewHolder.imageChooserLayout.onActivityResult(requestCode, responseCode, intent);
            }
        }
    }

    /**
     * Counts as granted only if the first result is granted; an empty result array, as on a
     * cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0
                && grantResults[POSITION_0] == PackageManager.PERMISSION_GRANTED;
        mViewHolder.vgMissingPermission.updatePermissionStatus(granted);
    }

    /**
     * Needs an unconsumed purchase, which both callers have checked or been told of by the billing
     * state. The backend is told the product, token and, when known, the formatted price; only
     * after it accepts is the item consumed in the store, and ConsumeSuccess then resends the
     * listing.
     */
    private void consumeItemOnBackend() {
        BillingPurchase purchase = mBillingManager.getUnconsumedItemPurchase();
        ProductDetails productDetails = mBillingManager.getUnconsumedProductDetails();
        UserObject user = ZenlaliaApplication.get().getLoggedInUser();
        PurchaseRequest request = new PurchaseRequest();
        request.setSkuID(purchase.getSkuID());
        request.setToken(purchase.getPurchaseToken());

        if (productDetails != null && productDetails.getOneTimePurchaseOfferDetails() != null) {
            request.setPrice(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }

        // Attach the user's credentials when logged in
        if (user != null) {
            request.setUserEmail(user.getEmail());
            request.setUserPassword(user.getPassword());

        }

        showLoading();
        mApiMethods.purchaseClassifiedProduct(request.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySingleSubscriber<BaseResult>() {

                    @Override
                    public void success(BaseResult success) {
                        // The token comes from the purchase read before the request, so the
                        // consumed item is the one just reported.
                        String token = purchase.getPurchaseToken();
                        mBillingManager.consumeItem(token);
                    }

                    @Override
                    public void error(Throwable t) {
                        NewEditClassifiedItemActivity.this.showConnectionError();
                    }

                    @Override
                    public void backendError(BaseResult error) {
                        NewEditClassifiedItemActivity.this.showBackendError(error);
                    }
                });
    }
}
