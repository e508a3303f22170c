// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.ChannelActivity;
import com.sendbird.uikit.consts.StringSet;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.OnItemLongClickListener;
import com.sendbird.uikit.model.ReadyStatus;
import com.sendbird.uikit.modules.ChannelListModule;
import com.sendbird.uikit.vm.ChannelListViewModel;

/**
 * The current user's channels. Connects first (SendbirdUIKit.connect), then onReady loads the list
 * through the view model. A tap opens the channel (ChannelActivity) unless a listener is set.
 */
public class ChannelListFragment extends Fragment {

    private OnItemClickListener<GroupChannel> itemClickListener;
    private OnItemLongClickListener<GroupChannel> itemLongClickListener;
    private ChannelListModule module;
    private ChannelListViewModel viewModel;

    public ChannelListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        module = new ChannelListModule(requireContext(), args);
        return module.createView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(ChannelListViewModel.class);
        module.setOnHeaderLeftButtonClickListener(v -> requireActivity().finish());
        module.setOnItemClickListener(itemClickListener != null ? itemClickListener
                : (v, position, channel) -> startActivity(ChannelActivity.newIntent(v.getContext(), channel.getUrl())));
        module.setOnItemLongClickListener(itemLongClickListener);
        module.setOnScrolledToEnd(viewModel::loadMore);
        module.showLoading();
        SendbirdUIKit.connect((user, e) -> {
            if (getView() == null) return;
            onReady(user != null && e == null ? ReadyStatus.READY : ReadyStatus.ERROR, module, viewModel);
        });
    }

    /** Called once connecting has ended; READY starts loading the channels. */
    protected void onReady(@NonNull ReadyStatus status, @NonNull ChannelListModule module,
            @NonNull ChannelListViewModel viewModel) {
        if (status == ReadyStatus.ERROR) {
            module.showError();
            return;
        }
        viewModel.getChannelList().observe(getViewLifecycleOwner(), module::setChannels);
        viewModel.getLoadError().observe(getViewLifecycleOwner(), e -> {
            if (e != null) module.showError();
        });
        viewModel.start();
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private OnItemClickListener<GroupChannel> itemClickListener;
        private OnItemLongClickListener<GroupChannel> itemLongClickListener;

        public Builder withArguments(Bundle args) {
            if (args != null) bundle.putAll(args);
            return this;
        }

        public Builder setUseHeader(boolean useHeader) {
            bundle.putBoolean(StringSet.KEY_USE_HEADER, useHeader);
            return this;
        }

        public Builder setHeaderTitle(String title) {
            bundle.putString(StringSet.KEY_HEADER_TITLE, title);
            return this;
        }

        public Builder setUseHeaderLeftButton(boolean useLeftButton) {
            bundle.putBoolean(StringSet.KEY_USE_HEADER_LEFT_BUTTON, useLeftButton);
            return this;
        }

        public Builder setUseHeaderRightButton(boolean useRightButton) {
            bundle.putBoolean(StringSet.KEY_USE_HEADER_RIGHT_BUTTON, useRightButton);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener<GroupChannel> listener) {
            itemClickListener = listener;
            return this;
        }

        public Builder setOnItemLongClickListener(OnItemLongClickListener<GroupChannel> listener) {
            itemLongClickListener = listener;
            return this;
        }

        public ChannelListFragment build() {
            ChannelListFragment fragment = new ChannelListFragment();
            fragment.setArguments(bundle);
            fragment.itemClickListener = itemClickListener;
            fragment.itemLongClickListener = itemLongClickListener;
            return fragment;
        }
    }
}
