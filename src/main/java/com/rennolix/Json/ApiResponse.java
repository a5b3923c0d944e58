/*
 * Holds the parsed reply of the configuration request. Gson fills code, message and the "comment"
 * list of AppConfig entries from JSON, and the Parcelable methods let the reply travel in a
 * Parcel. writeToParcel and the Parcel constructor must handle the three values in the same order
 * (code, message, then the list), because a Parcel is read back by position, not by name.
 */
package com.rennolix.Json;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResponse implements Parcelable
{

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("comment")
    @Expose
    private List<AppConfig> comment = null;
    public final static Creator<ApiResponse> CREATOR = new Creator<ApiResponse>() {


        @Override
        public ApiResponse createFromParcel(Parcel in) {
            return new ApiResponse(in);
        }

        @Override
        public ApiResponse[] newArray(int size) {
            return (new ApiResponse[size]);
        }

    }
            ;

    protected ApiResponse(Parcel in) {
        this.code = ((String) in.readValue((String.class.getClassLoader())));
        this.message = ((String) in.readValue((String.class.getClassLoader())));
        this.comment = new ArrayList<>();
        // The entries are AppConfig objects, so AppConfig's class loader is passed to rebuild
        // them.
        in.readList(this.comment, (AppConfig.class.getClassLoader()));
    }

    public ApiResponse() {
    }

    public String getCode() {
        return code;
    }

    public List<AppConfig> getComment() {
        return comment;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(message);
        dest.writeList(comment);
    }
}
