/*
 * A city of the user's list that names itself by its most precise known place and keys itself by
 * the server's city key or, lacking one, by its coordinates; clone gives a shallow field-by-field
 * copy.
 */
package cn.evberex.forecast.base.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * One city of the user's list: its place names, the server's keys and its coordinates.
 */
public class IndexAddress implements BuiEntity, Cloneable {
    public String name;
    public String province;
    public String city;
    public String district;
    public String cityKey;
    public String parentKey;
    public double latitude;
    public double longitude;
    public boolean isCurrent;
    public boolean isSelected;

    /**
     * The most precise name known: district, then city, then name.
     */
    public String getCityName() {
        if (!TextUtils.isEmpty(district)) return district;
        if (!TextUtils.isEmpty(city)) return city;
        return name;
    }

    /**
     * The server's city key, or the coordinates while the city has none.
     */
    public String getUniqueKey() {
        // Example: with no cityKey at latitude 39.9 and longitude 116.4 the key is "39.9,116.4",
        // so one place yields different keys before and after it gets a cityKey.
        return !TextUtils.isEmpty(cityKey) ? cityKey : latitude + "," + longitude;
    }

    @NonNull
    @Override
    public IndexAddress clone() {
        try {
            // The class implements Cloneable, so super.clone does not throw here and the catch
            // branch is not reached in practice.
            return (IndexAddress) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @NonNull
    @Override
    public String toString() {
        return "IndexAddress{" + getCityName() + ", key=" + cityKey + ", parent=" + parentKey
                + ", " + latitude + "," + longitude + ", current=" + isCurrent + "}";
    }
}
