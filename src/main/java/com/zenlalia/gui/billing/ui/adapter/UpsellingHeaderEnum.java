/*
 * Lists the header pages in display order, each tied to its layout resource. Reordering the
 * constants reorders the pager's pages.
 */
package com.zenlalia.gui.billing.ui.adapter;

import com.zenlalia.R;

public enum UpsellingHeaderEnum {
    PAGE1(R.layout.include_upselling_flipper_page1),
    PAGE2(R.layout.include_upselling_flipper_page2),
    PAGE3(R.layout.include_upselling_flipper_page3);

    private int mLayoutResId;

    UpsellingHeaderEnum(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }
}
