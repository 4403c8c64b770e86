/*
 * Age range with a required head count, read from JSON; OfferRest builds its peopleRequirements
 * list from these.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import org.json.JSONObject;

/**
 * Represents required number of people of specific age range.
 */
public class PeopleRequirementRest {

	private Integer ageFrom;
	private Integer ageTo;
	private Integer numberOfPeople;
	
	/**
	 * All three keys are required: a missing or non-integer value prints the error and returns
	 * null, and OfferRest adds that result to its list unchecked.
	 */
	public PeopleRequirementRest readData(JSONObject json){
		try{
			ageFrom=json.getInt("ageFrom");
			ageTo=json.getInt("ageTo");
			numberOfPeople=json.getInt("numberOfPeople");
			
			return this;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
		
	}

	public Integer getAgeFrom() {
		return ageFrom;
	}
	
	public Integer getAgeTo() {
		return ageTo;
	}
	
	public Integer getNumberOfPeople() {
		return numberOfPeople;
	}
	
	public void setNumberOfPeople(Integer numberOfPeople) {
		this.numberOfPeople = numberOfPeople;
	}

	@Override
	public String toString() {
		return "PeopleRequirementRest{" +
				"ageFrom=" + ageFrom +
				", ageTo=" + ageTo +
				", numberOfPeople=" + numberOfPeople +
				'}';
	}
}
