/*
 * Models one portal filter (facet) with a name, a label, a portal type and a list of FilterValue
 * entries. readObject fills an instance from a server JSON object, and parseFiltersToJSON turns a
 * list of filters into request JSON. The Parcelable members let filters pass between Android
 * components. equals and hashCode both cover all four fields, so they stay consistent with each
 * other.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.JsonWriter;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Object represent portal filters/facets<br>
 *
 */
public class AdvancedFilter implements Parcelable {

	public static final String TYPE_PREFIX = "_type";

	private String name;

	private String label;

	private String type;

	/**
	 * Every constructor sets this to a list, so getValues and addValue work before any parsing.
	 */
	private List<FilterValue> values;

	public AdvancedFilter() {
		values = new ArrayList<>();
	}

	public AdvancedFilter(String name, String type) {
		this.name = name;
		this.type = type;
		values = new ArrayList<>();
	}

	/**
	 * The name comes from the caller, not from the object. label, portalType and values are
	 * required, and a missing one makes the method return null.
	 */
	public AdvancedFilter readObject(JSONObject object, String name) {

		try {

			this.name = name;
			label = object.getString("label");
			type = object.getString("portalType");

			// JSONArray.isNull is true past the last element, so the loop walks the values array
			// until its end or its first null entry.
			int counter = 0;
			while (object.getJSONArray("values").isNull(counter) == false) {

				JSONObject valueObject = object.getJSONArray("values").getJSONObject(counter++);
				Iterator<String> keys = valueObject.keys();
				Boolean valueSelection = valueObject.getBoolean("selected");

				// Each value object carries a "selected" flag plus other keys. The first
				// non-"selected" key the iterator yields becomes one FilterValue, built from that
				// key, its string value and the flag. Any further keys are ignored.
				while (keys.hasNext()) {

					String key = keys.next();
					if (key.equals("selected") == false) {

						FilterValue filterValue = new FilterValue(key, valueObject.getString(key), valueSelection);
						getValues().add(filterValue);
						break;
					}
				}

			}
			return this;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	public String getType() {
		return type;
	}

	public List<FilterValue> getValues() {
		return values;
	}

	public void addValue(FilterValue value) {
		values.add(value);
	}

	/**
	 * Builds a body such as {"AdvancedFilter":[{"<name>":["u1","u2"],"portalType":"<type>"}]},
	 * with one object per filter whose name keys the array of its values' uuids. Returns null for
	 * a null or empty list and when writing fails.
	 */
	public static String parseFiltersToJSON(List<AdvancedFilter> advancedFilters) {

		try {

			if (advancedFilters != null && !advancedFilters.isEmpty()) {

				StringWriter stringWriter = new StringWriter();
				JsonWriter writer = new JsonWriter(stringWriter);

				writer.beginObject();
				writer.name("AdvancedFilter").beginArray();

				for (AdvancedFilter filter : advancedFilters) {

					writer.beginObject();
					writer.name(filter.getName()).beginArray();

					for (FilterValue filterValue : filter.getValues())
						writer.value(filterValue.getUuid());

					writer.endArray();

					writer.name("portalType").value(filter.getType());
					writer.endObject();
				}

				writer.endArray();
				writer.endObject();

				// Closing flushes the writer into the StringWriter before its text is read.
				writer.close();

				return stringWriter.toString();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; changing one order without the
	 * other mixes up the fields.
	 */
	public AdvancedFilter(Parcel in) {

		name = in.readString();
		label = in.readString();
		type = in.readString();
		values = new ArrayList<>();
		in.readList(values, FilterValue.class.getClassLoader());
	}

	public static final Creator<AdvancedFilter> CREATOR = new Creator<AdvancedFilter>() {
		@Override
		public AdvancedFilter createFromParcel(Parcel in) {
			return new AdvancedFilter(in);
		}

		@Override
		public AdvancedFilter[] newArray(int size) {
			return new AdvancedFilter[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {

		parcel.writeString(name);
		parcel.writeString(label);
		parcel.writeString(type);
		// The list holds FilterValue items, which the reading constructor restores with
		// FilterValue's class loader.
		parcel.writeList(values);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		result = prime * result + ((values == null) ? 0 : values.hashCode());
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
		AdvancedFilter other = (AdvancedFilter) obj;
		if (label == null) {
			if (other.label != null)
				return false;
		} else if (!label.equals(other.label))
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		if (values == null) {
			if (other.values != null)
				return false;
		} else if (!values.equals(other.values))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "AdvancedFilter{" + "name='" + name + '\'' + ", label='" + label + '\'' + ", type='" + type + '\''
				+ ", values=" + values + '}';
	}
}
