// Stand-in for the CityPickerView library (not served): the settings of a CustomCityPicker.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CustomCityData;

import java.util.List;

public class CustomConfig {
    /**
     * Only PRO_CITY exists in this stub, while the library's wheel type also offers a
     * province-only and a province-city-district choice.
     */
    public enum WheelType {PRO_CITY}

    String title;
    int visibleItemsCount;
    List<CustomCityData> cityData;
    boolean provinceCyclic, cityCyclic, districtCyclic;
    WheelType wheelType;

    public String getTitle() {
        return title;
    }

    public List<CustomCityData> getCityData() {
        return cityData;
    }

    public boolean isProvinceCyclic() {
        return provinceCyclic;
    }

    public boolean isCityCyclic() {
        return cityCyclic;
    }

    public static class Builder {
        private final CustomConfig config = new CustomConfig();

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        /**
         * This stub's CustomCityPicker never reads this count or districtCyclic, so its wheels
         * keep the framework's usual number of rows.
         */
        public Builder visibleItemsCount(int count) {
            config.visibleItemsCount = count;
            return this;
        }

        public Builder setCityData(List<CustomCityData> data) {
            config.cityData = data;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            config.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            config.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            config.districtCyclic = cyclic;
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            config.wheelType = type;
            return this;
        }

        public CustomConfig build() {
            return config;
        }
    }
}
