/*
 * A selectable filter option with a uuid, a label and a selected flag that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and equality covers all three fields.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterValue implements Parcelable {

	private String uuid;
	private String label;
	private boolean selected;

	public FilterValue() {
		super();
	}

	public FilterValue(String uuid) {
		super();
		this.uuid = uuid;
	}

	public FilterValue(String uuid, String label, boolean selected) {
		super();
		this.uuid = uuid;
		this.label = label;
		this.selected = selected;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	/**
	 * Reads uuid, label and then selected as an int, in the order writeToParcel writes them; 1
	 * becomes true and any other value false.
	 */
	public FilterValue(Parcel in) {
		this.uuid = in.readString();
		this.label = in.readString();
		this.selected = in.readInt() == 1;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.uuid);
		dest.writeString(this.label);
		dest.writeInt(this.selected ? 1 : 0);
	}

	/**
	 * All three fields feed the hash, so toggling selected on an element stored in a HashSet or
	 * used as a HashMap key makes it unfindable there. 1231 and 1237 are the values
	 * Boolean.hashCode uses.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((label == null) ? 0 : label.hashCode());
		result = prime * result + (selected ? 1231 : 1237);
		result = prime * result + ((uuid == null) ? 0 : uuid.hashCode());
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
		FilterValue other = (FilterValue) obj;
		if (label == null) {
			if (other.label != null)
				return false;
		} else if (!label.equals(other.label))
			return false;
		if (selected != other.selected)
			return false;
		if (uuid == null) {
			if (other.uuid != null)
				return false;
		} else if (!uuid.equals(other.uuid))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// For uuid a1, label Sand and selected true this gives FilterValue{uuid='a1',
		// label='Sand', selected=true}.
		return "FilterValue{" + "uuid='" + uuid + '\'' + ", label='" + label
				+ '\'' + ", selected=" + selected + '}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this to rebuild FilterValue objects from a Parcel through the Parcel
	 * constructor.
	 */
	public static final Creator<FilterValue> CREATOR = new Creator<FilterValue>() {
		@Override
		public FilterValue createFromParcel(Parcel in) {
			return new FilterValue(in);
		}

		@Override
		public FilterValue[] newArray(int size) {
			return new FilterValue[size];
		}
	};
}
