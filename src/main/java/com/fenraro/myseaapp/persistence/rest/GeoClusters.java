/*
 * Parses a JSON object that holds a numeric factor and an array of clusters, passing each cluster
 * to Cluster.readJson and adding it to this instance's list.
 */
package com.fenraro.myseaapp.persistence.rest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeoClusters {

	private double factor;
	private List<Cluster> clusters = new ArrayList<Cluster>();
	
	public GeoClusters readJson(JSONObject jsonObject){
		try{
			factor = jsonObject.getDouble("factor");
			JSONArray clusterArray = jsonObject.getJSONArray("clusters");
			
			// The loop covers the full length, so a null element makes getJSONObject throw and the
			// whole result becomes null.
			for(int i =0; i<clusterArray.length(); i++){
				JSONObject clusJSON = clusterArray.getJSONObject(i);
				this.clusters.add(new Cluster().readJson(clusJSON));
			}
		}
		catch(Exception e){
			e.printStackTrace();
			return null;
		}
		return this;
	}

	public double getFactor() {
		return factor;
	}

	public List<Cluster> getClusters() {
		return clusters;
	}
}
