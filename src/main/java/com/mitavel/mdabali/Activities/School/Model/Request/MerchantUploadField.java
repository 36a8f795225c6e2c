/*
 * Carries one field's value for a request body: Gson writes fieldId under the JSON key field_id,
 * while value and key keep their own names.
 */
package com.mitavel.mdabali.Activities.School.Model.Request;

import com.google.gson.annotations.SerializedName;

public class MerchantUploadField{

	@SerializedName("field_id")
	private int fieldId;

	@SerializedName("value")
	private String value;

	@SerializedName("key")
	private String key;

	/**
	 * Stores the three values as given; null value or key is kept and written as null only if the
	 * Gson instance serializes nulls.
	 */
	public MerchantUploadField(int fieldId, String value, String key) {
		this.fieldId = fieldId;
		this.value = value;
		this.key = key;
	}

	public void setFieldId(int fieldId){
		this.fieldId = fieldId;
	}

	public int getFieldId(){
		return fieldId;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getValue(){
		return value;
	}

	public void setKey(String key){
		this.key = key;
	}

	public String getKey(){
		return key;
	}

	@Override
 	public String toString(){
		return 
			"MerchantUploadField{" + 
			"field_id = '" + fieldId + '\'' + 
			",value = '" + value + '\'' + 
			",key = '" + key + '\'' + 
			"}";
		}
}
