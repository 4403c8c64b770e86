/*
 * Parses one builder entry from a JSON object into this instance and returns it, or null when
 * reading fails.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * A yacht builder (shipyard) as the autocomplete sends it: {"uuid", "name"}.
 */
public class YachtBuilderRest implements Serializable {

  private static final long serialVersionUID = 1L;

  private String uuid;
  private String name;

  /**
   * Both keys are required. Returns null when one is missing.
   */
  public YachtBuilderRest readResult(JSONObject json) {
    try {
      // uuid is read before name, so a reply missing only the name leaves uuid set on an instance
      // the caller never gets.
      uuid = json.getString("uuid");
      name = json.getString("name");
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
    return this;
  }

  public String getUuid() {
    return uuid;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "YachtBuilderRest{" +
        "uuid='" + uuid + '\'' +
        ", name='" + name + '\'' +
        '}';
  }
}
