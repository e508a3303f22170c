/*
 * Loads the info page for the current app language from the backend and renders it as rich text
 * with tappable links, followed by one card per contact, with a retry path when loading fails.
 * onCreateView inflates the layout, builds the view holder and starts loadInfos. Its subscriber
 * then either builds the page (text first, then contacts), swaps the content for the error view,
 * or shows a backend error dialog. The retry button reruns loadInfos. onResume restores the
 * activity title and logs the screen to Firebase.
 */
package com.zenlalia.gui.info.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenlalia.ZenlaliaApplication;
import com.zenlalia.R;
import com.zenlalia.backend.MySingleSubscriber;
import com.zenlalia.classes.constants.AppConstants;
import com.zenlalia.classes.utils.A3Intent;
import com.zenlalia.classes.utils.DialogUtils;
import com.zenlalia.classes.utils.LanguageUtils;
import com.zenlalia.entities.BaseResult;
import com.zenlalia.entities.infopage.InfoPageContact;
import com.zenlalia.entities.infopage.InfoPageLink;
import com.zenlalia.entities.infopage.InfoPageResult;
import com.zenlalia.gui.all.fragment.ZenlaliaBaseFragmentNew;
import com.zenlalia.gui.info.fragments.vh.InfoFragmentViewHolder;
import com.zenlalia.gui.info.fragments.vh.InfoPageContactsViewHolder;
import com.zenlalia.gui.start.activities.MainNavigationDrawerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Locale;

public class InfoFragment extends ZenlaliaBaseFragmentNew {

