/*
 * Mutable bean that collects a table reservation step by step through setters.
 * isEveryObligatoryFieldFiled tells the screen when every required value is present, and
 * getReservationTimeAsString gives the time in the form that is sent on.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The restaurant table the user reserves together with a berth: number of persons, time and a
 * phone to reach the guest. Filled on BookingTableReservation and sent as the arrival data.
 */
public class TableReservation implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Boxed, so null means "not chosen yet"; a value of zero persons still counts as given.
   */
  private Integer numberOfPersons;
  private Date reservationTime;
  private String phone;
  private String phoneCountryCode;

  public Integer getNumberOfPersons() {
    return numberOfPersons;
  }

  public void setNumberOfPersons(Integer numberOfPersons) {
    this.numberOfPersons = numberOfPersons;
  }

  public Date getReservationTime() {
    return reservationTime;
  }

  public void setReservationTime(Date reservationTime) {
    this.reservationTime = reservationTime;
  }

  /**
   * The time as "HH:mm", the form every request time takes, or null while no time is chosen.
   */
  public String getReservationTimeAsString() {
    if (reservationTime == null) {
      return null;
    }
    // A new formatter on each call keeps only hours and minutes, in the device's default time
    // zone, so 14:05:30 becomes "14:05".
    return new SimpleDateFormat("HH:mm").format(reservationTime);
  }

  public String getPhone() {
    return phone;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public String getPhoneCountryCode() {
    return phoneCountryCode;
  }

  public void setPhoneCountryCode(String phoneCountryCode) {
    this.phoneCountryCode = phoneCountryCode;
  }

  /**
   * True once persons, time, phone and its country code are all given.
   */
  public boolean isEveryObligatoryFieldFiled() {
    // Phone and country code are trimmed before the empty check, so "  " counts as missing while "
    // 1 " counts as given.
    return numberOfPersons != null
        && reservationTime != null
        && phone != null && !phone.trim().isEmpty()
        && phoneCountryCode != null && !phoneCountryCode.trim().isEmpty();
  }

  @Override
  public String toString() {
    return "TableReservation{" +
        "numberOfPersons=" + numberOfPersons +
        ", reservationTime=" + reservationTime +
        ", phone='" + phone + '\'' +
        ", phoneCountryCode='" + phoneCountryCode + '\'' +
        '}';
  }
}
