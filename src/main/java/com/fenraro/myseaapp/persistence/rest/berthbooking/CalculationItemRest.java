/*
 * One line of a calculation: a count, a price, a localized name and a flag for showing the price
 * in bold. Items are built directly through the constructors or parsed by readData, and readData
 * leaves boldPrice untouched.
 */
package com.fenraro.myseaapp.persistence.rest.berthbooking;

import com.fenraro.myseaapp.persistence.rest.InternationalTextRest;

import java.math.BigDecimal;

import org.json.JSONObject;

public class CalculationItemRest {

    private Integer numberOfItems;
    private BigDecimal price;
    private InternationalTextRest name;
    private Boolean boldPrice;


    public CalculationItemRest(Integer numberOfItems, BigDecimal price, InternationalTextRest name) {
        super();
        this.numberOfItems = numberOfItems;
        this.price = price;
        this.name = name;
        // The three-argument form defaults boldPrice to false. The no-argument constructor and
        // readData leave it null, so getBoldPrice can return null.
        this.boldPrice = false;

    }
    public CalculationItemRest(){}

    public CalculationItemRest(Integer numberOfItems, BigDecimal price, InternationalTextRest name, boolean boldPrice) {
        super();
        this.numberOfItems = numberOfItems;
        this.price = price;
        this.name = name;
        this.boldPrice = boldPrice;

    }
    public CalculationItemRest readData(JSONObject jo) {
        try {
            // numberOfItems, price and name are all required. The price is parsed from text as an
            // exact BigDecimal, and any failure prints the stack trace and returns null.
            numberOfItems = jo.getInt("numberOfItems");
            price =  new BigDecimal(jo.getString("price"));
            name = new InternationalTextRest().readJSONObject(jo.getJSONObject("name"), true);
            return this;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Integer getNumberOfItems() {
        return numberOfItems;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public InternationalTextRest getName() {
        return name;
    }

    public Boolean getBoldPrice() {
        return boldPrice;
    }

    @Override
    public String toString() {
        // boldPrice is not included in this text.
        return "CalculationItemRest{" +
                "numberOfItems=" + numberOfItems +
                ", price=" + price +
                ", name=" + name +
                '}';
    }
}
