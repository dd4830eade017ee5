/*
 * Holds one drugstore's id and name and can be flattened into a Parcel and rebuilt, so drugstores
 * can be handed between screens.
 */
package com.caldenex.westernmedicine.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Drugstore entry; the list is passed between screens as Parcelables.
 */
public class QueryDrugstoreListResult implements Parcelable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public QueryDrugstoreListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected QueryDrugstoreListResult(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    /**
     * Android reads this static field to rebuild drugstores; newArray gives an array of nulls of
     * the requested size.
     */
    public static final Creator<QueryDrugstoreListResult> CREATOR = new Creator<QueryDrugstoreListResult>() {
        @Override
        public QueryDrugstoreListResult createFromParcel(Parcel source) {
            return new QueryDrugstoreListResult(source);
        }

        @Override
        public QueryDrugstoreListResult[] newArray(int size) {
            return new QueryDrugstoreListResult[size];
        }
    };
}
