/*
 * Carries one selected photo between Android components as a Parcelable: writeToParcel flattens
 * its five fields, and the Parcel constructor, reached through CREATOR, rebuilds them in the same
 * order.
 */
package com.tallafen.banmacang.bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class PhotoSelectModel implements Parcelable {
    private String imageUrl;
    private Uri mURI;
    private String imagePath;
    private boolean isUrl = true;
    private String localPath;


    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side alone
     * shifts each later value into the wrong field.
     */
    protected PhotoSelectModel(Parcel in) {
        imageUrl = in.readString();
        mURI = in.readParcelable(Uri.class.getClassLoader());
        imagePath = in.readString();
        localPath = in.readString();
        // Byte 1 becomes true and 0 becomes false, matching the encoding in writeToParcel.
        isUrl = in.readByte() != 0;
    }

    public static final Creator<PhotoSelectModel> CREATOR = new Creator<PhotoSelectModel>() {
        @Override
        public PhotoSelectModel createFromParcel(Parcel in) {
            return new PhotoSelectModel(in);
        }

        @Override
        public PhotoSelectModel[] newArray(int size) {
            return new PhotoSelectModel[size];
        }
    };

    /**
     * Leaves imageUrl and mURI null; tempPath is stored as imagePath.
     */
    public PhotoSelectModel(String tempPath, boolean url, String localPath){
        this.isUrl = url;
        this.localPath = localPath;
        this.imagePath = tempPath;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeParcelable(mURI, flags);
        dest.writeString(imagePath);
        dest.writeString(localPath);
        dest.writeByte((byte) (isUrl ? 1 : 0));
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Uri getmURI() {
        return mURI;
    }

    public void setmURI(Uri mURI) {
        this.mURI = mURI;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

}
