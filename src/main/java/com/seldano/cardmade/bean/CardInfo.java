/*
 * Carries one business card between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must list the fields in the same order and with the same types, since a Parcel holds
 * no names: nine strings from name to imagePath, then the postion int. A new field must go at the
 * same place in both methods, or every later field is read from the wrong slot. writeString and
 * readString carry null strings through.
 */
package com.seldano.cardmade.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A business card as CardOneActivity shows it: the texts, the avatar (any Glide model, here a path)
 * and postion, the card style 1 to 7.
 */
public class CardInfo implements Parcelable {
    private String name;
    private String job;
    private String phone;
    private String address;
    private String email;
    private String webSite;
    private String solagon;
    private String companyName;
    private String imagePath;
    /**
     * Nothing here checks the range 1 to 7, so any int is stored and parcelled as given.
     */
    private int postion;

    /**
     * Leaves every string null and postion at 0, outside the 1 to 7 range, until the setters run.
     */
    public CardInfo() {
    }

    protected CardInfo(Parcel in) {
        name = in.readString();
        job = in.readString();
        phone = in.readString();
        address = in.readString();
        email = in.readString();
        webSite = in.readString();
        solagon = in.readString();
        companyName = in.readString();
        imagePath = in.readString();
        postion = in.readInt();
    }

    /**
     * Android finds this field by its name when unparcelling, so it must stay public and static
     * and keep the name CREATOR.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel in) {
            return new CardInfo(in);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(job);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(email);
        dest.writeString(webSite);
        dest.writeString(solagon);
        dest.writeString(companyName);
        dest.writeString(imagePath);
        dest.writeInt(postion);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public String getSolagon() {
        return solagon;
    }

    public void setSolagon(String solagon) {
        this.solagon = solagon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
