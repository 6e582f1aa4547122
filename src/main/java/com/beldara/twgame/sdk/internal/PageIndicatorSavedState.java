/*
 * Saved view state for the page indicator. It carries selected position, page count and scroll
 * offset through a Parcel after the superclass state, and its CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class PageIndicatorSavedState extends View.BaseSavedState {
    public static final Creator<PageIndicatorSavedState> CREATOR = new SavedStateCreator();
    public int selectedPosition;
    public int pageCount;
    public int scrollOffset;

    public PageIndicatorSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    /**
     * Reads the three ints in the same order writeToParcel writes them; changing one order without
     * the other swaps values on restore.
     */
    public PageIndicatorSavedState(Parcel in) {
        super(in);
        selectedPosition = in.readInt();
        pageCount = in.readInt();
        scrollOffset = in.readInt();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state goes first because the Parcel constructor calls super(in) before
        // reading the ints.
        super.writeToParcel(out, flags);

        out.writeInt(selectedPosition);
        out.writeInt(pageCount);
        out.writeInt(scrollOffset);
    }
}
