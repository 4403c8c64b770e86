/*
 * Models one point-of-interest category node read from JSON: its name, aliases, bucket strings,
 * child categories and the id of the drawable used as its map pin. readCategory builds a fresh
 * node rather than filling the receiver. It recurses into subcategories, so one call on a root
 * returns the whole tree. Icons resolve top down: a root looks up a drawable named after its uuid,
 * and every descendant reuses the id its parent ended up with.
 */
package com.fenraro.myseaapp.persistence.rest;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoiCategory implements Serializable {

    private Integer orderNumber;

    private String uuid;

    private String parentUuid;

    private Boolean searchable;

    private InternationalTextRest name;

    private List<PoiCategoryAlias> aliases;

    private List<PoiCategory> subcategories;

    private List<String> buckets;

    private Integer iconId;

    /**
     * These defaults keep the getters from returning null lists when the JSON omits aliases,
     * subcategories or buckets. The order number is 1 until one is read.
     */
    public PoiCategory() {
        this.orderNumber = 1;
        this.subcategories = new ArrayList<>();
        this.aliases = new ArrayList<>();
        this.buckets = new ArrayList<>();
    }

    /**
     * Requires orderNumber, uuid, searchable and name. A missing or mistyped required key throws,
     * is caught, and makes the method return null for this node. parentCategoryIconId is null for
     * roots and the parent's resolved id for children.
     */
    public PoiCategory readCategory(JSONObject categoryObject, Integer parentCategoryIconId, Context context) {
        try {
            PoiCategory category = new PoiCategory();

            category.setOrderNumber(categoryObject.getInt("orderNumber"));
            category.setUuid(categoryObject.getString("uuid"));
            // isNull is also true for an absent key, so parentUuid stays null both when the key is
            // missing and when it is JSON null.
            if (!categoryObject.isNull("parentUuid")) {
                category.setParentUuid(categoryObject.getString("parentUuid"));
            }
            category.setSearchable(categoryObject.getBoolean("searchable"));

            InternationalTextRest name = new InternationalTextRest();
            category.setName(name.readJSONObject(categoryObject.getJSONObject("name"), false));

            if(categoryObject.has("aliases")) {
                JSONArray aliases = categoryObject.getJSONArray("aliases");
                List<PoiCategoryAlias> aliasesList = new ArrayList<>();

                for (int i = 0; i < aliases.length(); i++) {
                    aliasesList.add(new PoiCategoryAlias(aliases.getJSONObject(i)));
                }

                category.setAliases(aliasesList);
            }

            // Hyphens are stripped because Android resource names cannot contain them. A uuid of
            // ab-12-cd is looked up as drawable/map_pin_ab12cd in the app's own package.
            if (parentCategoryIconId == null) {
                String resouceString = "drawable/map_pin_" + category.getUuid().replaceAll("-", "");
                parentCategoryIconId = context.getResources().getIdentifier(resouceString, null, context.getPackageName());
            }
            // getIdentifier returns 0 when no drawable exists for the category, so fall back to the default pin
            if (parentCategoryIconId == null || parentCategoryIconId == 0) {
                String resString = "drawable/map_pin_50e674564eed406a9e16571684218b90";
                parentCategoryIconId = context.getResources().getIdentifier(resString, null, context.getPackageName());
            }
            // This id is also passed to every subcategory below, so a child never looks up its own
            // uuid-based pin even if one exists.
            category.setIconId(parentCategoryIconId);

            if (categoryObject.has("subcategories")) {
                JSONArray subcategories = categoryObject.getJSONArray("subcategories");
                List<PoiCategory> subcategoriesList = new ArrayList<>();

                for (int i = 0; i < subcategories.length(); i++) {
                    // Recursion depth follows the nesting in the JSON.
                    subcategoriesList.add(readCategory(subcategories.getJSONObject(i), parentCategoryIconId, context));
                }

                category.setSubcategories(subcategoriesList);
            }

            List<String> bucketsList = new ArrayList<>();
            if (categoryObject.has("buckets")) {
                // isNull is also true past the end of the array, which ends the loop
                for(int i = 0; !categoryObject.getJSONArray("buckets").isNull(i); i++) {
                    bucketsList.add(categoryObject.getJSONArray("buckets").getString(i));
                }
                category.setBuckets(bucketsList);
            }

            return category;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Integer getOrderNumber() {
        return orderNumber;
    }

    private void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getUuid() {
        return uuid;
    }

    private void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getParentUuid() {
        return parentUuid;
    }

    private void setParentUuid(String parentUuid) {
        this.parentUuid = parentUuid;
    }

    public Boolean getSearchable() {
        return searchable;
    }

    private void setSearchable(Boolean searchable) {
        this.searchable = searchable;
    }

    public InternationalTextRest getName() {
        return name;
    }

    private void setName(InternationalTextRest name) {
        this.name = name;
    }

    public List<PoiCategoryAlias> getAliases() {
        return aliases;
    }

    private void setAliases(List<PoiCategoryAlias> aliases) {
        this.aliases = aliases;
    }

    public List<PoiCategory> getSubcategories() {
        return subcategories;
    }

    private void setSubcategories(List<PoiCategory> subcategories) {
        this.subcategories = subcategories;
    }

    public List<String> getBuckets() {
        return buckets;
    }

    private void setBuckets(List<String> buckets) {
        this.buckets = buckets;
    }

    public Integer getIconId() {
        return iconId;
    }

    private void setIconId(Integer iconId) {
        this.iconId = iconId;
    }
}
