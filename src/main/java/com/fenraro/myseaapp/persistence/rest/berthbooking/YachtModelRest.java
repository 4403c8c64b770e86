/*
 * Describes one yacht model as sent by the server, filled by readData and adjustable through
 * setters. readData copies each key only when it is present. Several keys carry a "yacht" prefix
 * that the field names drop, for example "yachtCategoryName" fills categoryName. Dimensions and
 * displacement are kept as the strings received. Hulls and build years are read as integers.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.io.Serializable;

import org.json.JSONObject;

public class YachtModelRest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String uuid;
  private String name;
  /**
   * Length, beam, draft and displacement are stored as the server's text, without parsing or unit
   * conversion.
   */
  private String loa;
  private String beam;
  private String draft;
  private Integer hulls;
  private String displacement;
  /**
   * The two build years bound the production range, and either may be null when the reply leaves
   * it out.
   */
  private Integer buildYearFrom;
  private Integer buildYearTo;
  private String categoryUuid;
  private String categoryName;
  private String builderName;
  private String fuelTypeName;
  private String fuelTypeUuid;
  private String madeOfName;
  private String madeOfUuid;

  /**
   * Returns null for null input, and also when any read throws after printing the stack trace.
   * Otherwise it returns this.
   */
  public YachtModelRest readData(JSONObject json) {
    if (json == null) {
      return null;
    }
    try {
      // Every key is optional. An absent key leaves the field's current value, so reusing an
      // instance can mix old and new data.
      if (json.has("uuid")) {
        uuid = json.getString("uuid");
      }
      if (json.has("name")) {
        name = json.getString("name");
      }
      if (json.has("loa")) {
        loa = json.getString("loa");
      }
      if (json.has("beam")) {
        beam = json.getString("beam");
      }
      if (json.has("draft")) {
        draft = json.getString("draft");
      }
      if (json.has("hulls")) {
        // The integer fields use getInt. A value that cannot be read as a number throws, and the
        // whole record then comes back as null rather than just lacking that field.
        hulls = json.getInt("hulls");
      }
      if (json.has("displacement")) {
        displacement = json.getString("displacement");
      }
      if (json.has("buildYearFrom")) {
        buildYearFrom = json.getInt("buildYearFrom");
      }
      if (json.has("buildYearTo")) {
        buildYearTo = json.getInt("buildYearTo");
      }
      // The JSON keys from here on differ from the field names. Changing either side must keep
      // this mapping, or the value silently stays null.
      if (json.has("yachtCategoryUuid")) {
        categoryUuid = json.getString("yachtCategoryUuid");
      }
      if (json.has("yachtCategoryName")) {
        categoryName = json.getString("yachtCategoryName");
      }
      if (json.has("yachtBuilderName")) {
        builderName = json.getString("yachtBuilderName");
      }
      // The material and fuel pairs are read in a different order from their declaration, which
      // has no effect because each key is read on its own.
      if (json.has("yachtMadeOfName")) {
        madeOfName = json.getString("yachtMadeOfName");
      }
      if (json.has("yachtMadeOfUuid")) {
        madeOfUuid = json.getString("yachtMadeOfUuid");
      }
      if (json.has("yachtFuelTypeUuid")) {
        fuelTypeUuid = json.getString("yachtFuelTypeUuid");
      }
      if (json.has("yachtFuelTypeName")) {
        fuelTypeName = json.getString("yachtFuelTypeName");
      }
      // Returned only after every present key has been copied. Values read before a failing key
      // are left set on the instance, even though the caller receives null.
      return this;
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }

  /**
   * Each getter returns null for a value the reply did not contain and that no setter has filled.
   */
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getLoa() {
    return loa;
  }

  public void setLoa(String loa) {
    this.loa = loa;
  }

  public String getBeam() {
    return beam;
  }

  public void setBeam(String beam) {
    this.beam = beam;
  }

  public String getDraft() {
    return draft;
  }

  public void setDraft(String draft) {
    this.draft = draft;
  }

  public Integer getHulls() {
    return hulls;
  }

  public void setHulls(Integer hulls) {
    this.hulls = hulls;
  }

  public String getDisplacement() {
    return displacement;
  }

  public void setDisplacement(String displacement) {
    this.displacement = displacement;
  }

  public Integer getBuildYearFrom() {
    return buildYearFrom;
  }

  public void setBuildYearFrom(Integer buildYearFrom) {
    this.buildYearFrom = buildYearFrom;
  }

  public Integer getBuildYearTo() {
    return buildYearTo;
  }

  public void setBuildYearTo(Integer buildYearTo) {
    this.buildYearTo = buildYearTo;
  }

  public String getCategoryUuid() {
    return categoryUuid;
  }

  public void setCategoryUuid(String categoryUuid) {
    this.categoryUuid = categoryUuid;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public String getBuilderName() {
    return builderName;
  }

  public void setBuilderName(String builderName) {
    this.builderName = builderName;
  }

  public String getMadeOfName() {
    return madeOfName;
  }

  public void setMadeOfName(String madeOfName) {
    this.madeOfName = madeOfName;
  }

  public String getMadeOfUuid() {
    return madeOfUuid;
  }

  public void setMadeOfUuid(String madeOfUuid) {
    this.madeOfUuid = madeOfUuid;
  }

  public String getFuelTypeUuid() {
    return fuelTypeUuid;
  }

  public void setFuelTypeUuid(String fuelTypeUuid) {
    this.fuelTypeUuid = fuelTypeUuid;
  }

  public String getFuelTypeName() {
    return fuelTypeName;
  }

  public void setFuelTypeName(String fuelTypeName) {
    this.fuelTypeName = fuelTypeName;
  }

}
