// Stand-in for the CityPickerView library (not served): a district of the JDCityPicker's region file.
package com.lljjcoder.bean;

public class DistrictBean {
    private String name;

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
