/*
 * Wraps the list of menu entries returned inside a menuItems XML element, on top of whatever
 * BaseResult parses and parcels. writeToParcel lets BaseResult write its part first, and the
 * Parcel constructor calls super(in) first to match. As a result, the list follows the base data
 * in both directions.
 */
package com.zenlalia.entities.startpage;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlalia.entities.BaseResult;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class MenuItemsResult extends BaseResult {

    @ElementList(name = "menuItems")
    private List<MenuItem> mMenuItemList;

    public List<MenuItem> getMenuItemList() {
        return mMenuItemList;
    }

    public MenuItemsResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.mMenuItemList);
    }

    protected MenuItemsResult(Parcel in) {
        super(in);
        // readList fills an existing list, so an empty ArrayList is created first; MenuItem's
        // class loader lets each entry be rebuilt.
        this.mMenuItemList = new ArrayList<>();
        in.readList(this.mMenuItemList, MenuItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<MenuItemsResult> CREATOR = new Parcelable.Creator<MenuItemsResult>() {
        @Override
        public MenuItemsResult createFromParcel(Parcel source) {
            return new MenuItemsResult(source);
        }

        @Override
        public MenuItemsResult[] newArray(int size) {
            return new MenuItemsResult[size];
        }
    };
}
