/*
 * Shows a vertical list of purchasable items built from the detail list passed to newInstance.
 * onAttach takes the host activity as the purchase callback when it implements BillingCallback.
 * onCreateView then inflates the layout, hands that callback and the argument list to an
 * InAppItemsAdapter, and attaches the adapter to the RecyclerView.
 */
package com.zenlalia.gui.billing.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenlalia.R;
import com.zenlalia.billing.BillingSkuDetail;
import com.zenlalia.gui.billing.ui.adapter.InAppItemsAdapter;
import com.zenlalia.gui.billing.ui.vh.UpsellingFragmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UpsellingFragment extends Fragment implements UpsellingContract.View {

    private UpsellingFragmentViewHolder mViewHolder;
    private InAppItemsAdapter mAdapter;
    private BillingCallback mBillingCallback;

    /**
     * The framework needs an empty public constructor to recreate the fragment. Callers should use
     * newInstance, because onCreateView reads the arguments without a null check.
     */
    public UpsellingFragment() {
    }

    /**
     * The list goes into the arguments as a Parcelable ArrayList so it survives recreation. The
     * "mData" key must match the one read in onCreateView.
     */
    public static UpsellingFragment newInstance(ArrayList<BillingSkuDetail> mData) {
        UpsellingFragment f = new UpsellingFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("mData", mData);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement BillingCallback, the field stays null and the adapter
        // ignores purchase taps.
        if (getActivity() instanceof BillingCallback) {
            mBillingCallback = (BillingCallback) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_upselling, container, false);
        mViewHolder = new UpsellingFragmentViewHolder(root);

        mAdapter = new InAppItemsAdapter(getActivity());
        // onAttach runs before onCreateView, so the callback is already resolved here.
        mAdapter.setBillingCallback(mBillingCallback);
        mAdapter.setDataset(getArguments().<BillingSkuDetail>getParcelableArrayList("mData"));
        mViewHolder.itemList.setAdapter(mAdapter);
        mViewHolder.itemList.setLayoutManager(new LinearLayoutManager(getActivity()));


        return root;
    }
}
