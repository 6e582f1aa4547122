/*
 * Parcelable creator that rebuilds a PageIndicatorSavedState through its Parcel constructor and
 * allocates typed arrays when the platform restores state.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<PageIndicatorSavedState> {
    @Override
    public PageIndicatorSavedState createFromParcel(Parcel parcel) {
        return new PageIndicatorSavedState(parcel);
    }

    @Override
    public PageIndicatorSavedState[] newArray(int i) {
        return new PageIndicatorSavedState[i];
    }
}
