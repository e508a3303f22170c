// Stand-in for Sendbird UIKit v3 (com.sendbird.uikit), which no registry serves; see
// stubs/sendbird/com/sendbird/uikit/SendbirdUIKit.java.
package com.sendbird.uikit.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.GroupChannelHandler;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.PreviousMessageListQueryParams;
import com.sendbird.android.query.PreviousMessageListQuery;
import com.sendbird.android.user.User;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.consts.StringSet;
import com.sendbird.uikit.interfaces.OnInputTextChangedListener;
import com.sendbird.uikit.utils.ChannelUtils;
import com.sendbird.uikit.utils.ViewUtils;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One channel's conversation: header (back, title, right button when a listener is set), the
 * messages (older ones load when scrolled to the top), an input and a send button. Messages
 * arriving while it is shown are added and marked as read.
 */
public class ChannelFragment extends Fragment {

    private OnInputTextChangedListener inputTextChangedListener;
    private View.OnClickListener headerRightButtonClickListener;

    private final String handlerId = "ChannelFragment@" + System.identityHashCode(this);
    private final MessageAdapter adapter = new MessageAdapter();
    private ViewUtils.Header header;
    private RecyclerView recyclerView;
    private TextView statusView;
    private EditText input;
    private Button sendButton;
    private GroupChannel channel;
    private PreviousMessageListQuery query;
    private boolean resumed;

    public ChannelFragment() {
    }

