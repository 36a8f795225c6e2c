/*
 * Holds one field definition that Gson reads from JSON, with a numeric id and position, a text, a
 * type, required and active flags, and a nested list of option items. Each getter returns the
 * stored value as is and each setter replaces it, with no checks. The constructor sets all eight
 * fields at once. toString prints every field in quotes.
 */
package com.mitavel.mdabali.Activities.School.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MerchantFieldsItem{

	/**
	 * When Gson reads JSON that lacks a key, the matching field keeps its Java default: 0 for the
	 * ints, false for the booleans, null for the strings, list and type.
	 */
	@SerializedName("orderId")
	private int orderId;

	/**
	 * The list reference is stored and returned as is, so a caller that changes the returned list
	 * changes this item's options too.
	 */
	@SerializedName("merchantFieldsOptions")
	private List<MerchantFieldsOptionsItem> merchantFieldsOptions;

	@SerializedName("keyName")
	private String keyName;

	@SerializedName("active")
	private boolean active;

	@SerializedName("id")
	private int id;

	/**
	 * Gson matches the JSON value for fieldType against FieldType; nothing in this class checks or
	 * converts it.
	 */
	@SerializedName("fieldType")
	private FieldType fieldType;

	@SerializedName("fieldText")
	private String fieldText;

	@SerializedName("required")
	private boolean required;

	public void setOrderId(int orderId){
		this.orderId = orderId;
	}

	public int getOrderId(){
		return orderId;
	}

	public void setMerchantFieldsOptions(List<MerchantFieldsOptionsItem> merchantFieldsOptions){
		this.merchantFieldsOptions = merchantFieldsOptions;
	}

	public List<MerchantFieldsOptionsItem> getMerchantFieldsOptions(){
		return merchantFieldsOptions;
	}

	public void setKeyName(String keyName){
		this.keyName = keyName;
	}

	public String getKeyName(){
		return keyName;
	}

	public void setActive(boolean active){
		this.active = active;
	}

	public boolean isActive(){
		return active;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	public void setFieldType(FieldType fieldType){
		this.fieldType = fieldType;
	}

	public FieldType getFieldType(){
		return fieldType;
	}

	public void setFieldText(String fieldText){
		this.fieldText = fieldText;
	}

	public String getFieldText(){
		return fieldText;
	}

	public void setRequired(boolean required){
		this.required = required;
	}

	public boolean isRequired(){
		return required;
	}

	/**
	 * Arguments map one to one onto the fields with no null or range checks, so a null options
	 * list or text is kept as null.
	 */
	public MerchantFieldsItem(int orderId, List<MerchantFieldsOptionsItem> merchantFieldsOptions, String keyName, boolean active, int id, FieldType fieldType, String fieldText, boolean required) {
		this.orderId = orderId;
		this.merchantFieldsOptions = merchantFieldsOptions;
		this.keyName = keyName;
		this.active = active;
		this.id = id;
		this.fieldType = fieldType;
		this.fieldText = fieldText;
		this.required = required;
	}

	/**
	 * Each value is wrapped in single quotes, so a missing text prints as 'null' rather than being
	 * left out.
	 */
	@Override
	public String toString() {
		return
				"MerchantFieldsItem{" +
						"orderId = '" + orderId + '\'' +
						",merchantFieldsOptions = '" + merchantFieldsOptions + '\'' +
						",keyName = '" + keyName + '\'' +
						",active = '" + active + '\'' +
						",id = '" + id + '\'' +
						",fieldType = '" + fieldType + '\'' +
						",fieldText = '" + fieldText + '\'' +
						",required = '" + required + '\'' +
						"}";
	}
}
