/*
 * Shows a title and a value as one row inflated from item_detail_list, with vertical padding from
 * activity_vertical_margin. When created from XML, the title can be set by the first ListItemView
 * styleable attribute.
 */
package com.zenlalia.gui.all.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlalia.R;

public class ListItemView extends RelativeLayout {
    private TextView mTvText;
    private TextView mTvDetail;

    public ListItemView(Context context) {
        super(context);
        init(null);
    }

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_detail_list, this);
        mTvText = findViewById(R.id.tvTitle);
        mTvDetail = findViewById(R.id.tvValue);
        // The padding is applied to the top and bottom only. The dimension in pixels is truncated
        // to an int.
        int padding = (int) getResources().getDimension(R.dimen.activity_vertical_margin);
        setPadding(0, padding, 0, padding);
        // Views created in code get no attrs and keep the layout's default title.
        if (attrs == null) return;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ListItemView);
        // Index 0 is the first attribute of the ListItemView styleable. A missing attribute
        // returns null and leaves the title unchanged.
        String text = typedArray.getString(0);
        if (text != null) setText(text);
        typedArray.recycle();
    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    public void setDetail(String text) {
        mTvDetail.setText(text);
    }
}
