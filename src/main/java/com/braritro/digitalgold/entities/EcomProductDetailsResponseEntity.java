/*
 * Wraps the product-detail response. Gson reads code and message as strings and the data object
 * into an EcomProductDetailsEntity. Nothing here interprets code or message. data is null when the
 * data key is absent, so check it before use.
 */
package com.braritro.digitalgold.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EcomProductDetailsResponseEntity {

	@SerializedName("code")
	@Expose
	private String code;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("data")
	@Expose
	private EcomProductDetailsEntity data;

	/**
	 * 
	 * @return The code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * 
	 * @param code
	 *            The code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * 
	 * @return The message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * 
	 * @param message
	 *            The message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * 
	 * @return The data
	 */
	public EcomProductDetailsEntity getData() {
		return data;
	}

	/**
	 * 
	 * @param data
	 *            The data
	 */
	public void setData(EcomProductDetailsEntity data) {
		this.data = data;
	}

}