    private String channelUrl() {
        Bundle args = getArguments();
        return args == null ? "" : args.getString(StringSet.KEY_CHANNEL_URL, "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (args.getBoolean(StringSet.KEY_USE_HEADER, true)) {
            header = ViewUtils.header(context, "", args.getBoolean(StringSet.KEY_USE_HEADER_LEFT_BUTTON, true),
                    headerRightButtonClickListener != null ? "Info" : null);
            root.addView(header.view);
        }
        FrameLayout body = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        body.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        statusView = ViewUtils.statusText(context);
        body.addView(statusView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(LinearLayout.HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ViewUtils.dp(context, 8);
        inputRow.setPadding(pad, pad, pad, pad);
        input = new EditText(context);
        input.setHint("Nachricht schreiben");
        input.setMaxLines(4);
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("Senden");
        sendButton.setAllCaps(false);
        inputRow.addView(sendButton);
        root.addView(inputRow);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (header != null) {
            if (header.left != null) header.left.setOnClickListener(v -> requireActivity().finish());
            if (header.right != null) header.right.setOnClickListener(headerRightButtonClickListener);
        }
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputTextChangedListener != null) inputTextChangedListener.onInputTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        sendButton.setOnClickListener(v -> send());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (dy < 0 && !view.canScrollVertically(-1)) loadPrevious();
            }
        });
        setInputEnabled(false);
        showStatus("Chat wird geladen …");
        SendbirdUIKit.connect((user, e) -> {
            if (getView() == null) return;
            if (e != null || user == null) {
                showStatus("Chat konnte nicht geladen werden.");
                return;
            }
            loadChannel();
        });
    }

    private void loadChannel() {
        String url = channelUrl();
        GroupChannel.getChannel(url, (loaded, e) -> {
            if (getView() == null) return;
            if (e != null || loaded == null) {
                showStatus("Dieser Chat ist nicht verfügbar.");
                return;
            }
            channel = loaded;
            if (header != null) header.title.setText(ChannelUtils.makeTitleText(requireContext(), loaded));
            SendbirdChat.addChannelHandler(handlerId, new GroupChannelHandler() {
                @Override
                public void onMessageReceived(GroupChannel changed, BaseMessage message) {
                    if (!changed.getUrl().equals(url) || getView() == null) return;
                    channel = changed;
                    adapter.add(message);
                    statusView.setVisibility(View.GONE);
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    if (resumed) markAsRead();
                }

                @Override
                public void onChannelChanged(GroupChannel changed) {
                    if (!changed.getUrl().equals(url) || getView() == null) return;
                    channel = changed;
                    if (header != null) header.title.setText(ChannelUtils.makeTitleText(requireContext(), changed));
                }

                @Override
                public void onUserLeft(GroupChannel changed, User user) {
                    User me = SendbirdChat.getCurrentUser();
                    if (!changed.getUrl().equals(url) || getView() == null || me == null
                            || !me.getUserId().equals(user.getUserId())) {
                        return;
                    }
                    setInputEnabled(false);
                    showStatus("Du hast diesen Chat verlassen.");
                }
            });
            PreviousMessageListQueryParams params = new PreviousMessageListQueryParams();
            params.setLimit(30);
            query = loaded.createPreviousMessageListQuery(params);
            setInputEnabled(true);
            loadPrevious();
        });
    }

    private void loadPrevious() {
        if (query == null || !query.hasMore() || query.isLoading()) return;
        boolean first = adapter.getItemCount() == 0;
        query.load((messages, e) -> {
            if (getView() == null) return;
            if (e != null) {
                if (adapter.getItemCount() == 0) showStatus("Nachrichten konnten nicht geladen werden.");
                return;
            }
            adapter.addOlder(messages);
            if (adapter.getItemCount() == 0) {
                showStatus("Noch keine Nachrichten.");
            } else {
                statusView.setVisibility(View.GONE);
            }
            if (first) {
                if (adapter.getItemCount() > 0) recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                if (resumed) markAsRead();
            }
        });
    }

    private void send() {
        String text = input.getText().toString();
        if (channel == null || text.trim().isEmpty()) return;
        sendButton.setEnabled(false);
        channel.sendUserMessage(text, (message, e) -> {
            if (getView() == null) return;
            sendButton.setEnabled(true);
            if (e != null || message == null) {
                Toast.makeText(requireContext(), "Nachricht konnte nicht gesendet werden.", Toast.LENGTH_SHORT).show();
                return;
            }
            input.setText("");
            adapter.add(message);
            statusView.setVisibility(View.GONE);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        });
    }

    private void markAsRead() {
        if (channel != null && channel.getUnreadMessageCount() > 0) channel.markAsRead(null);
    }

    private void setInputEnabled(boolean enabled) {
        input.setEnabled(enabled);
        sendButton.setEnabled(enabled);
    }

    private void showStatus(String text) {
        statusView.setText(text);
        statusView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        markAsRead();
    }

    @Override
    public void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        SendbirdChat.removeChannelHandler(handlerId);
        super.onDestroyView();
    }

    public static class Builder {
        private final Bundle bundle = new Bundle();
        private OnInputTextChangedListener inputTextChangedListener;
        private View.OnClickListener headerRightButtonClickListener;

        public Builder(@NonNull String channelUrl) {
            bundle.putString(StringSet.KEY_CHANNEL_URL, channelUrl);
        }

        public Builder withArguments(Bundle args) {
            if (args != null) {
                String url = bundle.getString(StringSet.KEY_CHANNEL_URL);
                bundle.putAll(args);
                bundle.putString(StringSet.KEY_CHANNEL_URL, url);
            }
            return this;
        }

        public Builder setUseHeader(boolean useHeader) {
            bundle.putBoolean(StringSet.KEY_USE_HEADER, useHeader);
            return this;
        }

        public Builder setOnInputTextChangedListener(OnInputTextChangedListener listener) {
            inputTextChangedListener = listener;
            return this;
        }

        public Builder setOnHeaderRightButtonClickListener(View.OnClickListener listener) {
            headerRightButtonClickListener = listener;
            return this;
        }

        public ChannelFragment build() {
            ChannelFragment fragment = new ChannelFragment();
            fragment.setArguments(bundle);
            fragment.inputTextChangedListener = inputTextChangedListener;
            fragment.headerRightButtonClickListener = headerRightButtonClickListener;
            return fragment;
        }
    }

    /** Messages oldest first; own messages on the right. */
    private static final class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
        private final List<BaseMessage> messages = new ArrayList<>();

        void add(BaseMessage message) {
            for (BaseMessage m : messages) {
                if (m.getMessageId() == message.getMessageId()) return;
            }
            messages.add(message);
            notifyItemInserted(messages.size() - 1);
        }

        void addOlder(List<BaseMessage> older) {
            List<BaseMessage> fresh = new ArrayList<>();
            for (BaseMessage message : older) {
                boolean known = false;
                for (BaseMessage m : messages) known |= m.getMessageId() == message.getMessageId();
                if (!known) fresh.add(message);
            }
            messages.addAll(0, fresh);
            notifyItemRangeInserted(0, fresh.size());
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static final class MessageViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout bubble;
        final TextView sender;
        final TextView text;
        final TextView time;

        MessageViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = ViewUtils.dp(context, 8);
            row.setPadding(pad, ViewUtils.dp(context, 4), pad, ViewUtils.dp(context, 4));
            bubble = new LinearLayout(context);
            bubble.setOrientation(LinearLayout.VERTICAL);
            bubble.setPadding(pad, pad / 2, pad, pad / 2);
            sender = new TextView(context);
            sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            sender.setTextColor(Color.DKGRAY);
            text = new TextView(context);
            text.setTextColor(Color.BLACK);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            time.setTextColor(Color.GRAY);
            bubble.addView(sender);
            bubble.addView(text);
            bubble.addView(time);
            row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void bind(BaseMessage message) {
            User me = SendbirdChat.getCurrentUser();
            User from = message.getSender();
            boolean mine = me != null && from != null && me.getUserId().equals(from.getUserId());
            ((LinearLayout) itemView).setGravity(mine ? Gravity.END : Gravity.START);
            bubble.setBackgroundColor(mine ? Color.rgb(0xdc, 0xf0, 0xd8) : Color.rgb(0xee, 0xee, 0xee));
            String name = from == null ? "" : (from.getNickname().isEmpty() ? from.getUserId() : from.getNickname());
            sender.setText(name);
            sender.setVisibility(mine || name.isEmpty() ? View.GONE : View.VISIBLE);
            text.setText(message.getMessage());
            time.setText(DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(message.getCreatedAt())));
        }
    }
}
