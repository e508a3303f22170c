/*
 * Screen that sells in-app products for a classified item and records each purchase with the
 * backend. onCreate creates the billing manager, then setup subscribes to its billing state stream
 * and starts billing. Each state triggers the next step: querying purchases, loading product
 * details for the user's account type, or handling a pending purchase. Product details are split
 * into combo and single items, shown on two tabs. A pending purchase is first reported to the
 * backend and is consumed with the billing library only after that succeeds, after which the
 * screen finishes with RESULT_OK.
 */
package com.zenlalia.gui.billing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.billingclient.api.ProductDetails;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.ApiHelper;
import com.zenlalia.backend.ApiMethods;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.billing.BillingPurchase;
import com.zenlalia.billing.BillingSkuDetail;
import com.zenlalia.classes.billing.BillingUtils;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.di.app.BaseActivity;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.UserObject;
import com.zenlalia.entities.request.PurchaseRequest;
import com.zenlalia.features.billing.BillingManager;
import com.zenlalia.gui.billing.ui.adapter.UpsellingHeaderAdapter;
import com.zenlalia.gui.billing.ui.dialog.UnconsumedItemDialogFragment;
import com.zenlalia.gui.billing.ui.vh.UpsellingActivityViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class UpsellingActivity extends BaseActivity implements BillingCallback {


    private static final String TAG = "UpsellingActivity";
    private static final String EXTRA_IMAGE_URL = "imageUrl";
    /**
     * These extra keys are shared by newIntent and setup; a missing classified ID reads as 0.
     */
    private static final String EXTRA_CLASSIFIED_ID = "id";
    private UpsellingActivityViewHolder mViewHolder;
    private ApiMethods mApiMethods = ApiHelper.getZenlaliaApi();
    private long mClassifiedID;
    private BillingManager mBillingManager;
    /**
     * Sorts by title in descending order, because it compares the second title to the first:
     * titles A and B come out as B, A.
     */
    private Comparator<BillingSkuDetail> mSkuDetailsComparator = (sku1, sku2) -> sku2.getTitle().compareTo(sku1.getTitle());

    /**
     * Builds the launch intent carrying the image URL shown in the header and the classified the
     * purchase applies to.
     */
    public static Intent newIntent(Context context, long classifiedID, String imageUrl) {
        Intent intent = new Intent(context, UpsellingActivity.class);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_CLASSIFIED_ID, classifiedID);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upselling);
        mViewHolder = new UpsellingActivityViewHolder(this);
        mBillingManager = new BillingManager(this);
        setup();
    }

    private void setup() {
        setSupportActionBar(mViewHolder.toolbar);
        // Clears the toolbar title; the up arrow is handled in onOptionsItemSelected, which
        // finishes the screen.
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        String imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        mClassifiedID = getIntent().getLongExtra(EXTRA_CLASSIFIED_ID, 0);

        mViewHolder.ivItemImage.doNotShowProgress();
        mViewHolder.ivItemImage.loadImage(imageUrl);
        mViewHolder.upsellingHeaderPager.setAdapter(new UpsellingHeaderAdapter(UpsellingActivity.this));
        mViewHolder.pageIndicatorView.setDynamicCount(true);

        // Billing states are handled on the main thread because several branches update views or
        // show dialogs. Errors in the stream are only logged.
        mBillingManager.getBillingState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(billingState -> {
                    switch (billingState) {
                        // The product details query starts only from QueryPurchasesFinished, not
                        // on connection, so existing purchases are queried first.
                        case Connected:
                            mBillingManager.queryPurchases();
                            break;
                        case Unconsumed:
                            showUnconsumedItemsDialog(mBillingManager.getUnconsumedItemPurchase(),
                                    mBillingManager.getUnconsumedProductDetails());
                            break;
                        case ReadyToConsume:
                            consumeItemOnBackend();
                            break;
                        case ConsumeSuccess:
                            hideLoading();
                            showConsumeSuccess();
                            break;
                        case QueryPurchasesFinished:
                            UserObject currentUser = ZenlaliaApplication.get().getLoggedInUser();
                            // When no user is logged in, the account counts as non-commercial and
                            // gets the non-commercial product list.
                            boolean isBusinessUser = currentUser != null ? currentUser.isCommercialUser() : false;

                            List<String> skuList;

                            if (isBusinessUser) {
                                skuList = BillingUtils.getIapItemsForCommercialUser();
                            } else {
                                skuList = BillingUtils.getIapItemsForNonCommercialUser();
                            }

                            mBillingManager.querySkuDetails(skuList);

                            break;
                        case SkuDetailsLoaded:
                            showPrefetchSkuDetailsCompleted(mBillingManager.getProductDetailsList());
                            break;
                        case BillingNotAvailable:
                            showBillingNotSupported();
                            break;
                        default:
                            break;
                    }
                    }, throwable -> Timber.e(throwable));

        mBillingManager.setupBilling();
    }

    public void showBillingSupported() {
        UserObject currentUser = ZenlaliaApplication.get().getLoggedInUser();
        boolean isBusinessUser = currentUser != null ? currentUser.isCommercialUser() : false;

        List<String> skuList;

        if (isBusinessUser) {
            skuList = BillingUtils.getIapItemsForCommercialUser();
        } else {
            skuList = BillingUtils.getIapItemsForNonCommercialUser();
        }
    }

    /**
     * Shows the error text in place of the purchase tabs and hides the progress indicator.
     */
    public void showBillingNotSupported() {
        mViewHolder.tvError.setVisibility(View.VISIBLE);
        mViewHolder.progress.setVisibility(View.GONE);
        mViewHolder.purchasePager.setVisibility(View.GONE);
    }

    /**
     * An ID counts as a combo when it contains the lowercase text combo anywhere, since
     * String.contains is case-sensitive. Both groups are then sorted by descending title. An empty
     * list still sets up both tabs, each with an empty list.
     */
    public void showPrefetchSkuDetailsCompleted(List<BillingSkuDetail> skuDetailList) {
        ArrayList<BillingSkuDetail> comboItems = new ArrayList<>();
        ArrayList<BillingSkuDetail> singleItems = new ArrayList<>();
        for (BillingSkuDetail detail : skuDetailList) {
            if (detail.getSkuID().contains("combo")) {
                comboItems.add(detail);
            } else {
                singleItems.add(detail);
            }
        }
        Collections.sort(comboItems, mSkuDetailsComparator);
        Collections.sort(singleItems, mSkuDetailsComparator);

        mViewHolder.tvError.setVisibility(View.GONE);
        mViewHolder.progress.setVisibility(View.GONE);
        mViewHolder.purchasePager.setVisibility(View.VISIBLE);
        // The lists are handed to the adapter before it is attached, since getItem reads them when
        // the pager creates its pages.
        ScreenSlidePagerAdapter adapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        adapter.setComboItems(comboItems);
        adapter.setSingleItems(singleItems);
        mViewHolder.purchasePager.setAdapter(adapter);
        mViewHolder.tabLayout.setupWithViewPager(mViewHolder.purchasePager, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mViewHolder.upsellingHeaderPager.startScrolling();
    }

    @Override
    protected void onPause() {
        // Automatic header scrolling runs only while the screen is in the foreground: it is
        // started in onResume and stopped here.
        mViewHolder.upsellingHeaderPager.stopScrolling();
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showUnconsumedItemsDialog(BillingPurchase purchase, ProductDetails skuDetails) {
        // Only one-time products carry an offer with a price.
        String price = skuDetails.getOneTimePurchaseOfferDetails() != null ? skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice() : "";
        // skuDetails must be non-null, since its title and offer are read directly. The dialog's
        // consume button leads to consumeItemOnBackend.
        UnconsumedItemDialogFragment dialog = UnconsumedItemDialogFragment.newInstance(skuDetails.getTitle(), price);
        dialog.setPurchase(purchase);
        dialog.setConsumeItemClicked(mConsumeClickListener);
        dialog.show(getSupportFragmentManager(), "dialog_unconsumed_item");
    }

    public void showUserCancelled() {

    }

    /**
     * Leads to the same backend report as the ReadyToConsume state; the pending purchase is read
     * from the billing manager there.
     */
    private UnconsumedItemDialogFragment.ConsumeItemClicked mConsumeClickListener = purchase -> consumeItemOnBackend();

    /**
     * Sends the pending purchase's SKU and token to the backend. It adds the formatted price only
     * when a one-time offer exists, the logged-in user's email and password when a user is logged
     * in, and the classified ID only when it is above 0. The purchase from the billing manager
     * must be non-null, because its fields are read without a check.
     */
    private void consumeItemOnBackend() {
        BillingPurchase purchase = mBillingManager.getUnconsumedItemPurchase();
        ProductDetails skuDetails = mBillingManager.getUnconsumedProductDetails();
        UserObject currentUser = ZenlaliaApplication.get().getLoggedInUser();

        PurchaseRequest purchaseRequest = new PurchaseRequest();
        purchaseRequest.setSkuID(purchase.getSkuID());
        purchaseRequest.setToken(purchase.getPurchaseToken());

        if (skuDetails != null) {
            if (skuDetails.getOneTimePurchaseOfferDetails() != null)
                purchaseRequest.setPrice(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
        }

        if (currentUser != null) {
            purchaseRequest.setUserEmail(currentUser.getEmail());
            purchaseRequest.setUserPassword(currentUser.getPassword());
        }

        if (mClassifiedID > 0) {
            purchaseRequest.setClassifiedID(mClassifiedID);
        }

        // On success the progress indicator stays visible until ConsumeSuccess hides it; both
        // failure paths hide it themselves.
        showLoading();
        mApiMethods.purchaseClassifiedProduct(purchaseRequest.getParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MySingleSubscriber<BaseResult>() {
                    @Override
                    public void success(BaseResult baseResult) {
                        // Consumption happens only after the backend has recorded the purchase, so
                        // a failed backend call leaves the purchase unconsumed.
                        mBillingManager.consumeItem(purchase.getPurchaseToken());
                    }

                    @Override
                    public void error(Throwable e) {
                        hideLoading();
                        showConnectionError();
                    }

                    @Override
                    public void backendError(BaseResult baseResult) {
                        hideLoading();
                        showBackendError(baseResult);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Billing is torn down before super.onDestroy, so the billing connection ends with the
        // screen.
        mBillingManager.tearDownBilling();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(BillingSkuDetail sku) {
        // The value passed on is the logged-in user's numeric ID as text, or null when nobody is
        // logged in.
        String email = null;

        if (ZenlaliaApplication.get().getLoggedInUser() != null) {
            email = Long.toString(ZenlaliaApplication.get().getLoggedInUser().getUserID());
        }

        mBillingManager.startPurchaseFlow(sku, email);
    }

    public void showConsumeSuccess() {
        // Returns RESULT_OK to the caller and closes the screen once consumption has succeeded.
        setResult(RESULT_OK);
        finish();
    }

    public void showLoading() {
        mViewHolder.progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        mViewHolder.progress.setVisibility(View.GONE);
    }

    public void showBackendError(BaseResult baseResult) {
        // Backend errors show the server's result in a dialog, while connection errors show a
        // generic connection dialog.
        DialogUtils.showErrorDialog(UpsellingActivity.this, baseResult);
    }

    public void showConnectionError() {
        DialogUtils.showConnectionErrorDialog(UpsellingActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards the result to the billing manager before the default handling.
        mBillingManager.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Always has two pages: position 0 shows combo items and any other position shows single
     * items, with page titles chosen the same way.
     */
    private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {

        public static final int PAGES_COUNT = 2;

        private ArrayList<BillingSkuDetail> comboItems;
        private ArrayList<BillingSkuDetail> singleItems;

        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? UpsellingFragment.newInstance(comboItems) : UpsellingFragment.newInstance(singleItems);
        }

        public void setComboItems(ArrayList<BillingSkuDetail> items) {
            comboItems = items;
        }

        public void setSingleItems(ArrayList<BillingSkuDetail> items) {
            singleItems = items;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? getString(R.string.classified_combo_title) : getString(R.string.classified_single_title);
        }

        @Override
        public int getCount() {
            return PAGES_COUNT;
        }
    }

}
