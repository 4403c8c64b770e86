/*
 * Shows one row per age range of a berth booking, each with a people count that minus and plus
 * buttons change in place. A click reads the count from the row's text, moves it by one, and
 * writes it back to both the text and the PeopleRequirementRest. The click then tells the hosting
 * BookYourBerthActivity to adjust its total, so the adapter must be created with that activity.
 * getItems hands out the same list the rows edit, which lets the caller read the chosen counts.
 */
package com.fenraro.myseaapp.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.activities.BookYourBerthActivity;
import com.fenraro.myseaapp.persistence.rest.berthbooking.PeopleRequirementRest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PeopleRequirementsAdapter extends BaseAdapter {

	SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.ENGLISH);

	private List<PeopleRequirementRest> items = new ArrayList<PeopleRequirementRest>();
	private LayoutInflater mInflater;

	private Activity activity;

	public PeopleRequirementsAdapter(Activity activity) {
		super();
		this.mInflater = activity.getLayoutInflater();
		this.activity = activity;
	}

	public int getCount() {
		return items.size();
	}

	public PeopleRequirementRest getItem(int position) {
		return items.get(position);
	}

	/**
	 * Returns the live list, not a copy, so counts set by the buttons are visible through it.
	 */
	public List<PeopleRequirementRest> getItems() {
		return items;
	}

	public long getItemId(int position) {
		return position;
	}
	
	public int add(PeopleRequirementRest item) {
		items.add(item);
		return items.size() - 1;
	}
	
	public void addAll(List<PeopleRequirementRest> requirements) {
		items.addAll(requirements);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = mInflater.inflate(R.layout.people_requirement_row, null);
		}

		final PeopleRequirementRest peopleRequirement = getItem(position);
		final TextView numberOfPeople = (TextView)view.findViewById(R.id.people_requirement_row_number_of_people);
		
		TextView ageRangeText = (TextView)view.findViewById(R.id.people_requirement_row_age_range_text);
		// For example, ageFrom 65 with ageTo 99 passes only 65 to the range_end string, while
		// ageFrom 2 with ageTo 12 passes both ages to the range string.
		if (peopleRequirement.getAgeTo() == 99) {
			ageRangeText.setText(activity.getString(R.string.book_berth_people_requirement_row_range_end, peopleRequirement.getAgeFrom()));
		} else {
			ageRangeText.setText(activity.getString(R.string.book_berth_people_requirement_row_range, peopleRequirement.getAgeFrom(), peopleRequirement.getAgeTo()));
		}
		numberOfPeople.setText(peopleRequirement.getNumberOfPeople().toString());

		TextView minusButton = (TextView)view.findViewById(R.id.people_requirement_row_minus_button);

		minusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The displayed text, not the model, is the source of the current count.
				Integer ppl = Integer.parseInt(numberOfPeople.getText().toString());
				ppl--;

				// A count already at 0 would become -1 and is rejected, so neither the row nor the
				// activity total changes; a count of 2 becomes 1.
				if(ppl >= 0){
					numberOfPeople.setText(ppl.toString());
					peopleRequirement.setNumberOfPeople(ppl);
					((BookYourBerthActivity) activity).reduceTotalNumberOfPeopleInDialog();
				}
			}
		});

		TextView plusButton = (TextView)view.findViewById(R.id.people_requirement_row_plus_button);

		plusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A parse error is caught and printed, and the count stays unchanged.
				try {
					Integer ppl = Integer.parseInt(numberOfPeople.getText().toString());
					ppl++;

					// After an increment this check fails only if the value wrapped around on
					// overflow.
					if(ppl >= 0){
						numberOfPeople.setText(ppl.toString());
						peopleRequirement.setNumberOfPeople(ppl);
						((BookYourBerthActivity) activity).addTotalNumberOfPeopleInc();
					}
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		});

		return view;
	}

}
