/*
 * Holds one catalog entry with a uuid and names in three languages; readData fills it from a JSON
 * object and getName picks one of the names by language code.
 */
package com.fenraro.myseaapp.persistence.rest;

import org.json.JSONObject;

/**
 * Class, which holds catalog information - uuid, nameEn, nameDe, nameIt
 */
public class CatalogValue {

	private String uuid;
	private String nameEN;
	private String nameDE;
	private String nameIT;

	public CatalogValue() {
		super();
	}

	/**
	 * All four keys are required; if any is missing or not a string, this returns null, and fields
	 * read before the failing key keep their new values.
	 */
	public CatalogValue readData(JSONObject json) {
		if (json == null)
			return null;

		try {
			uuid = json.getString("uuid");
			nameEN = json.getString("nameEN");
			nameDE = json.getString("nameDE");
			nameIT = json.getString("nameIT");

			return this;
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getNameEN() {
		return nameEN;
	}

	public void setNameEN(String nameEN) {
		this.nameEN = nameEN;
	}

	public String getNameDE() {
		return nameDE;
	}

	public void setNameDE(String nameDE) {
		this.nameDE = nameDE;
	}

	public String getNameIT() {
		return nameIT;
	}

	public void setNameIT(String nameIT) {
		this.nameIT = nameIT;
	}

	/**
	 * Matches DE and IT case-insensitively, and any other code, including null, falls back to the
	 * English name, so "de" gives nameDE and "fr" gives nameEN.
	 */
	public String getName(String lang) {
		if (lang != null && lang.equalsIgnoreCase("DE")) {
			return nameDE;
		} else if (lang != null && lang.equalsIgnoreCase("IT")) {
			return nameIT;
		} else {
			return nameEN;
		}
	}

	/**
	 * Equality and hash use only nameEN, so two entries with different uuids but the same English
	 * name count as equal.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nameEN == null) ? 0 : nameEN.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		CatalogValue other = (CatalogValue) obj;
		if (nameEN == null) {
			if (other.nameEN != null)
				return false;
		} else if (!nameEN.equals(other.nameEN))
			return false;
		return true;
	}

}
