/*
 * Holds one merchant record as Gson maps it from JSON: each @SerializedName key fills the matching
 * private field, and plain getters and setters read and write those fields with no checks.
 * Implementing Serializable lets a whole record travel in an Intent or Bundle extra. Keys missing
 * from the JSON leave String fields null and int fields 0, so a caller cannot tell an absent
 * merchantid from a zero one.
 */
package com.mitavel.mdabali.Activities.SchoolPayment.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataItem implements Serializable {
    /**
     * Gson matches fields by these annotation names, not by the Java names, so a field can be
     * renamed freely but changing one of these strings stops that key from parsing.
     */
    @SerializedName("account_holder_name")
    private String accountHolderName;
    @SerializedName("merchantname")
    private String merchantname;
    @SerializedName("account_no")
    private String accountNo;
    /**
     * Coordinates are kept as String, exactly as received, so anyone plotting them must parse the
     * text and handle null or non-numeric values.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("contact")
    private String contact;
    /**
     * Both ids are primitive int, so a JSON null or a missing key gives 0 rather than null.
     */
    @SerializedName("merchantid")
    private int merchantid;
    @SerializedName("merchanttypeid")
    private int merchanttypeid;
    @SerializedName("typename")
    private String typename;
    @SerializedName("image")
    private String image;
    @SerializedName("address")
    private String address;
    @SerializedName("description")
    private String description;
    @SerializedName("longitude")
    private String longitude;

    /**
     * Setters store the value as given, null included, with no validation or trimming.
     */
    public void setImage(String image){
        this.image = image;
    }

    public String getImage(){
        return image;
    }

    public void setAddress(String address){
        this.address = address;
    }

    public String getAddress(){
        return address;
    }

    public void setMerchantid(int merchantid){
        this.merchantid = merchantid;
    }

    public int getMerchantid(){
        return merchantid;
    }

    public void setAccountHolderName(String accountHolderName){
        this.accountHolderName = accountHolderName;
    }

    public String getAccountHolderName(){
        return accountHolderName;
    }

    public void setLatitude(String latitude){
        this.latitude = latitude;
    }

    public String getLatitude(){
        return latitude;
    }

    public void setContact(String contact){
        this.contact = contact;
    }

    public String getContact(){
        return contact;
    }

    public void setMerchanttypeid(int merchanttypeid){
        this.merchanttypeid = merchanttypeid;
    }

    public int getMerchanttypeid(){
        return merchanttypeid;
    }

    public void setMerchantname(String merchantname){
        this.merchantname = merchantname;
    }

    public String getMerchantname(){
        return merchantname;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    public void setAccountNo(String accountNo){
        this.accountNo = accountNo;
    }

    public String getAccountNo(){
        return accountNo;
    }

    public void setTypename(String typename){
        this.typename = typename;
    }

    public String getTypename(){
        return typename;
    }

    public void setLongitude(String longitude){
        this.longitude = longitude;
    }

    public String getLongitude(){
        return longitude;
    }

    @Override
    public String toString(){
        // Builds a debug string that quotes every field, ints included; a null String field prints
        // inside quotes as the text null, for example image = 'null'.
        return
                "FtHistoryDataItem{" +
                        "image = '" + image + '\'' +
                        ",address = '" + address + '\'' +
                        ",merchantid = '" + merchantid + '\'' +
                        ",account_holder_name = '" + accountHolderName + '\'' +
                        ",latitude = '" + latitude + '\'' +
                        ",contact = '" + contact + '\'' +
                        ",merchanttypeid = '" + merchanttypeid + '\'' +
                        ",merchantname = '" + merchantname + '\'' +
                        ",description = '" + description + '\'' +
                        ",account_no = '" + accountNo + '\'' +
                        ",typename = '" + typename + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        "}";
    }
}