    private InfoFragmentViewHolder mViewHolder;


    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shared host activity shows this title again after returning
        // from another screen.
        getActivity().setTitle(getString(R.string.title_info));

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), AppConstants.Firebase.Screens.INFO,
                null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // The holder must exist before loadInfos runs, because loadInfos and its subscriber change
        // these views.
        mViewHolder = new InfoFragmentViewHolder(view);

        // Results are delivered through the main-thread scheduler, so the subscriber callbacks run
        // only after this method has finished setting up the toolbar and listeners.
        loadInfos();

        ((AppCompatActivity) getActivity()).setSupportActionBar(mViewHolder.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);

        mViewHolder.vgDetailLoadingError.setVisibility(View.VISIBLE);
        mViewHolder.btRetry.setOnClickListener(mOnReloadClickListener);
        // The navigation icon opens or closes the drawer only inside MainNavigationDrawerActivity;
        // in any other host a tap does nothing.
        mViewHolder.toolbar.setNavigationOnClickListener(view1 -> {
            if (getActivity() instanceof MainNavigationDrawerActivity) {
                ((MainNavigationDrawerActivity) getActivity()).toggleDrawer();
            }
        });

        // Tracked here rather than in onResume, so the page event fires once per view creation,
        // not on every return to the screen.
        ZenlaliaApplication.get()
                        .getAnalyticsManager()
                        .trackPageEvent("/infoseite",
                                "Service/Unternehmenskommunikation/Unternehmenskommunikation");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asks the drawer host, if there is one, to set up its drawer once this fragment's view
        // exists.
        initDrawer();
    }

    private void initDrawer() {
        if (getActivity() instanceof MainNavigationDrawerActivity) {
            ((MainNavigationDrawerActivity) getActivity()).initDrawer();
        }
    }

    /**
     * Also serves as the retry action, so it first resets visibility: content shown, error frame
     * hidden, progress dialog up until a callback dismisses it.
     */
    private void loadInfos() {
        showProgressDialog();
        mViewHolder.vgRoot.setVisibility(View.VISIBLE);
        mViewHolder.vgError.setVisibility(View.GONE);


        HashMap<String, String> formData = new HashMap<>();
        // The backend picks the page language from the "lang" form field.
        formData.put("lang", LanguageUtils.getLanguageCode());
        getApiRequest().getInfoPage(formData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mInfoPageSubscriber);
    }

    private void buildInfoPage(InfoPageResult infoPageResult) {
        buildInfoText(infoPageResult);
        buildInfoContacts(infoPageResult);
    }

    private void buildInfoContacts(InfoPageResult infoPageResult) {

        // The result can arrive after the fragment has left its activity; inflating and getString
        // both need an attached context, so nothing is built then.
        if (getActivity() == null) {
            return;
        }

        if (infoPageResult.getContacts() != null) {
            // Each contact gets its own inflated card, appended after whatever vgContacts already
            // holds.
            for (InfoPageContact key : infoPageResult.getContacts()) {
                View mainView = View.inflate(getActivity(), R.layout.item_info_contact, null);
                InfoPageContactsViewHolder viewHolder = new InfoPageContactsViewHolder(mainView);
                // Glide.with(this) ties the image request to the fragment's lifecycle.
                Glide.with(this).load(key.getImage()).into(viewHolder.ivImage);

                viewHolder.tvType.setText(key.getTitle());
                viewHolder.tvName.setText(key.getName());
                // Phone and email go through format resources, so the prefix or label comes from
                // the string resources while the raw value fills the placeholder.
                viewHolder.tvPhone
                        .setText(String.format(Locale.getDefault(), getString(R.string.gmm_format_phone),
                                key.getPhone()));
                viewHolder.tvEmail.setText(String.format(Locale.getDefault(), getString(R.string.gmm_format_mail),
                        key.getEmail()));

                // The lambda captures this iteration's contact, so each card's email and phone
                // taps use its own address and number.
                viewHolder.tvEmail.setOnClickListener(view -> {
                    A3Intent.openEmailActivity(getActivity(), key.getEmail(), "", "", "");
                });

                viewHolder.tvPhone.setOnClickListener(view -> {
                    A3Intent.openDialerActivity(getActivity(), key.getPhone());
                });
                mViewHolder.vgContacts.addView(mainView);
            }
        }
    }

    private void buildInfoText(InfoPageResult infoPageResult) {
        // Html.fromHtml treats raw newlines as whitespace, so they become explicit breaks. For
        // example, "Hours\nMon-Fri" becomes "Hours<br />Mon-Fri".
        String text = infoPageResult.getInfo().getText().replace("\n", "<br />");

        if (infoPageResult.getInfo().getLinks() != null) {
            // String.replace wraps every occurrence of the link text in an anchor. The type picks
            // the scheme: "http" uses the target as given, "phone" adds tel:, "mail" adds mailto:,
            // and any other type leaves the text plain. For example, phone "Hotline" with target
            // "123" becomes <a href="tel:123">Hotline</a>.
            for (InfoPageLink link : infoPageResult.getInfo().getLinks()) {

                if ("http".equals(link.getType())) {
                    text = text.replace(link.getText(),
                            "<a href=\"" + link.getTarget() + "\">" + link.getText() + "</a>");
                }

                if ("phone".equals(link.getType())) {
                    text = text.replace(link.getText(),
                            "<a href=\"tel:" + link.getTarget() + "\">" + link.getText() + "</a>");
                }

                if ("mail".equals(link.getType())) {
                    text = text.replace(link.getText(),
                            "<a href=\"mailto:" + link.getTarget() + "\">" + link.getText() + "</a>");
                }
            }
        }

        mViewHolder.tvText.setLinksClickable(true);
        // Without LinkMovementMethod the anchors render, but tapping them opens nothing.
        mViewHolder.tvText.setMovementMethod(LinkMovementMethod.getInstance());
        mViewHolder.tvText.setText(Html.fromHtml(text));
    }

    /**
     * Each callback dismisses the progress dialog first, so it never stays up after any outcome.
     */
    private MySingleSubscriber<InfoPageResult> mInfoPageSubscriber
            = new MySingleSubscriber<InfoPageResult>() {
        @Override
        public void success(InfoPageResult result) {
            dismissProgressDialog();
            buildInfoPage(result);
        }

        @Override
        public void error(Throwable e) {
            dismissProgressDialog();
            // A transport failure hides the content and shows the error frame, whose retry button
            // calls loadInfos.
            mViewHolder.vgRoot.setVisibility(View.GONE);
            mViewHolder.vgError.setVisibility(View.VISIBLE);
        }

        @Override
        public void backendError(BaseResult result) {
            // A backend-reported error only shows a dialog, and the content area stays visible.
            dismissProgressDialog();
            DialogUtils.showErrorDialog(getContext(), result);
        }
    };

    /**
     * Reruns the whole load, which restores the content view before the request.
     */
    private View.OnClickListener mOnReloadClickListener = (view) -> {
        loadInfos();
    };

}
